/*
 * Extends BaseRepDto with a SendSmsBean content field reached through a getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;

public class SendSmsRepDto extends BaseRepDto implements Serializable {

  private SendSmsBean content;

  public SendSmsBean getContent() {
    return content;
  }

  public void setContent(SendSmsBean content) {
    this.content = content;
  }
}
