/*
 * Story block for a lodging: a title, its body text and the ranges of that text to show in bold.
 */
package cn.melvezo.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * content uses # for line breaks; content_bold lists the runs shown in bold.
 */
public class BnbWowBean implements Serializable {
    private String title;
    private String content;
    /**
     * Each ContentBoldBean names one range; the list may be null, and nothing here checks that a
     * range fits inside content.
     */
    private List<ContentBoldBean> content_bold;

    public BnbWowBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ContentBoldBean> getContent_bold() {
        return content_bold;
    }

    public void setContent_bold(List<ContentBoldBean> content_bold) {
        this.content_bold = content_bold;
    }

    /**
     * A bold run of content: start index and length.
     */
    public static class ContentBoldBean implements Serializable {
        /**
         * begin 4 with length 3 marks characters 4, 5 and 6, ending before index 7; neither value
         * is checked against the length of content.
         */
        private int begin;
        private int length;

        public ContentBoldBean() {
        }

        public int getBegin() {
            return begin;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }
}
