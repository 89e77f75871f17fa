/*
 * Pairs a ListHeader with one Update body rather than a list. Both fields are only set and read
 * through the plain accessors.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** The reply to the update check. */
public class UpdateInfo implements Serializable {
    private ListHeader header;
    private Update body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Update getBody() {
        return body;
    }

    public void setBody(Update body) {
        this.body = body;
    }
}
