/*
 * Debug settings with the same cid, version and sign key literals as TKConfig, but isDebug is true
 * and the default API base is a test host.
 */
package cn.melvezo.env;

import cn.melvezo.sdk.interfaces.ITKConfig;

public class TKDevConfig implements ITKConfig {

    @Override
    public String getApiUrl(String apiPath) {
        // tk.api.url overrides this base as well, so both configs can be pointed at the same host.
        return System.getProperty("tk.api.url", "http://testservice.api.example/") + apiPath;
    }

    @Override
    public boolean isDebug() {
        return true;
    }
    @Override
    public String[] getLocation() {
        return new String[0];
    }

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


}
