/*
 * Request body for login or registration, holding the phone, code and uuid strings exactly as the
 * constructor receives them.
 */
package cn.melvezo.net.model.request;

import java.io.Serializable;

public class LoginAndRegisterReqBean implements Serializable {
    public String phone;
    public String code;
    public String uuid;

    public LoginAndRegisterReqBean(String phone, String code, String uuid) {
        this.phone = phone;
        this.code = code;
        this.uuid = uuid;
    }
}
