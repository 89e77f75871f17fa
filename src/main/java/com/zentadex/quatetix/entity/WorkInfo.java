package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** An author's work with its settings: the ListHeader with the Work as body. */
public class WorkInfo implements Serializable {
    private ListHeader header;
    private Work body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Work getBody() {
        return body;
    }

    public void setBody(Work body) {
        this.body = body;
    }
}
