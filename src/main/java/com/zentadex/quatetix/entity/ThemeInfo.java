/*
 * Pairs a ListHeader with one Theme body. Each is null until set and is returned exactly as
 * stored, so a caller needs a null check before reading getBody().getColor().
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** The reply to the theme request. */
public class ThemeInfo implements Serializable {
    private ListHeader header;
    private Theme body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Theme getBody() {
        return body;
    }

    public void setBody(Theme body) {
        this.body = body;
    }
}
