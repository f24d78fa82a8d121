package cn.melvezo.util;

import android.content.Context;

public class AppUtil {

    /**
     * The app's name (string taike), used as the log tag.
     */
    public static String appName(Context context) {
        return context.getString(R.string.taike);
    }
}
