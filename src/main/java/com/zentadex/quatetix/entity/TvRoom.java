/*
 * Holds seven strings: chapter, book, v_book, v_chapter, book_face, intro and free_book_status.
 * Each has a plain getter and setter that stores the value as given.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class TvRoom implements Serializable {
    private String chapter;
    private String book;
    /**
     * v_book and v_chapter are separate fields from book and chapter. Setting one of a pair leaves
     * the other unchanged, so callers must fill both when both are read.
     */
    private String v_book;
    private String v_chapter;
    private String book_face;
    private String intro;
    /**
     * free_book_status is text, not a boolean, so compare its value.
     */
    private String free_book_status;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getV_book() {
        return v_book;
    }

    public void setV_book(String v_book) {
        this.v_book = v_book;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public String getBook_face() {
        return book_face;
    }

    public void setBook_face(String book_face) {
        this.book_face = book_face;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFree_book_status() {
        return free_book_status;
    }

    public void setFree_book_status(String free_book_status) {
        this.free_book_status = free_book_status;
    }
}
