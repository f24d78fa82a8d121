/*
 * Sign entry: a read flag and a URL.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class SleepSignBean implements Serializable {
    private boolean isRead;
    private String url;

    public SleepSignBean() {
    }

    /**
     * The getter is named isIsRead to match the isRead field; the flag defaults to false.
     */
    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
