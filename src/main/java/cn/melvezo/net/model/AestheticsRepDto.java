/*
 * Plain data holder with public fields for one aesthetics entry; like is a primitive, so it is
 * false until set.
 */
package cn.melvezo.net.model;

public class AestheticsRepDto {

  public int id;
  public int aid;
  public String title;
  public String images;
  public String type;
  public String url;
  public String subTitle;
  public String channel;
  public int status;
  public int isTop;
  public String message;
  public int clickNum;
  public int sort;
  public String author;
  public long createTime;
  public long updateTime;
  public boolean like;

  @Override
  public String toString() {
    // Prints only some fields; url, status, isTop, clickNum, sort, author and both timestamps are
    // left out.
    return (id + ", " + aid + ", " + title + ", " + images + ", "
        + type + ", " + subTitle + ", " + channel + ", " + message + " is like？ " + like);
  }

}
