/*
 * Read-only holder for one notice: an id, a title, a long creation value and a content string,
 * each returned by its getter, with no setters.
 */
package com.zentadex.quatetix.model.bean;

/**
 * An author notice.
 */
public class WorkNoticeBean {
    private String notice_id;
    private String title;
    private long create_at;
    private String content;

    public String getNotice_id() {
        return notice_id;
    }

    public String getTitle() {
        return title;
    }

    public long getCreate_at() {
        return create_at;
    }

    public String getContent() {
        return content;
    }
}
