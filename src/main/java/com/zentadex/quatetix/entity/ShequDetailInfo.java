/*
 * Pairs a ListHeader with one ShequDetailBody, both null until set. The replies live inside the
 * body, not here.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A community post with a page of its replies. */
public class ShequDetailInfo implements Serializable {
    private ListHeader header;
    private ShequDetailBody body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public ShequDetailBody getBody() {
        return body;
    }

    public void setBody(ShequDetailBody body) {
        this.body = body;
    }
}
