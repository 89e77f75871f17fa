/*
 * The whole reply is read into this class, with the header as a ListHeader and the body array as
 * Banner entries; fastjson fills both when a listener is given this class.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** The VIP page's banners. */
public class BannerInfo implements Serializable {
    private ListHeader header;
    private List<Banner> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<Banner> getBody() {
        return body;
    }

    public void setBody(List<Banner> body) {
        this.body = body;
    }
}
