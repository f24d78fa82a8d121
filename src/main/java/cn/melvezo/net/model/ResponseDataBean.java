package cn.melvezo.net.model;

import java.io.Serializable;

/**
 * Raw response envelope: data is the DES-encrypted payload (see DesUtil).
 */
public class ResponseDataBean implements Serializable {
    private String data;

    public ResponseDataBean() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
