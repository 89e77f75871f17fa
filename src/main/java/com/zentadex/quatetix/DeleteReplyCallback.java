/*
 * Handles the server's answer to deleting a reply, from either a post screen or a book page: it
 * toasts the outcome on the screen it was built with and, on success, reloads that screen's list.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A reply deleted: the list it stood in loads again. */
class DeleteReplyCallback extends RequestListener<String> {
    private final TieziActivity post;
    private final NewBookInfoActivity book;

    DeleteReplyCallback(TieziActivity post) {
        this.post = post;
        this.book = null;
    }

    DeleteReplyCallback(NewBookInfoActivity book) {
        this.post = null;
        this.book = book;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        BaseActivity screen = post != null ? post : book;
        screen.showToast(code == CODE_OK ? "删除成功" : handledMsg, screen);
        if (code != CODE_OK) {
            return;
        }
        if (post != null) {
            post.onRefresh();
        } else {
            // Reloads with the book page's current review filter, so the list keeps the sort the
            // user chose.
            book.onSortChanged(book.reviewFilter);
        }
    }
}
