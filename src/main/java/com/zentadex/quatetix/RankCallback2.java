package com.zentadex.quatetix;

import com.zentadex.quatetix.entity.BookStoreInfo;

/** A ranking list's books (BiaoShengActivity). */
class RankCallback2 extends RankCallback {

    RankCallback2(BiaoShengActivity s, Class<BookStoreInfo> type) {
        super(s, type, s::showBooks, () -> {
            s.loading = false;
            s.refreshLayout.setRefreshing(false);
        });
    }
}
