/*
 * Pairs one CityBean with a list of BnbBean entries; it is the content type of CityBnbsListRepDto.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CitysBnbListBean implements Serializable{
  private CityBean item;
  private ArrayList<BnbBean> bnbs;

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
