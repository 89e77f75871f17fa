/*
 * Holds one book in a public field set by the constructor.
 */
package app.event;

import com.zentadex.quatetix.model.bean.BookBean;

public class BookEvent {

    public BookBean book;

    public BookEvent(BookBean book) {
        this.book = book;
    }
}
