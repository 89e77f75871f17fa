/*
 * Serializable envelope that pairs a ListHeader with one NewRank body holding all the ranking
 * lists.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/**
 * 新版书城排行
 *
 */
public class NewRankInfo implements Serializable{
    private ListHeader header;	//数据列表头
    private NewRank body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public NewRank getBody() {
        return body;
    }

    public void setBody(NewRank body) {
        this.body = body;
    }
}
