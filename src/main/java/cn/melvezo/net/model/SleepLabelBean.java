/*
 * Holds a single label image URL with a getter and setter.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class SleepLabelBean implements Serializable {
    private String image;

    public SleepLabelBean() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
