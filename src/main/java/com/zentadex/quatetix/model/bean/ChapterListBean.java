/*
 * Holds one chapter entry that Gson fills from JSON and Android passes around as a Parcelable,
 * plus list state that callers set, such as isSelect, isDownload and orderPosition. SerializedName
 * annotations map JSON keys onto fields, with alternates, so either key spelling lands in the same
 * field. The JSON key size fills duration, while file_size fills fileSize. writeToParcel and the
 * Parcel constructor share one fixed field order and must be changed together.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChapterListBean implements Parcelable {

    private String bookId;
    private Long chapter;
    /**
     * Gson fills v_chapter from either a v_chapter or a chapter_name key, so
     * {"chapter_name":"One"} sets it to One; when Gson writes the bean out, it uses the key
     * v_chapter.
     */
    @SerializedName(value = "v_chapter",alternate = "chapter_name")
    private String v_chapter;
    /**
     * prev_chapter and next_chapter are strings here, while ChapterBean holds them as long, so
     * moving values between the two needs a conversion by the caller.
     */
    private String prev_chapter;
    private String next_chapter;
    private int ispublic;
    private int isvip;
    private String visitbuy;
    private int tucao_count;
    private String bookName;
//    书籍封面
    private String bookCover;
//    是否为被选中状态
    private boolean isSelect;
//    是否已下载
    private boolean isDownload;
    /**
     * downloadUrl is filled from either a content or a download_url key, and Gson writes it back
     * under content.
     */
    private @SerializedName(value = "content",alternate = "download_url")String downloadUrl;
//    文件大小
    private @SerializedName("file_size")long fileSize;
//    持续时长
    private @SerializedName("size")long duration;
//    作者名
    private String authorName;

    /**
     * orderPosition has no annotation, so Gson matches it only by its own name; it stays 0 unless
     * set.
     */
    private int orderPosition;

    /**
     * Mirrors writeToParcel step by step: the marker byte decides whether chapter is read or left
     * null, and each boolean comes back true for any nonzero byte.
     */
    protected ChapterListBean(Parcel in) {
        bookId = in.readString();
        if (in.readByte() == 0) {
            chapter = null;
        } else {
            chapter = in.readLong();
        }
        v_chapter = in.readString();
        prev_chapter = in.readString();
        next_chapter = in.readString();
        ispublic = in.readInt();
        isvip = in.readInt();
        visitbuy = in.readString();
        tucao_count = in.readInt();
        bookName = in.readString();
        bookCover = in.readString();
        isSelect = in.readByte() != 0;
        isDownload = in.readByte() != 0;
    }

    /**
     * CREATOR is the static hook Android uses to rebuild instances from a Parcel or to allocate
     * typed arrays.
     */
    public static final Creator<ChapterListBean> CREATOR = new Creator<ChapterListBean>() {
        @Override
        public ChapterListBean createFromParcel(Parcel in) {
            return new ChapterListBean(in);
        }

        @Override
        public ChapterListBean[] newArray(int size) {
            return new ChapterListBean[size];
        }
    };

    public String getAuthorName() {
        return authorName;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public Long getChapter() {
        return chapter;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getIspublic() {
        return ispublic;
    }

    public int getIsvip() {
        return isvip;
    }

    public int getOrderPosition() {
        return orderPosition;
    }

    public String getNext_chapter() {
        return next_chapter;
    }

    public String getPrev_chapter() {
        return prev_chapter;
    }

    public int getTucao_count() {
        return tucao_count;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public String getVisitbuy() {
        return visitbuy;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapter(Long chapter) {
        this.chapter = chapter;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setIspublic(int ispublic) {
        this.ispublic = ispublic;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setNext_chapter(String next_chapter) {
        this.next_chapter = next_chapter;
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    public void setPrev_chapter(String prev_chapter) {
        this.prev_chapter = prev_chapter;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTucao_count(int tucao_count) {
        this.tucao_count = tucao_count;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    public void setVisitbuy(String visitbuy) {
        this.visitbuy = visitbuy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as one byte each, 1 for true and 0 for false. chapter is preceded by a 0 or
     * 1 marker byte, so a null survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        if (chapter == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chapter);
        }
        dest.writeString(v_chapter);
        dest.writeString(prev_chapter);
        dest.writeString(next_chapter);
        dest.writeInt(ispublic);
        dest.writeInt(isvip);
        dest.writeString(visitbuy);
        dest.writeInt(tucao_count);
        dest.writeString(bookName);
        dest.writeString(bookCover);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isDownload ? 1 : 0));
    }

    /**
     * Sets only the chapter fields from the arguments; bookName, bookCover, authorName,
     * downloadUrl, fileSize, duration, the flags and orderPosition keep their defaults.
     */
    public ChapterListBean(String bookId, Long chapter, String v_chapter, String prev_chapter, String next_chapter, int ispublic, int isvip, String visitbuy, int tucao_count) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.v_chapter = v_chapter;
        this.prev_chapter = prev_chapter;
        this.next_chapter = next_chapter;
        this.ispublic = ispublic;
        this.isvip = isvip;
        this.visitbuy = visitbuy;
        this.tucao_count = tucao_count;
    }

    /**
     * Gson can use this no-arg constructor to create the object before filling its fields from
     * JSON.
     */
    public ChapterListBean() {
    }
}
