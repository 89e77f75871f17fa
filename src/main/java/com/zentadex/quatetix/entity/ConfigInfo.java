/*
 * Carries a ListHeader with a Config body as one serializable unit; the class only stores and
 * returns the two references it is given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** The reply to the start's config request. */
public class ConfigInfo implements Serializable {
    private ListHeader header;
    private Config body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Config getBody() {
        return body;
    }

    public void setBody(Config body) {
        this.body = body;
    }
}
