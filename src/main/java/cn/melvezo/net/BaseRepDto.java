package cn.melvezo.net;

import java.io.Serializable;

/**
 * Base of the response DTOs: code (1 = success, 2 = not signed in) and msg ("SUCCESS", "NOLOGIN", ...).
 * code must stay a primitive int: it is compared by == with TKApiStatus codes.
 */
public class BaseRepDto implements Serializable {
    public int code;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
