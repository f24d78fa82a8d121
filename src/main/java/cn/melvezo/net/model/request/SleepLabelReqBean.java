/*
 * Request body that carries one month string, set by the constructor.
 */
package cn.melvezo.net.model.request;

import java.io.Serializable;

public class SleepLabelReqBean implements Serializable {

    public String month;

    public SleepLabelReqBean(String month) {
        this.month = month;
    }
}
