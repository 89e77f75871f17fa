/*
 * Serializable envelope that pairs a ListHeader with one ReviewBody. Both fields start null.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ReviewInfo implements Serializable {
    private ListHeader header;// 数据列表头
    private ReviewBody body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;

    }

    public ReviewBody getBody() {
        return body;
    }

    public void setBody(ReviewBody body) {
        this.body = body;
    }
}
