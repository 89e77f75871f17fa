/*
 * Serializable envelope that pairs a ListHeader with a list of RainGift entries. Either field is
 * null until its setter runs.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class RainGiftInfo implements Serializable {
    private ListHeader header;
    private List<RainGift> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<RainGift> getBody() {
        return body;
    }

    public void setBody(List<RainGift> body) {
        this.body = body;
    }
}
