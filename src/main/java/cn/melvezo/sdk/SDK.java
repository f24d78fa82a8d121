/*
 * Holds the process-wide services the app reaches statically: the host application, NetHelper,
 * SharedUtil and ITKConfig. Startup fills them through SDK.Ext, and the accessors read them; net()
 * and config() throw a reminder RuntimeException if called before their setter. app() falls back
 * to a MockApplication when the layout-rendering library can supply a context, and sharedUtil()
 * builds its store lazily from app().
 */
package cn.melvezo.sdk;

import android.content.Context;

import cn.melvezo.sdk.interfaces.ITKConfig;
import cn.melvezo.sdk.interfaces.NetHelper;
import cn.melvezo.util.SharedUtil;

import java.lang.reflect.Method;

public class SDK {

    /**
     * Minimal HostApplication around an existing Context: debug logging is off and exit ends the
     * process.
     */
    private static class MockApplication extends HostApplication {

        public MockApplication(Context context) {
            attachBaseContext(context);
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public void exit() {
            System.exit(0);
        }
    }

    public static final class Ext {
        private static HostApplication app;

        private static NetHelper netHelper;

        private static SharedUtil sharedUtil;

        private static ITKConfig config;

        public static void setNetHelper(NetHelper netHelper) {
            Ext.netHelper = netHelper;
        }

        /**
         * Only the first application is kept and later calls are ignored, unlike setNetHelper and
         * setConfig, which overwrite.
         */
        public static void init(HostApplication app) {
            if (Ext.app == null) {
                Ext.app = app;
            }
        }

        public static void setSharedUtil(SharedUtil sharedUtil) {
            if (Ext.sharedUtil == null) {
                Ext.sharedUtil = sharedUtil;
            }
        }

        public static void setConfig(ITKConfig config) {
            Ext.config = config;
        }
    }

    public static HostApplication app() {
        if (Ext.app == null) {
            try {
                // Where this class is absent, as on a device, Class.forName fails and any failure
                // becomes the init reminder exception.
                Class renderAction = Class.forName("com.android.layoutlib.bridge.impl.RenderAction");
                Method method = renderAction.getDeclaredMethod("getCurrentContext");
                Context context = (Context)method.invoke(null);
                Ext.app = new MockApplication(context);
            } catch (Throwable e) {
                throw new RuntimeException("Don't forget invoke SDK.Ext.init(app).");
            }
        }
        return Ext.app;
    }

    public static NetHelper net() {
        if (Ext.netHelper == null) {
            throw new RuntimeException("Don't forget invoke SDK.Ext.setNetHelper(netHelper).");
        }
        return Ext.netHelper;
    }

    public static ITKConfig config() {
        if (Ext.config == null) {
            throw new RuntimeException("Don't forget invoke SDK/Ext.setConfig(config).");
        }
        return Ext.config;
    }

    public static  SharedUtil sharedUtil() {
        if(Ext.sharedUtil == null){
            Ext.setSharedUtil(SharedUtil.instance(app().getApplicationContext()));
        }
        return Ext.sharedUtil;
    }

}
