package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of a reply's thread: the whole reply is read in, and its body holds the list. */
public class Shequ2ReplyInfo implements Serializable {
    private Shequ2ReplyInfo body;
    private List<ShequtwoReply> list;

    public Shequ2ReplyInfo getBody() {
        return body;
    }

    public void setBody(Shequ2ReplyInfo body) {
        this.body = body;
    }

    public List<ShequtwoReply> getList() {
        return body != null ? body.getList() : list;
    }

    public void setList(List<ShequtwoReply> list) {
        this.list = list;
    }
}
