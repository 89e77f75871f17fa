/*
 * One entry in a book's list of rewarders: the user's id and name, a chapter id and title, and the
 * book id.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/**
 * 书籍打赏前十
 */
public class RewardUser implements Serializable {
    /**
     * The fields are public as well as having accessors, so writes can bypass the setters. Any
     * logic added to a setter will not run for those writes.
     */
    public String user;
    public String v_user;
    public String chapter;
    public String v_chapter;
    public String book;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }
}
