/*
 * Summary record for one lodging, used wherever a list card or detail header needs its id, title,
 * subtitle, cover, star count, distance, price range, address, host note and phone. Fields are
 * only stored and returned; nothing here parses or validates them.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class BnbBean implements Serializable {
    /**
     * bid is the lodging id; as an int it defaults to 0 if never set.
     */
    private int bid;
    private String title;
    private String subTitle1;
    private String cover;
    /**
     * Star count as a primitive int, so it reads 0 when absent.
     */
    private int collection_num;
    /**
     * distance, low_price and top_price are kept as text, not numbers, so any arithmetic or
     * comparison needs parsing first and must cope with null.
     */
    private String distance;
    private String low_price;
    private String top_price;
    private String address;
    private String hosterSay;
    /**
     * Phone number as text with no format check.
     */
    private String phone;

    public BnbBean() {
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

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLow_price() {
        return low_price;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public String getTop_price() {
        return top_price;
    }

    public void setTop_price(String top_price) {
        this.top_price = top_price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHosterSay() {
        return hosterSay;
    }

    public void setHosterSay(String hosterSay) {
        this.hosterSay = hosterSay;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
