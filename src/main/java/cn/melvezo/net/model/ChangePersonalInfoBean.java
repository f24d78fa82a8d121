/*
 * Result of a profile edit, holding only the avatar URL, which is stored and returned unchanged.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class ChangePersonalInfoBean implements Serializable {
    private String avatar;

    public ChangePersonalInfoBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
