/*
 * A chapter as replies carry it and as the local store keeps it. BookDao writes it whole as JSON
 * into read_history, one row a book, and CatalogDao writes it into chapters keyed by book and
 * chapter, with index as the sort column. Because the stored rows are fastjson text, each property
 * name is its stored key, so renaming a getter or setter leaves that value unread in rows already
 * saved.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Chapter implements Serializable {
    /**
     * Keys read_history, so saving a chapter of the same book replaces that book's earlier row.
     */
    private String book;
    private String v_book;
    /**
     * The id CatalogDao.getChapter looks up and getLastChapter returns; together with book it
     * forms the chapters primary key, so saving the same pair again replaces the stored text.
     */
    private String chapter;
    private String ispublic;
    private String v_chapter;
    private String chapter_id;
    private String visitbuy;
    /**
     * isvip and is_vip are separate keys; setting one leaves the other unchanged.
     */
    private String isvip;
    /**
     * An int, so a missing key reads as 0.
     */
    private int tucao_count;
    private String readtime;
    /**
     * Saved inside the JSON row as well, so downloaded chapters keep their text offline.
     */
    private String content;
    private String ps;
    /**
     * Not used by CatalogDao, which sorts only by index.
     */
    private int chapterIndex;
    private String bookCover;
    private String intro;
    private String j_head;
    private String j_name;
    /**
     * Stored as idx, which orders getChapters and gives getLastIndex through MAX(idx), so chapters
     * 1 to 40 give "40". A chapter whose reply lacks this key keeps 0 and sorts first.
     */
    private int index;
    private String is_vip;
    private String link;
    private String status;
    private String chapter_time;
    private String book_status;
    private String prev;
    private String next;
    /** A refused paid chapter's price in coins, for which the reader buys it. */
    private String feesn;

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

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getVisitbuy() {
        return visitbuy;
    }

    public void setVisitbuy(String visitbuy) {
        this.visitbuy = visitbuy;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public int getTucao_count() {
        return tucao_count;
    }

    public void setTucao_count(int tucao_count) {
        this.tucao_count = tucao_count;
    }

    public String getReadtime() {
        return readtime;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getJ_head() {
        return j_head;
    }

    public void setJ_head(String j_head) {
        this.j_head = j_head;
    }

    public String getJ_name() {
        return j_name;
    }

    public void setJ_name(String j_name) {
        this.j_name = j_name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChapter_time() {
        return chapter_time;
    }

    public void setChapter_time(String chapter_time) {
        this.chapter_time = chapter_time;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getFeesn() {
        return feesn;
    }

    public void setFeesn(String feesn) {
        this.feesn = feesn;
    }
}
