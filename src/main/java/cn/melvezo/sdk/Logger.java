/*
 * Writes info and error logs tagged with the app's name, but only while SDK.app().isDebug() is
 * true; otherwise messages are dropped.
 */
package cn.melvezo.sdk;

import android.util.Log;

import cn.melvezo.util.AppUtil;

public class Logger {

    public static void i(String msg) {
        if (SDK.app().isDebug()) {
            Log.i(AppUtil.appName(SDK.app().getApplicationContext()), msg);
        }
    }

    public static void e(String msg) {
        if (SDK.app().isDebug()) {
            Log.e(AppUtil.appName(SDK.app().getApplicationContext()), msg);
        }
    }
}
