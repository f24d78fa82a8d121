/*
 * Extends BaseRepDto with a HomeStayBean content field, exposed by a getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.HomeStayBean;

import java.io.Serializable;

public class HomeRepDto extends BaseRepDto implements Serializable {

    private HomeStayBean content;

    public HomeStayBean getContent() {
        return content;
    }

    public void setContent(HomeStayBean content) {
        this.content = content;
    }
}
