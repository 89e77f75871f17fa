/*
 * Wraps a ListHeader and a ChargeRecord body in one serializable object; neither part is checked
 * or given a default, so a reader must expect null for either.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of the user's top-ups, with the total. */
public class ChargeRecordInfo implements Serializable {
    private ListHeader header;
    private ChargeRecord body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public ChargeRecord getBody() {
        return body;
    }

    public void setBody(ChargeRecord body) {
        this.body = body;
    }
}
