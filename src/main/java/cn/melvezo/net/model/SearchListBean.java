package cn.melvezo.net.model;

import java.io.Serializable;

/**
 * One row of the search lists, built by SearchActivity (type codes are listed there).
 * label is the section label of a result-list header (type 0).
 */
public class SearchListBean implements Serializable {
    private int type;
    private int id;
    private String cover;
    private String title;
    private String subTitle;
    private String label;

    public SearchListBean(int type, int id, String cover, String title, String subTitle, String label) {
        this.type = type;
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.subTitle = subTitle;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLabel() {
        return label;
    }
}
