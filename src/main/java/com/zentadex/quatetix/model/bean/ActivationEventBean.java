/*
 * Holds the book, chapter and channel values of an activation event, mapped to and from JSON by
 * Gson through the field annotations and exposed by plain getters and setters.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivationEventBean implements Serializable {

    @SerializedName("book_id")
    private   String bookId;
  /**
   * No annotation, so Gson uses the field name as the key.
   */
  private    String channel;
    @SerializedName("chapter_id")
   private String chapterId;

    public String getBookId() {
        return bookId;
    }

    public String getChannel() {
        return channel;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
