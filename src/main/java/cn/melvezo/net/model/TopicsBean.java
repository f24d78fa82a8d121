/*
 * Serializable pair of BnbsTypeBean lists, items and endPageData, each with a plain getter and
 * setter; it mirrors CitysBean.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicsBean implements Serializable{
  private ArrayList<BnbsTypeBean> items;
  /**
   * A second list of the same element type as items, kept separate; either may be null until set.
   */
  private ArrayList<BnbsTypeBean> endPageData;

  public ArrayList<BnbsTypeBean> getItems() {
    return items;
  }

  public void setItems(ArrayList<BnbsTypeBean> items) {
    this.items = items;
  }

  public ArrayList<BnbsTypeBean> getEndPageData() {
    return endPageData;
  }

  public void setEndPageData(ArrayList<BnbsTypeBean> endPageData) {
    this.endPageData = endPageData;
  }
}
