/*
 * Extends BaseRepDto, as the response wrappers here do, despite Req in its name. It adds a
 * ChangePersonalInfoBean content field with a getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;

public class ChangePersonalInfoReqDto extends BaseRepDto implements Serializable {
    private ChangePersonalInfoBean content;

    public ChangePersonalInfoBean getContent() {
        return content;
    }

    public void setContent(ChangePersonalInfoBean content) {
        this.content = content;
    }
}
