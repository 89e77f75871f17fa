/*
 * Serializable envelope that pairs a ListHeader with one SeeBody. Both fields are null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class SeeBodyInfo implements Serializable{
    private ListHeader header;
    private SeeBody body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;

    }

    public SeeBody getBody() {
        return body;
    }

    public void setBody(SeeBody body) {
        this.body = body;
    }
}
