package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The reply to a sign-in: body huoyuezhi (activity points gained), qiandaocount (days signed), qdsort (the rank). */
public class SignInfo implements Serializable {
    private ListHeader header;
    private Map<String, String> body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Map<String, String> getBody() {
        return body;
    }

    public void setBody(Map<String, String> body) {
        this.body = body;
    }
}
