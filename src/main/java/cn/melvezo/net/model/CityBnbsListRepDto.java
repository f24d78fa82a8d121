/*
 * Extends BaseRepDto with content typed as CitysBnbListBean, exposed by a plain getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;

public class CityBnbsListRepDto extends BaseRepDto implements Serializable{
  private CitysBnbListBean content;

  public CitysBnbListBean getContent() {
    return content;
  }

  public void setContent(CitysBnbListBean content) {
    this.content = content;
  }
}
