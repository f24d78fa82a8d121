/*
 * Extends BaseRepDto and carries a SearchResultBean as its content.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;

import java.io.Serializable;

public class SearchResultRepDto extends BaseRepDto implements Serializable {

    private SearchResultBean content;

    public SearchResultBean getContent() {
        return content;
    }

    public void setContent(SearchResultBean content) {
        this.content = content;
    }

}
