/*
 * The whole reply for one page of gifts is read into this class: the header as a ListHeader and
 * the body array as BeanGift entries, set by fastjson through the setters.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of the bean store's gifts. */
public class BeanGiftInfo implements Serializable {
    private ListHeader header;
    private List<BeanGift> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<BeanGift> getBody() {
        return body;
    }

    public void setBody(List<BeanGift> body) {
        this.body = body;
    }
}
