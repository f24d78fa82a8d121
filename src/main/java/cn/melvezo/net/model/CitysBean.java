/*
 * Serializable pair of BnbsTypeBean lists, items and endPageData, each with a plain getter and
 * setter; TopicsBean has the same shape.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CitysBean implements Serializable {
  private ArrayList<BnbsTypeBean> items;
  /**
   * Same element type as items but kept as a separate list; either may be null until set.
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
