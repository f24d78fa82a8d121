/*
 * One ranking entry: a lodging id with its title, subtitle and cover URL, held in plain fields
 * with getters and setters.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class BillBoardBean implements Serializable {
    /**
     * bid is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int bid;
    private String title;
    private String subTitle1;
    private String cover;

    public BillBoardBean() {
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle1() {
        return subTitle1;
    }

    public void setSubTitle1(String subTitle1) {
        this.subTitle1 = subTitle1;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
