package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class Shequ2ReplyInfo implements Serializable {
    private List<ShequtwoReply> list;

    public List<ShequtwoReply> getList() {
        return list;
    }

    public void setList(List<ShequtwoReply> list) {
        this.list = list;
    }
}
