/*
 * Describes a downloaded audiobook album and passes it between Android components as a Parcelable.
 * The parcel constructor and writeToParcel handle the same five fields in the same order: four
 * strings, then one int. A change to one side alone would misread every later field. The public
 * constructors and setters let the object be built whole, filled field by field, or updated later,
 * for example its count.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audiobook with downloaded tracks; count is the number of tracks.
 */
public class DownloadAlbumBean implements Parcelable {

    private String bookId;
    private String bookName;
    private String author;
    private String bookCover;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int count;

    public DownloadAlbumBean(String bookId, String bookName, String author, String bookCover, int count) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.author = author;
        this.bookCover = bookCover;
        this.count = count;
    }

    public DownloadAlbumBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Must read bookId, bookName, author, bookCover and count in the exact order writeToParcel
     * writes them.
     */
    protected DownloadAlbumBean(Parcel in) {
        bookId = in.readString();
        bookName = in.readString();
        author = in.readString();
        bookCover = in.readString();
        count = in.readInt();
    }

    public static final Creator<DownloadAlbumBean> CREATOR = new Creator<DownloadAlbumBean>() {
        @Override
        public DownloadAlbumBean createFromParcel(Parcel in) {
            return new DownloadAlbumBean(in);
        }

        @Override
        public DownloadAlbumBean[] newArray(int size) {
            return new DownloadAlbumBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors inside, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(bookName);
        dest.writeString(author);
        dest.writeString(bookCover);
        dest.writeInt(count);
    }
}
