package cn.melvezo.net.model;

import java.io.Serializable;

/**
 * type "like": now starred; anything else: unstarred.
 */
public class FavoriteResultBean implements Serializable {
    private String type;

    public FavoriteResultBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
