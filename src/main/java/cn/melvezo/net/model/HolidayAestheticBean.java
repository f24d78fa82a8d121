/*
 * Card for one holiday article: id, title, subtitle, cover, author, star count, channel name, and
 * new and hot markers.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class HolidayAestheticBean implements Serializable {
    /**
     * aid is the article id, a primitive int that reads 0 when unset.
     */
    private int aid;
    private String title;
    /**
     * Named subTitle here, unlike subTitle1 in the lodging beans, so any mapping by field name
     * needs this spelling.
     */
    private String subTitle;
    private String cover;
    private String author;
    /**
     * Star count; as an int it cannot be null.
     */
    private int collection_num;
    private String channelName;
    /**
     * new_aesthetics is an int while hot is a String, so the two markers are tested differently:
     * one by number comparison, the other by text comparison.
     */
    private int new_aesthetics;
    private String hot;

    public HolidayAestheticBean() {
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getNew_aesthetics() {
        return new_aesthetics;
    }

    public void setNew_aesthetics(int new_aesthetics) {
        this.new_aesthetics = new_aesthetics;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }
}
