/*
 * Extends BaseRepDto and types its content as SearchHotWordBan, from the response subpackage, with
 * a plain getter and setter.
 */
package cn.melvezo.net.model;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.model.response.SearchHotWordBan;

import java.io.Serializable;

public class SearchHotwordResultRepDto extends BaseRepDto implements Serializable {


    private SearchHotWordBan content;

    public SearchHotWordBan getContent() {
        return content;
    }

    public void setContent(SearchHotWordBan content) {
        this.content = content;
    }
}
