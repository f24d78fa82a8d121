package cn.melvezo.net.model.request;

import java.io.Serializable;

public class LoginAndRegisterReqBean implements Serializable {
    public String phone;
    public String code;
    public String uuid;

    public LoginAndRegisterReqBean(String mphone, String mcode, String muuid) {
        this.phone = mphone;
        this.code = mcode;
        this.uuid = muuid;
    }
}
