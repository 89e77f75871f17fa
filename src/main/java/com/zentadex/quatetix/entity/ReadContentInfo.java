package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** The reader's chapter reply: header and the chapter (text, author's note, seal, car link). */
public class ReadContentInfo implements Serializable {
    private BaseHeader header;
    private Chapter body;

    public BaseHeader getHeader() {
        return header;
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
    }

    public Chapter getBody() {
        return body;
    }

    public void setBody(Chapter body) {
        this.body = body;
    }
}
