/*
 * Profile of a sleep tester, the type behind BnbDetailBean.sleepMaster: avatar URL, introduction,
 * user name and profession, stored in plain fields.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class SleeperMasterBean implements Serializable {
    private String avatar;
    /**
     * The introduction is free text; every field here starts as null until set.
     */
    private String introduction;
    private String username;
    /**
     * profession is plain text with no fixed set of values.
     */
    private String profession;

    public SleeperMasterBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
