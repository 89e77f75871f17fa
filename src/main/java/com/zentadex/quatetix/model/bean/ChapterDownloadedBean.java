/*
 * Holds one downloaded chapter's record: book id, name and cover, the chapter number and title, a
 * size string next to a numeric fileSize, a progress value and an isSelect flag. It implements
 * Android's Parcelable, so it can be placed in an Intent or Bundle. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterDownloadedBean implements Parcelable {

    private String bookId;
    private Long chapter;
    private String v_chapter;
    private String bookName;
    private String bookCover;
    private String size;
    private long fileSize;
    /**
     * progress is stored exactly as given; nothing limits its range.
     */
    private float progress;
//    是否为选中状态
    private boolean isSelect;

    /**
     * isSelect is not a parameter and starts false.
     */
    public ChapterDownloadedBean(String bookId, Long chapter, String v_chapter, String bookName, String bookCover, String size, long fileSize, float progress) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.v_chapter = v_chapter;
        this.bookName = bookName;
        this.bookCover = bookCover;
        this.size = size;
        this.fileSize = fileSize;
        this.progress = progress;
    }

    /**
     * Reads back in the order writeToParcel wrote. A leading byte of 0 means chapter was null; any
     * other byte is followed by the long value, so a chapter of 7 arrives as byte 1 and then 7.
     */
    protected ChapterDownloadedBean(Parcel in) {
        bookId = in.readString();
        if (in.readByte() == 0) {
            chapter = null;
        } else {
            chapter = in.readLong();
        }
        v_chapter = in.readString();
        bookName = in.readString();
        bookCover = in.readString();
        size = in.readString();
        fileSize = in.readLong();
        progress = in.readFloat();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances; newArray only allocates an
     * array of the given size, filled with nulls.
     */
    public static final Creator<ChapterDownloadedBean> CREATOR = new Creator<ChapterDownloadedBean>() {
        @Override
        public ChapterDownloadedBean createFromParcel(Parcel in) {
            return new ChapterDownloadedBean(in);
        }

        @Override
        public ChapterDownloadedBean[] newArray(int size) {
            return new ChapterDownloadedBean[size];
        }
    };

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

    public long getFileSize() {
        return fileSize;
    }

    public float getProgress() {
        return progress;
    }

    public String getSize() {
        return size;
    }

    public String getV_chapter() {
        return v_chapter;
    }

    public boolean isSelect() {
        return isSelect;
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

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setV_chapter(String v_chapter) {
        this.v_chapter = v_chapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A boxed Long cannot be written as null with writeLong, so a marker byte precedes it. Adding
     * a field means writing it here and reading it in the Parcel constructor at the same position.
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
        dest.writeString(bookName);
        dest.writeString(bookCover);
        dest.writeString(size);
        dest.writeLong(fileSize);
        dest.writeFloat(progress);
    }


    public ChapterDownloadedBean() {
    }
}
