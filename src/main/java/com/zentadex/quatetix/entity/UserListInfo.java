/*
 * Pairs a ListHeader with a list of User entries as its body. The list field stays null until a
 * setter or the parser fills it, so readers check it first.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of users (the friend search). */
public class UserListInfo implements Serializable {
    private ListHeader header;
    private List<User> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<User> getBody() {
        return body;
    }

    public void setBody(List<User> body) {
        this.body = body;
    }
}
