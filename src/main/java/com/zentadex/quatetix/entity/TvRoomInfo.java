package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** The find page's TV rooms: a book's chapter being read now, the first one featured. */
public class TvRoomInfo implements Serializable {
    private ListHeader header;
    private List<TvRoom> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<TvRoom> getBody() {
        return body;
    }

    public void setBody(List<TvRoom> body) {
        this.body = body;
    }
}
