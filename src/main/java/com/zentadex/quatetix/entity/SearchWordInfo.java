/*
 * Serializable envelope that pairs a ListHeader with a list of SearchWord entries. Either field is
 * null until its setter runs.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class SearchWordInfo implements Serializable {
    private ListHeader header;	//数据列表头

    private List<SearchWord> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public List<SearchWord> getBody() {
        return body;
    }

    public void setBody(List<SearchWord> body) {
        this.body = body;
    }
}
