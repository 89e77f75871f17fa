/*
 * One response type serves two screens: each constructor sets exactly one of guild and book, and
 * onParsedInTime routes the body by checking which is non-null. Any failure, including a missing
 * body, returns silently with no toast.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuardInfo;
import com.zentadex.quatetix.util.GuardPopup;

/** The guards on sale: the guild page shows them by tier; the book page offers them in its guard popup. */
class GuardInfoCallback extends RequestListener<GuardInfo> {
    private final MyGuildActivity guild;
    private final NewBookInfoActivity book;

    GuardInfoCallback(MyGuildActivity guild, Class<GuardInfo> type) {
        super(type);
        this.guild = guild;
        this.book = null;
    }

    GuardInfoCallback(NewBookInfoActivity book, Class<GuardInfo> type) {
        super(type);
        this.guild = null;
        this.book = book;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuardInfo result) {
        if (code != CODE_OK || result == null || result.getBody() == null) {
            return;
        }
        if (guild != null) {
            guild.showGuards(result.getBody());
        } else {
            // On the book page a new GuardPopup is built from the fresh list and stored on the
            // screen. The book screen is passed both as the first and as the last argument.
            book.guardPopup = new GuardPopup(book, book.bookId, result.getBody(), book);
        }
    }
}
