/*
 * Holds one chapter's fields and flattens them to a Parcel and back: writeToParcel writes them in
 * a fixed order, and the Parcel constructor reads them in that same order, with booleans as the
 * ints 1 or 0, so adding or moving a field means changing both together; CREATOR rebuilds
 * instances through that constructor. Equality comes from PlayableModel and uses dataId alone, so
 * title, book and download fields do not affect it.
 */
package com.ximalaya.ting.android.opensdk.model.track;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/**
 * Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): an audio chapter of a book: its chapter id (dataId), title, book, length (duration, in
 * seconds), place in the book, VIP flag, and its download (url, size, bytes done, status).
 */
public class Track extends PlayableModel implements Parcelable {
    private String trackTitle;
    private String bookId;
    private String bookName;
    private String bookCover;
    private String authorName;
    private long duration;
    private int orderPositon;
    private boolean vip;
    private String visitCount;
    private String downloadUrl;
    private long downloadSize;
    private long downloadedSize;
    private int downloadStatus;
    private boolean select;

    public Track() {
    }

    protected Track(Parcel in) {
        dataId = in.readLong();
        trackTitle = in.readString();
        bookId = in.readString();
        bookName = in.readString();
        bookCover = in.readString();
        authorName = in.readString();
        duration = in.readLong();
        orderPositon = in.readInt();
        vip = in.readInt() != 0;
        visitCount = in.readString();
        downloadUrl = in.readString();
        downloadSize = in.readLong();
        downloadedSize = in.readLong();
        downloadStatus = in.readInt();
        select = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dataId);
        dest.writeString(trackTitle);
        dest.writeString(bookId);
        dest.writeString(bookName);
        dest.writeString(bookCover);
        dest.writeString(authorName);
        dest.writeLong(duration);
        dest.writeInt(orderPositon);
        dest.writeInt(vip ? 1 : 0);
        dest.writeString(visitCount);
        dest.writeString(downloadUrl);
        dest.writeLong(downloadSize);
        dest.writeLong(downloadedSize);
        dest.writeInt(downloadStatus);
        dest.writeInt(select ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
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

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getOrderPositon() {
        return orderPositon;
    }

    public void setOrderPositon(int orderPositon) {
        this.orderPositon = orderPositon;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
