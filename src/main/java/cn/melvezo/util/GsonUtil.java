package cn.melvezo.util;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {
	private static Gson gson = new Gson();

	public static String encode(Object obj) {
		return gson.toJson(obj);
	}

	public static <T> T decode(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	public static <T> T decode(JSONObject json, Class<T> clazz) {
		return decode(json.toString(), clazz);
	}

	/**
	 * The raw Class lets the caller pick T; a mismatch shows up as a ClassCastException where the
	 * result is assigned.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T fromJson(JSONObject json, @SuppressWarnings("rawtypes") Class clazz) {
		return (T) decode(json, clazz);
	}
	
	/**
	 * 将JavaBean转换成JSONObject
	 * 
	 * @param instance
	 * @return JSONObject, empty if the conversion fails
	 */
	public static JSONObject toJson(Object instance) {
		String res = new Gson().toJson(instance);
		// Gson turns null into "null", and a non-object value into array or primitive JSON, which
		// JSONObject rejects; those inputs end as an empty object.
		if (res != null && res.length() > 0) {
			try {
				return new JSONObject(res);
			} catch (JSONException e) {

			}
		}
		return new JSONObject();
	}

	/**
	 * list转换为json串.
	 * 
	 * @param list
	 * @return JSONArray
	 */
	public static JSONArray listToJSONArray(List list) {
		JSONArray rootJsonArray = new JSONArray();
		// Strings, numbers and booleans go in as-is and lists as arrays, because toJson yields an
		// empty object for anything that is not a JSON object.
		for (Object object : list) {
			if (object instanceof String)
				rootJsonArray.put(object.toString());
			else if (object instanceof Number || object instanceof Boolean)
				rootJsonArray.put(object);
			else if (object instanceof List)
				rootJsonArray.put(listToJSONArray((List) object));
			else
				rootJsonArray.put(GsonUtil.toJson(object));
		}
		return rootJsonArray;
	}
}
