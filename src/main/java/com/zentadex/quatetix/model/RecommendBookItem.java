/*
 * Holds one item of the list returned by ReadModel.getReadRecommendBooksV2. Gson's @SerializedName
 * ties each public field to a snake_case JSON key, so the JSON key "book" fills bookId and
 * "penname" fills penName. The getters and setters only read and write those same fields, with no
 * conversion or checks.
 */
package com.zentadex.quatetix.model;

import com.google.gson.annotations.SerializedName;

public class RecommendBookItem {
    @SerializedName("author")
    public String author;
    /**
     * bookId and nextChapter are boxed Integers, so a missing or null key leaves them null rather
     * than 0. Unboxing them without a null check throws a NullPointerException.
     */
    @SerializedName("book")
    public Integer bookId;
    @SerializedName("book_type")
    public String bookType;
    @SerializedName("cover")
    public String cover;
    @SerializedName("first_chapter")
    public String firstChapter;
    @SerializedName("first_content")
    public String firstContent;
    @SerializedName("first_v_chapter")
    public String firstVChapter;
    @SerializedName("intro")
    public String intro;
    @SerializedName("next_chapter")
    public Integer nextChapter;
    @SerializedName("penname")
    public String penName;
    /**
     * public_size and size are typed as String, so any numeric use needs parsing by the caller.
     */
    @SerializedName("public_size")
    public String publicSize;
    @SerializedName("size")
    public String size;
    @SerializedName("user_img_url")
    public String userImgUrl;
    @SerializedName("v_author")
    public String vAuthor;
    /**
     * v_book is kept as a String while book maps to an Integer, so the two cannot be compared
     * without converting one of them.
     */
    @SerializedName("v_book")
    public String vBook;

    public String getAuthor() {
        return this.author;
    }

    public Integer getBookId() {
        return this.bookId;
    }

    public String getBookType() {
        return this.bookType;
    }

    public String getCover() {
        return this.cover;
    }

    public String getFirstChapter() {
        return this.firstChapter;
    }

    public String getFirstContent() {
        return this.firstContent;
    }

    public String getFirstVChapter() {
        return this.firstVChapter;
    }

    public String getIntro() {
        return this.intro;
    }

    public Integer getNextChapter() {
        return this.nextChapter;
    }

    public String getPenName() {
        return this.penName;
    }

    public String getPublicSize() {
        return this.publicSize;
    }

    public String getSize() {
        return this.size;
    }

    public String getUserImgUrl() {
        return this.userImgUrl;
    }

    public String getVAuthor() {
        return this.vAuthor;
    }

    public String getVBook() {
        return this.vBook;
    }

    public void setAuthor(String str) {
        this.author = str;
    }

    public void setBookId(Integer num) {
        this.bookId = num;
    }

    public void setBookType(String str) {
        this.bookType = str;
    }

    public void setCover(String str) {
        this.cover = str;
    }

    public void setFirstChapter(String str) {
        this.firstChapter = str;
    }

    public void setFirstContent(String str) {
        this.firstContent = str;
    }

    public void setFirstVChapter(String str) {
        this.firstVChapter = str;
    }

    public void setIntro(String str) {
        this.intro = str;
    }

    public void setNextChapter(Integer num) {
        this.nextChapter = num;
    }

    public void setPenName(String str) {
        this.penName = str;
    }

    public void setPublicSize(String str) {
        this.publicSize = str;
    }

    public void setSize(String str) {
        this.size = str;
    }

    public void setUserImgUrl(String str) {
        this.userImgUrl = str;
    }

    public void setVAuthor(String str) {
        this.vAuthor = str;
    }

    public void setVBook(String str) {
        this.vBook = str;
    }
}
