package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of a paragraph's comments: the ListHeader (totalrows, all the paragraph's comments) with the Review items. */
public class ParagraphCommentInfo implements Serializable {
    private ListHeader header;
    private List<Review> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<Review> getBody() {
        return body;
    }

    public void setBody(List<Review> body) {
        this.body = body;
    }
}
