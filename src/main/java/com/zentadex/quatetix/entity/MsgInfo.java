package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of one kind of message: the ListHeader with the Msg items. */
public class MsgInfo implements Serializable {
    private ListHeader header;
    private List<Msg> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<Msg> getBody() {
        return body;
    }

    public void setBody(List<Msg> body) {
        this.body = body;
    }
}
