/*
 * Holds a list of per-month label groups.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SleepLabelByMonthBean implements Serializable {
  private ArrayList<SleepLabelPerMonthBean> labelsByMonth;

  /**
   * The accessors are named getLabels and setLabels while the field is labelsByMonth, so the bean
   * property name and the field name differ.
   */
  public ArrayList<SleepLabelPerMonthBean> getLabels() {
    return labelsByMonth;
  }

  public void setLabels(ArrayList<SleepLabelPerMonthBean> labels) {
    this.labelsByMonth = labels;
  }
}
