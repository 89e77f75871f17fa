/*
 * Holds one entry of a book-history record and can turn itself into a CollectBookBean.
 * createFollowBookBean copies only book, v_book and the chapter number into a new CollectBookBean.
 * getCollectBookBean builds that copy on its first call and then keeps returning the same
 * instance.
 */
package com.zentadex.quatetix.model.bean;

public class BookHistroyBean {

    private String book_status;
    private String book;
    private String v_book;
    private Long chapter;
    private String cover_img_url;
    private int book_type;
    private long chapter_time;
    private String platform;
    private String v_chapter;
    private CollectBookBean collectBookBean;

    /**
     * Builds a fresh CollectBookBean on every call. The chapter goes through string concatenation,
     * so 42L becomes "42" and a null chapter becomes the text "null". Status, cover, type, time,
     * platform and v_chapter are not carried over.
     */
    public CollectBookBean createFollowBookBean() {
        CollectBookBean bean = new CollectBookBean();
        bean.setBook(getBook());
        bean.setV_book(getV_book());
        bean.setLastChapter(getChapter()+"");
        return bean;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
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

    public Long getChapter() {
        return chapter;
    }

    public void setChapter(Long chapter) {
        this.chapter = chapter;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public long getChapter_time() {
        return chapter_time;
    }

    public void setChapter_time(long chapter_time) {
        this.chapter_time = chapter_time;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public CollectBookBean getCollectBookBean() {
        // The copy is made once and cached, and there is no setter for it, so changing book or
        // chapter after the first call does not show in later results.
        if (collectBookBean == null) {
            collectBookBean = createFollowBookBean();
        }
        return collectBookBean;
    }
}
