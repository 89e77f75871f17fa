package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** An official notice: its title, text and time, and the page it opens (a quatetix:// uri). */
public class Tui implements Serializable {
    private String title;
    private String content;
    private String time;
    private String uri;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
