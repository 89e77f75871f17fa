/*
 * Pairs a ListHeader with a list of ChargeRecord entries as its body, reusing ChargeRecord for
 * these rows rather than a type of its own.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of the merchandise bought. */
public class ZhoubianRecordInfo implements Serializable {
    private ListHeader header;
    private List<ChargeRecord> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<ChargeRecord> getBody() {
        return body;
    }

    public void setBody(List<ChargeRecord> body) {
        this.body = body;
    }
}
