/*
 * Pairs a display name with an int sourceId that reads 0 when unset; nothing here marks which kind
 * of source the id belongs to.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class TopicAndCityBean implements Serializable {
    private int sourceId;
    private String name;

    public TopicAndCityBean() {
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
