/*
 * Extends BaseRepDto and carries a SleepMasterRepBean as its content.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

public class SleepMasterRepDto extends BaseRepDto {

  private SleepMasterRepBean content;

  public SleepMasterRepBean getContent() {
    return content;
  }

  public void setContent(SleepMasterRepBean content) {
    this.content = content;
  }

}
