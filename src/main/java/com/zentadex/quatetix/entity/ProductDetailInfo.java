/*
 * Serializable envelope that pairs a ListHeader with a single Product body. Both stay null until
 * set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/**
 * 图文实体类
 *
 */
public class ProductDetailInfo implements Serializable{
    private ListHeader header;	//数据列表头
    private Product body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Product getBody() {
        return body;
    }

    public void setBody(Product body) {
        this.body = body;
    }
}
