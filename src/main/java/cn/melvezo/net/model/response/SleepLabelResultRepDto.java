/*
 * Response type that adds a list of SleepLabelBean as its content to BaseRepDto's fields; the list
 * is null until setContent assigns one.
 */
package cn.melvezo.net.model.response;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.model.SleepLabelBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SleepLabelResultRepDto extends BaseRepDto implements Serializable {
    private ArrayList<SleepLabelBean> content;

    public ArrayList<SleepLabelBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<SleepLabelBean> content) {
        this.content = content;
    }
}
