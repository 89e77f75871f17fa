/*
 * Records a reading position as a chapter position and a paragraph index, set either through the
 * two-argument constructor or through the setters.
 */
package com.zentadex.quatetix.model.bean;

/**
 * 剧情阅读记录类
 */
public class StoryChapterRecordBean {

    private Long bookChapterPos;
    private int paraIndex;

    public StoryChapterRecordBean(Long bookChapterPos, int paraIndex) {
        this.bookChapterPos = bookChapterPos;
        this.paraIndex = paraIndex;
    }

    public Long getBookChapterPos() {
        return bookChapterPos;
    }

    public int getParaIndex() {
        return paraIndex;
    }

    public void setBookChapterPos(Long bookChapterPos) {
        this.bookChapterPos = bookChapterPos;
    }

    public void setParaIndex(int paraIndex) {
        this.paraIndex = paraIndex;
    }

    /**
     * Leaves the chapter position null and the paragraph index at 0.
     */
    public StoryChapterRecordBean() {
    }
}
