/*
 * Data for a ranking page: the ordered list of entries, a header block with cover and introduction
 * text, and share data. The accessors store and return the given references as they are, so each
 * part is null until set.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BillBoardListBean implements Serializable {
    /**
     * Entries in the order supplied; getBillboardList returns this same list rather than a copy.
     */
    private ArrayList<BillBoardBean> billboardList;
    private Billboard billboard;
    private ShareBean share;

    public BillBoardListBean() {
    }

    public ArrayList<BillBoardBean> getBillboardList() {
        return billboardList;
    }

    public void setBillboardList(ArrayList<BillBoardBean> billboardList) {
        this.billboardList = billboardList;
    }

    public Billboard getBillboard() {
        return billboard;
    }

    public void setBillboard(Billboard billboard) {
        this.billboard = billboard;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * header: cover image URL; introduce: text with # for line breaks.
     */
    public static class Billboard implements Serializable {
        /**
         * Both fields are plain strings; this bean does no splitting on the # breaks.
         */
        private String header;
        private String introduce;

        public Billboard() {
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
