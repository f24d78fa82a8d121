/*
 * Extends BaseRepDto, but here content is a list of BnbBean directly rather than a bean wrapping
 * one.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchNewListResultRepDto extends  BaseRepDto implements Serializable{
    private ArrayList<BnbBean> content;

    public ArrayList<BnbBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<BnbBean> content) {
        this.content = content;
    }
}
