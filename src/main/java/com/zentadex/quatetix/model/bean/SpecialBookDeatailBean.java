/*
 * Maps a JSON object with the keys book_list, cover_key, id, img_url, intro and title onto public
 * fields through Gson's SerializedName annotations. The getters and setters read and write those
 * same fields, so direct field access and the accessors always agree. Any key absent from the JSON
 * leaves its field null, including the book list.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialBookDeatailBean {
    /**
     * A missing or null book_list leaves this null rather than empty, so callers that iterate it
     * must check for null first.
     */
    @SerializedName("book_list")
    public List<BookBean> bookList;
    @SerializedName("cover_key")
    public String coverKey;
    @SerializedName("id")
    public Integer id;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("intro")
    public String intro;
    @SerializedName("title")
    public String title;

    public List<BookBean> getBookList() {
        return bookList;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getTitle() {
        return title;
    }

    public void setBookList(List<BookBean> bookList) {
        this.bookList = bookList;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
