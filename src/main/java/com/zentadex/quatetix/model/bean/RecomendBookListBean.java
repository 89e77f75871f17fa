/*
 * Holds two BookBean lists parsed by Gson: books under the book key and recommendations under the
 * recommend key. Each list stays null if its key is absent.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecomendBookListBean {

    @SerializedName(value = "book")
    public List<BookBean> book;
    @SerializedName(value = "recommend")
    public List<BookBean> recommend;

    public List<BookBean> getBook() {
        return book;
    }

    public void setBook(List<BookBean> book) {
        this.book = book;
    }

    public List<BookBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<BookBean> recommend) {
        this.recommend = recommend;
    }
}
