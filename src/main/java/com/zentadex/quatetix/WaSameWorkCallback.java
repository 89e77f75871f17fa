package com.zentadex.quatetix;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** Books like this one on the dig pages, three to a row; the loading icon stops either way. */
class WaSameWorkCallback extends RequestListener<BookStoreInfo> {
    private final WaSecActivity s;

    WaSameWorkCallback(WaSecActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.recommendAdapter = new RecommendAdapter(s, r.getBody(), s.itemWidth);
            s.sameWorkGrid.setAdapter(s.recommendAdapter);
        }
    }

    @Override
    public void onPostExecute() {
        s.stopLoadingAnimation();
    }
}
