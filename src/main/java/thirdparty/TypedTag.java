/*
 * A tag pairs a category from the Type enum with an optional string value. Two tags are equal only
 * when both the type and the value match, and a null value matches only another null value;
 * hashCode uses the same two fields.
 */
package thirdparty;

public class TypedTag {

	public static enum Type {
		NONE,
		HOMEPAGE,
		CAROUSEL,
		AESTHETICS,
		CITY,
		TOPIC
	}

	public String value = null;
	public final Type type;

	public TypedTag(String value) {
		this.type = Type.NONE;
		this.value = value;
	}

	public TypedTag(Type type) {
		// A null type becomes NONE, so equals and hashCode never see a null type.
		this.type = (type == null)?Type.NONE:type;
	}

	public TypedTag set(String value) {
		this.value = value;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		
        if (o != this) {
            if (o instanceof TypedTag) {
            	TypedTag t = (TypedTag) o;
                if (t.type != type) {
                	return false;
                } else if (value == null) {
                	return t.value == null;
                } else {
                	return value.equals(t.value);
                }
            } else {
                // For objects that are not tags, this falls back to the identity check, so the
                // result is false here.
                return super.equals(o);
            }
        }
        
        return true;
    }

	@Override
	public int hashCode() {
		// Equal tags have the same type and value, so they hash alike.
		return 31 * type.hashCode() + (value == null ? 0 : value.hashCode());
	}

}
