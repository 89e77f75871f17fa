package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of the coins spent digging, with the total. */
public class WaRecordInfo implements Serializable {
    private ListHeader header;
    private WaRecord body;

    public ListHeader getHeader() {
        return header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
    }

    public WaRecord getBody() {
        return body;
    }

    public void setBody(WaRecord body) {
        this.body = body;
    }
}
