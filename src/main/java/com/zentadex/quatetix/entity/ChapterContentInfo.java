/*
 * Pairs a ListHeader with a ChapterContent body as one serializable holder; both parts start null
 * and are only stored and returned by the accessors.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ChapterContentInfo implements Serializable {
    private ListHeader header;
    private ChapterContent body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public ChapterContent getBody() {
        return body;
    }

    public void setBody(ChapterContent body) {
        this.body = body;
    }
}
