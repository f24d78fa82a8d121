/*
 * One topic search result: id, image URL, name and subtitle, stored in plain fields with getters
 * and setters.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class SearchTopicBean implements Serializable {
    /**
     * Primitive int id, so a result without one reads 0 rather than null.
     */
    private int id;
    private String image;
    private String name;
    private String subTitle1;

    public SearchTopicBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle1() {
        return subTitle1;
    }

    public void setSubTitle1(String subTitle1) {
        this.subTitle1 = subTitle1;
    }
}
