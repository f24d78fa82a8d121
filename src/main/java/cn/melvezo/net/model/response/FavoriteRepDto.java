/*
 * Response type that adds a FavoriteListBean content field, with getter and setter, to the fields
 * inherited from BaseRepDto.
 */
package cn.melvezo.net.model.response;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.model.FavoriteListBean;

import java.io.Serializable;

public class FavoriteRepDto extends BaseRepDto implements Serializable {
    private FavoriteListBean content;

    public FavoriteListBean getContent() {
        return content;
    }

    public void setContent(FavoriteListBean content) {
        this.content = content;
    }
}
