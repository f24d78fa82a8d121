/*
 * Extends BaseRepDto with a TopicBnbListBean content field reached through a getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;

public class TopicBnbsListRepDto extends BaseRepDto implements Serializable{
  private TopicBnbListBean content;

  public TopicBnbListBean getContent() {
    return content;
  }

  public void setContent(TopicBnbListBean content) {
    this.content = content;
  }
}
