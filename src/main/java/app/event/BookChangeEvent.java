/*
 * Carries a book and a selected flag, both public and set by the constructor.
 */
package app.event;

import com.zentadex.quatetix.model.bean.BookBean;

public class BookChangeEvent {
    public boolean selected;
    public BookBean book;

    public BookChangeEvent(boolean selected, BookBean book) {
        this.selected = selected;
        this.book = book;
    }
}
