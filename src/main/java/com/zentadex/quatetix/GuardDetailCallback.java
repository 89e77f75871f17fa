/*
 * Fills the book preview on GuardCardDetailActivity from a parsed book-detail response. Success
 * needs the OK code, a result and a non-null body; any other case toasts the handled message.
 * showBook is static and takes the screen and book as arguments, so it reads no callback state.
 */
package com.zentadex.quatetix;

import android.text.Html;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookDetailInfo;
import com.zentadex.quatetix.util.ImageOptions;

/** The book the user guards most, shown under the card's preview. */
class GuardDetailCallback extends RequestListener<BookDetailInfo> {
    private final GuardCardDetailActivity s;

    GuardDetailCallback(GuardCardDetailActivity s, Class<BookDetailInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookDetailInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            showBook(s, r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    /** The preview's book: cover, name, author, intro and size. */
    static void showBook(GuardCardDetailActivity s, BookDetail book) {
        ImageLoader.getInstance().displayImage(book.getImg_url(), s.bookCover, ImageOptions.getOptions());
        // The name and intro go through Html.fromHtml, so markup in them is rendered rather than
        // shown as tags, while the pen name and size are set as plain text.
        s.bookName.setText(Html.fromHtml(book.getV_book()));
        s.bookWriter.setText(book.getPenname());
        s.bookInfo.setText(Html.fromHtml(book.getIntro()));
        s.bookNum.setText(book.getSize());
    }
}
