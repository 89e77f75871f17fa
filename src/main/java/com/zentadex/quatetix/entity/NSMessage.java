/*
 * Pairs a title with a uri string; the uri is kept as raw text and is not parsed or checked until
 * a caller does so.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class NSMessage implements Serializable {
    private String title;
    private String uri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
