/*
 * Serializable holder for a list of BillBean named bill_list; the accessor names keep that
 * underscore form.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BillListBean implements Serializable {

  private ArrayList<BillBean> bill_list;

  public ArrayList<BillBean> getBill_list() {
    return bill_list;
  }

  public void setBill_list(ArrayList<BillBean> bill_list) {
    this.bill_list = bill_list;
  }

}
