/*
 * Per-paragraph comment data: the paragraph's index and its index on the page, its text, the
 * comment count, whether the keyboard should open, and a rect for the comment area that is set
 * after construction.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.RectF;

import java.io.Serializable;

/**
 * 段后评论
 */
public class ParagraphData implements Serializable {

    private long commentCount;

    private int index;

    private int indexInPage;

    private String content;

    private boolean openKeyboard;

    /**
     * Null until setCommentRectF is called.
     */
    private RectF commentRectF;

    /**
     * commentCount arrives as a Long and is unboxed into the long field, so passing null throws
     * NullPointerException.
     */
    public ParagraphData(int index, int indexInPage, String content, Long commentCount, boolean openKeyboard) {
        this.index = index;
        this.indexInPage = indexInPage;
        this.content = content;
        this.commentCount = commentCount;
        this.openKeyboard = openKeyboard;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public RectF getCommentRectF() {
        return commentRectF;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public boolean isOpenKeyboard() {
        return openKeyboard;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentRectF(RectF commentRectF) {
        this.commentRectF = commentRectF;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOpenKeyboard(boolean openKeyboard) {
        this.openKeyboard = openKeyboard;
    }
}
