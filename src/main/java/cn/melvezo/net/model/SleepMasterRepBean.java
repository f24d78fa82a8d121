/*
 * Serializable content bean with a head description string, a list of SleepMasterHeader media
 * entries, a list of SleeperMasterBean entries and a signup URL string. It nests its own header
 * type, and every field is reached only through a plain getter and setter.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SleepMasterRepBean implements Serializable {

  private String headDescription;
  /**
   * Element type is the nested SleepMasterHeader below.
   */
  private ArrayList<SleepMasterHeader> head;
  private ArrayList<SleeperMasterBean> sleepMaster;
  /**
   * Signup URL kept as a plain string; its accessors come first in the class, but field order
   * carries no meaning.
   */
  private String signupUrl;

  public String getSignupUrl() {
    return signupUrl;
  }

  public void setSignupUrl(String signupUrl) {
    this.signupUrl = signupUrl;
  }

  public ArrayList<SleepMasterHeader> getHead() {
    return head;
  }

  public void setHead(ArrayList<SleepMasterHeader> head) {
    this.head = head;
  }

  public String getHeadDescription() {
    return headDescription;
  }

  public void setHeadDescription(String headDescription) {
    this.headDescription = headDescription;
  }

  public ArrayList<SleeperMasterBean> getSleepMaster() {
    return sleepMaster;
  }

  public void setSleepMaster(ArrayList<SleeperMasterBean> sleepMaster) {
    this.sleepMaster = sleepMaster;
  }

  /**
   * Static nested, so it can be built without an outer instance; it holds one image string and one
   * video string per header entry.
   */
  public static class SleepMasterHeader implements Serializable {
    private String headImage;
    private String headVideo;

    public String getHeadImage() {
      return headImage;
    }

    public void setHeadImage(String headImage) {
      this.headImage = headImage;
    }

    public String getHeadVideo() {
      return headVideo;
    }

    public void setHeadVideo(String headVideo) {
      this.headVideo = headVideo;
    }
  }

}
