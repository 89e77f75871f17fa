/*
 * Serializable envelope that pairs a ListHeader with a list of GuildRecord entries. Both fields
 * are null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class GuildRecordInfo implements Serializable{
    private ListHeader header;
    private List<GuildRecord> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<GuildRecord> getBody() {
        return body;
    }

    public void setBody(List<GuildRecord> body) {
        this.body = body;
    }
}
