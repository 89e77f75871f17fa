/*
 * Pairs a ListHeader with a single User as its body. This is the same User type that UserListInfo
 * holds in a list and BalanceCallback fills.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** The reply to the signed-in user's profile. */
public class Userinfo implements Serializable {
    private ListHeader header;
    private User body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public User getBody() {
        return body;
    }

    public void setBody(User body) {
        this.body = body;
    }
}
