/*
 * Event carrying a text, a flag, an int and a type label. No method changes a field after
 * construction.
 */
package cn.melvezo.net;

public class EventMsgBean {
    private String msg;
    /**
     * This false initializer is always overwritten, because both constructors assign controlFlag.
     */
    private boolean controlFlag = false;
    private String whatType;
    private int what1;

    /**
     * The short form sets what1 to -1 and whatType to an empty string.
     */
    public EventMsgBean(String msg, boolean controlFlag) {
        this(msg, controlFlag, -1,"");
    }
    public EventMsgBean(String msg, boolean controlFlag,int what1,String whatType) {
        this.msg = msg;
        this.controlFlag = controlFlag;
        this.what1=what1;
        this.whatType=whatType;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isControlFlag() {
        return controlFlag;
    }

    public int getWhat1() {
        return what1;
    }

    public String getWhatType() {
        return whatType;
    }
}
