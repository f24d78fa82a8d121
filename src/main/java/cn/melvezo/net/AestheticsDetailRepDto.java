/*
 * Reply type whose content is a single HolidayAestheticWebBean. Its code and msg come from
 * BaseRepDto, and NetHelperImpl checks code before calling success.
 */
package cn.melvezo.net;

import cn.melvezo.net.model.HolidayAestheticWebBean;

public class AestheticsDetailRepDto extends BaseRepDto{
    private HolidayAestheticWebBean content;

    public HolidayAestheticWebBean getContent() {
        return content;
    }

    public void setContent(HolidayAestheticWebBean content) {
        this.content = content;
    }
}
