/*
 * Share payload: target URL, cover image, title, description and an int type, stored and returned
 * unchanged.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String url;
    private String cover;
    private String title;
    private String desc;
    /**
     * type is a primitive int, so it defaults to 0; the code that reads it decides what each value
     * means.
     */
    private int type;

    public ShareBean() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
