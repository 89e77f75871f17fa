/*
 * Holds one list of Reply items; the getter returns the stored list itself, so edits made through
 * it change this object.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/** A page of a chapter's comments. */
public class ChapterReplyBody implements Serializable {
    private List<Reply> replys;

    public List<Reply> getReplys() {
        return replys;
    }

    public void setReplys(List<Reply> replys) {
        this.replys = replys;
    }
}
