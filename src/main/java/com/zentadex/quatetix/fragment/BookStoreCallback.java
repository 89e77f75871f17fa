/*
 * Fills one of two grids with recommended books. Built with a BookInfoFragment, it sets the book
 * page's grid of similar works. Built with a CoolFragment, it sets the follow tab's grid. The only
 * thing that picks the target is whether book is set.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.DisplayUtils;

/** The follow tab's recommended books, or the book page's books like it, three to a row. */
class BookStoreCallback extends RequestListener<BookStoreInfo> {
    private final CoolFragment fragment;
    /**
     * Set only by the second constructor. The first constructor leaves it null, and the second
     * sets fragment to null, so exactly one of the two is present.
     */
    private BookInfoFragment book;

    BookStoreCallback(CoolFragment fragment, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    BookStoreCallback(BookInfoFragment book, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = null;
        this.book = book;
    }

    @Override
    public void onPostExecute() {
        // Only the book page has a loading animation to stop.
        if (book != null) {
            book.stopLoadingAnimation();
        }
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo result) {
        if (code != CODE_OK || result.getBody() == null) {
            return;
        }
        if (book != null) {
            book.recommendAdapter = new RecommendAdapter(book.activity, result.getBody(), book.coverWidth);
            book.sameWorkGrid.setAdapter(book.recommendAdapter);
            return;
        }
        // Screen width minus 40dp, split into three columns: on a 1080-pixel screen at density 3,
        // (1080 - 120) / 3 gives 320 pixels per cover.
        int itemWidth = (DisplayUtils.getScreenWidth(fragment.activity) - DisplayUtils.dip2px(fragment.activity, 40)) / 3;
        fragment.recomendAdapter = new RecommendAdapter(fragment.activity, result.getBody(), itemWidth);
        fragment.recommandeGridview.setAdapter(fragment.recomendAdapter);
    }
}
