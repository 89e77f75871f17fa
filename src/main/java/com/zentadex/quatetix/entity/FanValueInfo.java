package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A book's fan value: the user's total and rank, the top fans. */
public class FanValueInfo implements Serializable {
    private ListHeader header;
    private FanValue body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public FanValue getBody() {
        return body;
    }

    public void setBody(FanValue body) {
        this.body = body;
    }
}
