/*
 * Envelope of a ListHeader and a list of GuardP entries. The GuardP type is the same one that
 * GuardPBody uses, but here the list comes with a header.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class GuardRInfo implements Serializable{
    private ListHeader header;
    private List<GuardP> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;

    }

    public List<GuardP> getBody() {
        return body;
    }

    public void setBody(List<GuardP> body) {
        this.body = body;
    }

}
