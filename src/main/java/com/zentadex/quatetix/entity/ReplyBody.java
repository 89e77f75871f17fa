/*
 * total is a String held apart from the list. Nothing here ties it to replys.size(), so callers
 * must parse it themselves and must not assume it matches the entries held.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of a review's replies, with their total. */
public class ReplyBody implements Serializable {
    private List<Reply> replys;
    private String total;

    public List<Reply> getReplys() {
        return replys;
    }

    public void setReplys(List<Reply> replys) {
        this.replys = replys;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
