/*
 * Holds banner data parsed by Gson from snake_case keys (book id, title, sub channel, image and
 * sub channel type), all as strings. SearchResultBean holds one, and SearchItemBean can wrap one.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

public class SearchBannerBean {

    /**
     * Kept as a String, so no numeric conversion happens here, and a missing key leaves it null.
     */
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("title")
    public String title;
    @SerializedName("sub_channel")
    public String subChannel;
    @SerializedName("img")
    public String img;
    /**
     * Fields are public and annotated, so Gson writes them directly; the setters serve other code.
     */
    @SerializedName("sub_channel_type")
    public String subChannelType;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSubChannelType() {
        return subChannelType;
    }

    public void setSubChannelType(String subChannelType) {
        this.subChannelType = subChannelType;
    }
}
