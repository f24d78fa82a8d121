/*
 * Serializable detail bean for one aesthetics page. It bundles a HolidayAestheticBean, text fields
 * for content and cover, a comment list, similar entries, a like flag, hot and new_aesthetics
 * strings and a ShareBean. Every field is private and reached only through a plain getter and
 * setter pair.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HolidayAestheticWebBean implements Serializable {
  private HolidayAestheticBean aesthetics;
  private String content;
  private String cover;
  /**
   * The wildcard leaves the element type open, so readers get Object elements and must cast.
   */
  private ArrayList<?> comments;
  private ArrayList<HolidayAestheticBean> similars;
  /**
   * Primitive boolean, so it is false until set and never null; isLike follows the boolean bean
   * getter form.
   */
  private boolean like;
  /**
   * hot and new_aesthetics are held as strings, not parsed into numbers or flags.
   */
  private String hot;
  private String new_aesthetics;
  private ShareBean share;

  public HolidayAestheticBean getAesthetics() {
    return aesthetics;
  }

  public void setAesthetics(HolidayAestheticBean aesthetics) {
    this.aesthetics = aesthetics;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public ArrayList<?> getComments() {
    return comments;
  }

  public void setComments(ArrayList<?> comments) {
    this.comments = comments;
  }

  public ArrayList<HolidayAestheticBean> getSimilars() {
    return similars;
  }

  public void setSimilars(ArrayList<HolidayAestheticBean> similars) {
    this.similars = similars;
  }

  public boolean isLike() {
    return like;
  }

  public void setLike(boolean like) {
    this.like = like;
  }

  public String getHot() {
    return hot;
  }

  public void setHot(String hot) {
    this.hot = hot;
  }

  /**
   * The accessor names keep the underscore of the field, so the bean property is new_aesthetics.
   */
  public String getNew_aesthetics() {
    return new_aesthetics;
  }

  public void setNew_aesthetics(String new_aesthetics) {
    this.new_aesthetics = new_aesthetics;
  }

  public ShareBean getShare() {
    return share;
  }

  public void setShare(ShareBean share) {
    this.share = share;
  }

}
