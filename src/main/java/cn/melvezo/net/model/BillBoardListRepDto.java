/*
 * Extends BaseRepDto with a content field typed as BillBoardListBean, read and written through a
 * plain getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;

public class BillBoardListRepDto extends BaseRepDto implements Serializable{

  private BillBoardListBean content;

  public BillBoardListBean getContent() {
    return content;
  }

  public void setContent(BillBoardListBean content) {
    this.content = content;
  }

}
