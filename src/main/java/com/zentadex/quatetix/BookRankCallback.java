/*
 * Ranking callback for BangActivity. It hands showBooks to RankCallback as the result handler,
 * plus a closure that clears loading and stops the refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.entity.BookStoreInfo;

/** A ranking's books (BangActivity). */
class BookRankCallback extends RankCallback {

    BookRankCallback(BangActivity s, Class<BookStoreInfo> type) {
        super(s, type, s::showBooks, () -> {
            s.loading = false;
            s.refreshLayout.setRefreshing(false);
        });
    }
}
