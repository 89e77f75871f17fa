/*
 * Pairs a BaseHeader with one TuiJianWei body, both null until set. Unlike ThemeInfo and
 * ShequDetailInfo, it uses BaseHeader rather than ListHeader.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** The reader's recommendation reply: header and the book recommended. */
public class TuiJianWeiInfo implements Serializable {
    private BaseHeader header;
    private TuiJianWei body;

    public BaseHeader getHeader() {
        return header;
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
    }

    public TuiJianWei getBody() {
        return body;
    }

    public void setBody(TuiJianWei body) {
        this.body = body;
    }
}
