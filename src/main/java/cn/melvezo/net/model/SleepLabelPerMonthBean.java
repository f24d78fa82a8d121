/*
 * One month's label group: a createTime kept as a string and its list of SleepLabelBean. It is the
 * element type of SleepLabelByMonthBean's list.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SleepLabelPerMonthBean implements Serializable {
  private String createTime;
  private ArrayList<SleepLabelBean> labels;

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public ArrayList<SleepLabelBean> getLabels() {
    return labels;
  }

  public void setLabels(ArrayList<SleepLabelBean> labels) {
    this.labels = labels;
  }
}
