package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** A book's rewards: the counts, the top three, the newest ones. */
public class RewardInfo implements Serializable {
    private ListHeader header;
    private Reward body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public Reward getBody() {
        return body;
    }

    public void setBody(Reward body) {
        this.body = body;
    }
}
