/*
 * One entry of the BannerInfo list: the image URL and a book field, both strings named like the
 * reply's keys.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Banner implements Serializable {
    private String img_url;
    private String book;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }
}
