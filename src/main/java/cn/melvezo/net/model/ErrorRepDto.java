/*
 * One error entry with public code and message fields; it is the element type of TKNetBaseRep's
 * errors array.
 */
package cn.melvezo.net.model;

public class ErrorRepDto {

  public ErrorRepDto() {

  }

  public int code;
  public String message;
}
