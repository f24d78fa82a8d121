/*
 * Contract for the environment settings the network layer reads, such as API URLs, signing key and
 * token.
 */
package cn.melvezo.sdk.interfaces;

/**
 * ApiUrl,Signkey,Token,AppVersion等配置
 */
public interface ITKConfig {
    boolean isDebug();

    String getApiUrl(String action);

    String SIGNKEY();

    String token();

    String appVersion();

    String[] getLocation();

    String getCid();
}
