/*
 * Request body whose only field is a private uuid, set once by the constructor.
 */
package cn.melvezo.net.model.request;

import java.io.Serializable;

public class SleepSignReqBean implements Serializable {

    /**
     * "uuid"   此次签到操作总UUID
     */

    private String uuid;

    public SleepSignReqBean(String uuid) {
        this.uuid = uuid;
    }
}
