/*
 * Envelope for a list of Guild entries with a ListHeader. For a single Guild, GuildDetailInfo is
 * the matching type.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class GuildInfo implements Serializable {

    private ListHeader header;
    private List<Guild> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;

    }

    public List<Guild> getBody() {
        return body;
    }

    public void setBody(List<Guild> body) {
        this.body = body;
    }

}
