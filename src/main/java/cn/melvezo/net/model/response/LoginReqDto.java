/*
 * Response type, extending BaseRepDto, whose content is a UserBean; content stays null until
 * setContent runs.
 */
package cn.melvezo.net.model.response;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.model.UserBean;

import java.io.Serializable;

public class LoginReqDto extends BaseRepDto implements Serializable {
    private UserBean content;

    public UserBean getContent() {
        return content;
    }

    public void setContent(UserBean content) {
        this.content = content;
    }
}
