/*
 * The whole reply is read into this class, with the header as a ListHeader and the body object as
 * a Catalog, both filled by fastjson through the setters.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A book's catalog. */
public class CatalogInfo implements Serializable {
    private ListHeader header;
    private Catalog body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Catalog getBody() {
        return body;
    }

    public void setBody(Catalog body) {
        this.body = body;
    }
}
