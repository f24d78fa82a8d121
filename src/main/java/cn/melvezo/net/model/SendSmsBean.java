/*
 * Holds one boolean flag. The field is named isExist, but the accessors isExist and setExist
 * follow the boolean bean pattern for a property named exist.
 */
package cn.melvezo.net.model;

import java.io.Serializable;

public class SendSmsBean implements Serializable {
  private boolean isExist;

  public boolean isExist() {
    return isExist;
  }

  public void setExist(boolean exist) {
    this.isExist = exist;
  }
}
