/*
 * Extends BaseRepDto with content typed as SleepSignBean, exposed by a plain getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;

public class SleepSignResultDto extends BaseRepDto implements Serializable {

    private SleepSignBean content;

    public SleepSignBean getContent() {
        return content;
    }

    public void setContent(SleepSignBean content) {
        this.content = content;
    }

}
