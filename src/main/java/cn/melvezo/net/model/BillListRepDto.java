/*
 * Extends BaseRepDto with a content field typed as BillListBean, reached through its getter and
 * setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

public class BillListRepDto extends BaseRepDto {

    private BillListBean content;

    public BillListBean getContent() {
        return content;
    }

    public void setContent(BillListBean content) {
        this.content = content;
    }
}
