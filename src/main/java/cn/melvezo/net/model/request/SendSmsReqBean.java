/*
 * Request body that asks for an SMS to a phone number.
 */
package cn.melvezo.net.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendSmsReqBean implements Serializable {
    public String phone;
    /**
     * The JSON key is "for", a Java keyword, so the field is forX.
     */
    @SerializedName("for")
    public String forX;

    public SendSmsReqBean(String phone, String forX) {
        this.phone = phone;
        this.forX = forX;
    }
}
