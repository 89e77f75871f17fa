/*
 * Bundles a ListHeader with a list of Filter entries, so one object carries several named filter
 * groups; either part may be null if never set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class FilterInfo implements Serializable {
    private ListHeader header;
    private List<Filter> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<Filter> getBody() {
        return body;
    }

    public void setBody(List<Filter> body) {
        this.body = body;
    }
}
