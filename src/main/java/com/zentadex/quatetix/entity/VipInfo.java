/*
 * Pairs a ListHeader with a list of Vip plans as its body. The list field stays null until a
 * setter or the parser fills it.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** The membership plans. */
public class VipInfo implements Serializable {
    private ListHeader header;
    private List<Vip> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<Vip> getBody() {
        return body;
    }

    public void setBody(List<Vip> body) {
        this.body = body;
    }
}
