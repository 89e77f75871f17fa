package com.zentadex.quatetix;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** Books like this one on the dig page, three to a row; the refresh icon stops either way. */
class StoreInfoCallback extends RequestListener<BookStoreInfo> {
    private final WaActivity s;

    StoreInfoCallback(WaActivity s, Class<BookStoreInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.recommendAdapter = new RecommendAdapter(s, r.getBody(), s.itemWidth);
            s.recommendGrid.setAdapter(s.recommendAdapter);
        }
    }

    @Override
    public void onPostExecute() {
        s.stopRefreshAnimation();
    }
}
