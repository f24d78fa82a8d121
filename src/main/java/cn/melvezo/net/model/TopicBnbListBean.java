/*
 * Pairs a CityBean header item with the list of BnbBean lodgings under it; getBnbs returns the
 * stored list itself, which may be null.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicBnbListBean implements Serializable {
    private CityBean item;
    private ArrayList<BnbBean> bnbs;

    public TopicBnbListBean() {
    }

    public CityBean getItem() {
        return item;
    }

    public void setItem(CityBean item) {
        this.item = item;
    }

    public ArrayList<BnbBean> getBnbs() {
        return bnbs;
    }

    public void setBnbs(ArrayList<BnbBean> bnbs) {
        this.bnbs = bnbs;
    }
}
