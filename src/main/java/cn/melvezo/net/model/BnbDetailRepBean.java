/*
 * Extends BaseRepDto and adds a BnbDetailBean content field with a plain getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.BnbDetailBean;

public class BnbDetailRepBean extends BaseRepDto {

  private BnbDetailBean content;

  public BnbDetailBean getContent() {
    return content;
  }

  public void setContent(BnbDetailBean content) {
    this.content = content;
  }

}
