/*
 * Bundles a ListHeader with a list of Product entries; the list is returned as stored, so code
 * that appends a further page to it grows this object's list.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of a book's merchandise. */
public class ProductInfo implements Serializable {
    private ListHeader header;
    private List<Product> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<Product> getBody() {
        return body;
    }

    public void setBody(List<Product> body) {
        this.body = body;
    }
}
