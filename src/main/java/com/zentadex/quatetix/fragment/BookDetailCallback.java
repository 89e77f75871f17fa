/*
 * Handles the book-details reply for the book page. A good reply is stored in the fragment and
 * shown. A network failure reveals the no-network panel, and any other failure shows the handled
 * message as a toast.
 */
package com.zentadex.quatetix.fragment;

import android.view.View;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookDetailInfo;

/** The book's details, shown; without the network the retry panel shows. */
class BookDetailCallback extends RequestListener<BookDetailInfo> {
    private final BookInfoFragment f;

    BookDetailCallback(BookInfoFragment f, Class<BookDetailInfo> type) {
        super(type);
        this.f = f;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookDetailInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            f.bookDetail = r.getBody();
            f.showBookDetail(r.getBody());
        } else if (code == CODE_NETWORK) {
            // Only CODE_NETWORK opens the retry panel; every other error code only toasts.
            f.rootView.findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
        } else {
            f.showToast(handledMsg, f.activity);
        }
    }
}
