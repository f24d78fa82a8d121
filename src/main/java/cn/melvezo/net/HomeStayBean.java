/*
 * Serializable container for the home page sections: city data, topic data, the homestay list, the
 * best-seller ranking, banners and columns. Each field has a plain getter and setter and stays
 * null until it is set.
 */
package cn.melvezo.net;

import cn.melvezo.net.model.Banner;
import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.CitysBean;
import cn.melvezo.net.model.ColumnsBean;
import cn.melvezo.net.model.HotBnbsBean;
import cn.melvezo.net.model.TopicsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object needs every non-null section and list element to be
 * Serializable, or writeObject throws NotSerializableException.
 */
public class HomeStayBean implements Serializable {
    private CitysBean citys; //	Object	城市数据
    private TopicsBean topics; //	Object	主题数据
    private ArrayList<BnbBean> bnbs; //	Array	民宿列表
    private ArrayList<HotBnbsBean> bill_list;//Array 热销民宿排行榜
    private ArrayList<Banner> banner;//Array   轮播图

    private ArrayList<ColumnsBean> columns;//Array   专栏列表


    public CitysBean getCitys() {
        return citys;
    }

    public void setCitys(CitysBean citys) {
        this.citys = citys;
    }

    public TopicsBean getTopics() {
        return topics;
    }

    public void setTopics(TopicsBean topics) {
        this.topics = topics;
    }

    public ArrayList<BnbBean> getBnbs() {
        return bnbs;
    }

    public void setBnbs(ArrayList<BnbBean> bnbs) {
        this.bnbs = bnbs;
    }

    /**
     * The getter and setter keep the underscore, so the bean property keeps the field's name,
     * bill_list.
     */
    public ArrayList<HotBnbsBean> getBill_list() {
        return bill_list;
    }

    public void setBill_list(ArrayList<HotBnbsBean> bill_list) {
        this.bill_list = bill_list;
    }

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public ArrayList<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(ArrayList<ColumnsBean> columns) {
        this.columns = columns;
    }



}
