/*
 * Application entry point that wires the SDK: onCreate registers itself, picks a config, then
 * installs NetHelperImpl.
 */
package cn.melvezo.taike;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.melvezo.env.TKConfig;
import cn.melvezo.env.TKDevConfig;
import cn.melvezo.env.TKEnvConfig;
import cn.melvezo.net.core.NetHelperImpl;
import cn.melvezo.sdk.HostApplication;
import cn.melvezo.sdk.SDK;

public class TKApplication extends HostApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SDK.Ext.init(this);
        // Must run before anything logs: isDebug reads SDK.config(), which throws until setConfig
        // runs, and Logger calls isDebug.
        initConfig();
        SDK.Ext.setNetHelper(new NetHelperImpl());
    }

    @Override
    public boolean isDebug() {
        return SDK.config().isDebug();
    }

    @Override
    public void exit() {
    }

    private void initConfig() {
        // Level 1 selects TKDevConfig; 0 and every other value select TKConfig.
        switch (TKEnvConfig.developLevel) {
            case 0:
                SDK.Ext.setConfig(new TKConfig());
                break;
            case 1:
                SDK.Ext.setConfig(new TKDevConfig());
                break;
            default:
                SDK.Ext.setConfig(new TKConfig());
                break;
        }
    }

    //分包使用
    @Override
    protected void attachBaseContext(Context base) {
        // super runs first so the base context exists when MultiDex installs.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
