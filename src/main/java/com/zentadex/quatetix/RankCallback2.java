package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** A ranking list's books (BiaoShengActivity). */
class RankCallback2 extends RequestListener<BookStoreInfo> {
    private final BiaoShengActivity s;

    RankCallback2(BiaoShengActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null) {
            s.showBooks(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
        s.refreshLayout.setRefreshing(false);
    }
}
