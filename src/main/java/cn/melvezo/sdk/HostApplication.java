package cn.melvezo.sdk;

import android.app.Application;

/**
 * Base of the app's Application (TKApplication) and of SDK's preview MockApplication.
 */
public abstract class HostApplication extends Application {

    public abstract boolean isDebug();

    public abstract void exit();
}
