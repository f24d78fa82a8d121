package cn.melvezo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store on SharedPreferences. Objects are stored as JSON (GsonUtil).
 * The store is static so getString(key) also works as a static call once instance(...) has run.
 */
public class SharedUtil {
    private static final String NAME = "taike";

    private static SharedUtil instance;
    private static SharedPreferences sp;

    private SharedUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedUtil instance(Context context) {
        if (instance == null) {
            instance = new SharedUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * @return the value, or "" when the key is not set
     */
    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void saveObject(String key, Object value) {
        sp.edit().putString(key, GsonUtil.encode(value)).apply();
    }

    /**
     * @return the object stored by saveObject, or null when the key is not set
     */
    public <T> T getObject(String key, Class<T> type) {
        return GsonUtil.decode(sp.getString(key, null), type);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
