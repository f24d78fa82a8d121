/*
 * Response type that adds a FavoriteResultBean content field, with getter and setter, to whatever
 * BaseRepDto already holds.
 */
package cn.melvezo.net.model.response;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.model.FavoriteResultBean;

import java.io.Serializable;

public class AddToFavoriteResultRepDto extends BaseRepDto implements Serializable {
    private FavoriteResultBean content;

    public FavoriteResultBean getContent() {
        return content;
    }

    public void setContent(FavoriteResultBean content) {
        this.content = content;
    }
}
