/*
 * Reply type that carries a list of HolidayAestheticBean as content, on top of BaseRepDto's code
 * and msg. Java serialization only succeeds if the list elements are Serializable too.
 */
package cn.melvezo.net;

import cn.melvezo.net.model.HolidayAestheticBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AestheticsRepDto extends BaseRepDto implements Serializable {
    private ArrayList<HolidayAestheticBean> content;

    public ArrayList<HolidayAestheticBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<HolidayAestheticBean> content) {
        this.content = content;
    }
}
