/*
 * Serializable envelope that pairs a ListHeader with a list of Guard options. Either field stays
 * null until its setter runs.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class GuardInfo implements Serializable{
    private ListHeader header;
    private List<Guard> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<Guard> getBody() {
        return body;
    }

    public void setBody(List<Guard> body) {
        this.body = body;
    }
}
