/*
 * The whole reply is read into this class, with the header as a ListHeader and the body object as
 * a BookDetail, both set by fastjson through the setters.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A book's details. */
public class BookDetailInfo implements Serializable {
    private ListHeader header;
    private BookDetail body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public BookDetail getBody() {
        return body;
    }

    public void setBody(BookDetail body) {
        this.body = body;
    }
}
