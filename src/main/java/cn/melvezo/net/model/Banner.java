package cn.melvezo.net.model;

import java.io.Serializable;

/**
 * web: "0" opens an in-app list screen (path of url), anything else opens url in TKWebActivity.
 */
public class Banner implements Serializable {
    private String cover;
    private String web;
    private String url;

    public Banner() {
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
