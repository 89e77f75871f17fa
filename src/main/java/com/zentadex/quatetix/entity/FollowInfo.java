/*
 * Holds only a list of Follow entries, with no ListHeader, unlike the wrapper classes beside it.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class FollowInfo implements Serializable {
    private List<Follow> body;

    public List<Follow> getBody() {
        return body;
    }

    public void setBody(List<Follow> body) {
        this.body = body;
    }
}
