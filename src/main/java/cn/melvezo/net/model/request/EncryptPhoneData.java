/*
 * Request body that carries one given string as its data field.
 */
package cn.melvezo.net.model.request;

import java.io.Serializable;

public class EncryptPhoneData implements Serializable {
    private String data;

    public EncryptPhoneData(String enStr) {
        this.data = enStr;
    }
}
