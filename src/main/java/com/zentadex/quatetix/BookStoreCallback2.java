/*
 * Swaps the hot and past words for the search results. A failed code or null body shows the
 * server's message and leaves the suggestions in place.
 */
package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The books found: they replace the hot and past words. */
class BookStoreCallback2 extends RequestListener<BookStoreInfo> {
    private final SearchActivity activity;

    BookStoreCallback2(SearchActivity activity, Class<BookStoreInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo result) {
        if (code != CODE_OK || result.getBody() == null) {
            activity.showToast(handledMsg, activity);
            return;
        }
        // An empty list still hides the suggestions and shows the result list, now blank, after
        // the not-found toast.
        if (result.getBody().isEmpty()) {
            activity.showToast("没有找到相关作品", activity);
        }
        activity.suggestionLayout.setVisibility(View.GONE);
        activity.resultList.setVisibility(View.VISIBLE);
        activity.showSearchResults(result.getBody());
    }
}
