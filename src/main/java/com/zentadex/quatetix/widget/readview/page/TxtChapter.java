/*
 * Plain holder for a chapter's book id, title, and start and end values, reachable through
 * accessors or directly within the package; convertTxtChapter in NetPageLoader fills only bookId
 * and title, leaving start and end 0.
 */
package com.zentadex.quatetix.widget.readview.page;

public class TxtChapter {
    String bookId;
    String title;
    long start;
    long end;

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

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
