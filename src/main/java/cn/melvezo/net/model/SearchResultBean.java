/*
 * Serializable search result grouping four separate lists: BnbBean, HolidayAestheticBean, CityBean
 * and SearchTopicBean entries. Each list has its own plain getter and setter.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResultBean implements Serializable {

    private ArrayList<BnbBean> bnbs;
    private ArrayList<HolidayAestheticBean> aesthetics;
    /**
     * The cities list is named citys, and its getter and setter use that spelling too.
     */
    private ArrayList<CityBean> citys;
    /**
     * Topics use SearchTopicBean, not the BnbsTypeBean lists of TopicsBean.
     */
    private ArrayList<SearchTopicBean> topics;

    public ArrayList<BnbBean> getBnbs() {
        return bnbs;
    }

    public void setBnbs(ArrayList<BnbBean> bnbs) {
        this.bnbs = bnbs;
    }

    public ArrayList<HolidayAestheticBean> getAesthetics() {
        return aesthetics;
    }

    public void setAesthetics(ArrayList<HolidayAestheticBean> aesthetics) {
        this.aesthetics = aesthetics;
    }

    public ArrayList<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<CityBean> citys) {
        this.citys = citys;
    }

    public ArrayList<SearchTopicBean> getTopics() {
        return topics;
    }

    public void setTopics(ArrayList<SearchTopicBean> topics) {
        this.topics = topics;
    }
}
