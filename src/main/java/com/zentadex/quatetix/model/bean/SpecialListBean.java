/*
 * Binds the six JSON keys book_list, cover_key, id, img_url, intro and title to public fields
 * through Gson's SerializedName names, with getters and setters over those same fields.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialListBean {
    @SerializedName("book_list")
    public List<BookBean> bookList;
    @SerializedName("cover_key")
    public String coverKey;
    /**
     * The id is a boxed Integer, so a missing id arrives as null, and unboxing it into an int
     * would throw.
     */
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

    /**
     * Stores the given list reference as is, so later changes made through that reference show
     * here too.
     */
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
