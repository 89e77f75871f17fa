/*
 * Mutable reading position made of a chapter ID and an int position. It can be set field by field
 * or copied whole from another instance.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

public class PageProgress {

    private int position;

    private String chapterId;

    /**
     * This constructor leaves position at the int default of 0.
     */
    public PageProgress(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getPosition() {
        return position;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Copies both fields from src through the setters, so src must not be null.
     */
    public void copyFrom(@NonNull PageProgress src) {
        setChapterId(src.getChapterId());
        setPosition(src.getPosition());
    }

    public PageProgress(String chapterId, int position) {
        this.chapterId = chapterId;
        this.position = position;
    }
}
