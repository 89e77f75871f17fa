/*
 * The whole reply is read into this class: the header goes to a ListHeader and the body key to an
 * ActivityBody, both set by fastjson through the setters.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A book's running activity. */
public class ActivityInfo implements Serializable {
    private ListHeader header;
    private ActivityBody body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public ActivityBody getBody() {
        return body;
    }

    public void setBody(ActivityBody body) {
        this.body = body;
    }
}
