/*
 * One section of the favourites list: its type label, a flag for showing the lodging button, and
 * the items in that section. The outer group and each FavoriteList entry only store and return
 * what they are given, so list stays null until set.
 */
package cn.melvezo.net.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One favourites group built by FavoriteActivity; type "民宿" or "专题".
 */
public class FavoriteGroupByType implements Serializable {
    /**
     * Compared as text, so its value must match one of the two labels exactly.
     */
    private String type;
    /**
     * Primitive boolean that stays false until setShowBnbButton is called.
     */
    private boolean showBnbButton;
    private ArrayList<FavoriteList> list;

    public FavoriteGroupByType() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isShowBnbButton() {
        return showBnbButton;
    }

    public void setShowBnbButton(boolean showBnbButton) {
        this.showBnbButton = showBnbButton;
    }

    public ArrayList<FavoriteList> getList() {
        return list;
    }

    public void setList(ArrayList<FavoriteList> list) {
        this.list = list;
    }

    /**
     * One favourite item: bid as an int id (0 when unset), title, subtitle and cover URL.
     */
    public static class FavoriteList implements Serializable {
        private int bid;
        private String title;
        private String subTitle;
        private String cover;

        public FavoriteList() {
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
    }
}
