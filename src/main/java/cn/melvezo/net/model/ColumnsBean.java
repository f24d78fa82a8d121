/*
 * One column tile: a link URL and a cover image URL, both plain strings with no check that either
 * is set.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class ColumnsBean implements Serializable {
    private String url;
    private String cover;

    public ColumnsBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
