/*
 * Pairs a ListHeader with a list of GuardCardList entries. Unlike the other envelopes here, it
 * does not implement Serializable.
 */
package com.zentadex.quatetix.entity;

import java.util.List;

public class GuardCardInfo {
    private ListHeader header;
    private List<GuardCardList> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<GuardCardList> getBody() {
        return body;
    }

    public void setBody(List<GuardCardList> body) {
        this.body = body;
    }
}
