/*
 * url, width and height have only getters, so they come from outside. The chapter, position, page
 * and flag fields have setters, so the reader can fill and update them after creation. width and
 * height are ints that read 0 until filled, so code that derives an aspect ratio from them must
 * guard against dividing by zero.
 */
package com.zentadex.quatetix.model.bean;

/**
 * One comic page in the comic reader: its chapter, position and page, and its image (url, width
 * and height in pixels, as the chapter's lines give them).
 */
public class ReadComicBean {
    private String url;
    private int width;
    private int height;
    /**
     * A boxed Long, so it can be null; unboxing an unset chapter into a long throws
     * NullPointerException.
     */
    private Long chapter;
    private String chapterName;
    private int chapterPos;
    private int page;
    /**
     * page and totalPage are plain ints set by callers; nothing here keeps page within totalPage.
     */
    private int totalPage;
    private ChapterBean chapterBean;
    /**
     * lazy and subscribe read false until a setter is called.
     */
    private boolean lazy;
    private boolean subscribe;

    public Long getChapter() {
        return chapter;
    }

    public void setChapter(Long chapter) {
        this.chapter = chapter;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public ChapterBean getChapterBean() {
        return chapterBean;
    }

    public void setChapterBean(ChapterBean chapterBean) {
        this.chapterBean = chapterBean;
    }

    public boolean isLazy() {
        return lazy;
    }

    public void setLazy(boolean lazy) {
        this.lazy = lazy;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
