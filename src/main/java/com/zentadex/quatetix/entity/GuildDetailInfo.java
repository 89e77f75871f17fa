/*
 * Envelope for a single Guild with its ListHeader. GuildInfo uses the same header with a list of
 * Guild entries instead.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class GuildDetailInfo implements Serializable{
    private ListHeader header;
    private Guild body;


    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Guild getBody() {
        return body;
    }

    public void setBody(Guild body) {
        this.body = body;
    }
}
