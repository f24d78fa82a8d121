/*
 * Serializable holder of two separate favourite lists, BnbBean entries and HolidayAestheticBean
 * entries, each with a plain getter and setter.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoriteListBean implements Serializable {

  private ArrayList<BnbBean> bnbs;
  /**
   * Kept apart from bnbs, so each kind is read through its own accessor; either list may be null
   * until set.
   */
  private ArrayList<HolidayAestheticBean> aesthetics;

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

}
