/*
 * Envelope that pairs a ListHeader with one ReplyBody. Both fields are null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ReplyInfo implements Serializable {
    private ListHeader header;// 数据列表头
    private ReplyBody body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;

    }

    public ReplyBody getBody() {
        return body;
    }

    public void setBody(ReplyBody body) {
        this.body = body;
    }

}
