/*
 * Pairs a ListHeader with one UserDetail body, the same header-plus-body shape the other reply
 * classes in this package use.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A user's public page. */
public class UserDetailInfo implements Serializable {
    private ListHeader header;
    private UserDetail body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public UserDetail getBody() {
        return body;
    }

    public void setBody(UserDetail body) {
        this.body = body;
    }
}
