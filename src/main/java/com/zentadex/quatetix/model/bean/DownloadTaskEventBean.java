/*
 * Carries the state of one download task: which book, the task name, its chapter list and two int
 * positions, currentChapter and lastChapter. Every field has a getter and a setter, and there is
 * no constructor with arguments. So it starts with null strings, a null list and zero positions,
 * and is filled step by step.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A chapter download task: the book, its chapter list and how far the download has come.
 */
public class DownloadTaskEventBean {
    private String bookId;
    private String bookName;
    private String taskName;
    /**
     * Holds the very list reference given to the setter, and the getter hands back that same list.
     */
    private List<ChapterListBean> bookChapterList;
    private int currentChapter;
    private int lastChapter;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public List<ChapterListBean> getBookChapterList() {
        return bookChapterList;
    }

    public void setBookChapterList(List<ChapterListBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public int getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }
}
