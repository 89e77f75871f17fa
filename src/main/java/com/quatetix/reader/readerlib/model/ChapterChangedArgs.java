/*
 * Event payload for a change of reading position. The book id, chapter id and page index are fixed
 * by the constructor, while source is the only mutable field, starts at 0 and is changed through
 * setSource.
 */
package com.quatetix.reader.readerlib.model;

public class ChapterChangedArgs {

    private final String bookId;
    private final String chapterId;
    private final int pageIndex;
    /**
     * Remains 0 unless setSource is called; toString includes it alongside the fixed fields.
     */
    private int source = 0;

    public ChapterChangedArgs(String bookId, String chapterId, int pageIndex) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "ChapterChangedArgs{" +
                "bookId='" + bookId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", pageIndex=" + pageIndex +
                ", source=" + source +
                '}';
    }
}
