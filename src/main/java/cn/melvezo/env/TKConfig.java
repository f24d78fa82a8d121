/*
 * Release settings for the SDK: debug off, null token, empty location array, and fixed literals
 * for cid, app version and sign key.
 */
package cn.melvezo.env;

import cn.melvezo.sdk.interfaces.ITKConfig;

public class TKConfig implements ITKConfig {
    @Override
    public String SIGNKEY() {
        return "SIGN_KEY";
    }

    @Override
    public String token() {
        return null;
    }

    @Override
    public String getCid() {
        return "200100";
    }

    @Override
    public String appVersion() {
        return "200100";
    }

    @Override
    public String getApiUrl(String apiPath) {
        return System.getProperty("tk.api.url", "http://service.api.example/") + apiPath;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String[] getLocation() {
        return new String[0];
    }
}
