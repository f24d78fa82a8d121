package cn.melvezo.net.model;

import java.io.Serializable;

/**
 * type "text": content is a paragraph; type "image": content is an image URL.
 */
public class HtmlContentFormBean implements Serializable {
    private String type;
    private String content;

    public HtmlContentFormBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
