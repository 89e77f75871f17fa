package com.zentadex.quatetix.model.bean;

/**
 * A live-room recommendation shown in the reader.
 */
public class BookLiveBean {
    private String content;
    private String img;
    private String uri;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUri() {
        return uri;
    }
}
