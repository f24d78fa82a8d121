/*
 * One hot search entry: an int id that reads 0 when unset, and its title text.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class HotBnbsBean implements Serializable {
    private int id;
    private String title;

    public HotBnbsBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
