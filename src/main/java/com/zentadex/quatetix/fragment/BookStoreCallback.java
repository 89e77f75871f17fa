package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.DisplayUtils;

/** The follow tab's recommended books, three to a row. */
class BookStoreCallback extends RequestListener<BookStoreInfo> {
    private final CoolFragment fragment;

    BookStoreCallback(CoolFragment fragment, Class<BookStoreInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo result) {
        if (code != CODE_OK || result.getBody() == null) {
            return;
        }
        int itemWidth = (DisplayUtils.getScreenWidth(fragment.activity) - DisplayUtils.dip2px(fragment.activity, 40)) / 3;
        fragment.recomendAdapter = new RecommendAdapter(fragment.activity, result.getBody(), itemWidth);
        fragment.recommandeGridview.setAdapter(fragment.recomendAdapter);
    }
}
