/*
 * Pairs a ListHeader with a GuardPBody body; the class only stores the two references and does no
 * validation.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A book's guards. */
public class GuardPInfo implements Serializable {
    private ListHeader header;
    private GuardPBody body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public GuardPBody getBody() {
        return body;
    }

    public void setBody(GuardPBody body) {
        this.body = body;
    }
}
