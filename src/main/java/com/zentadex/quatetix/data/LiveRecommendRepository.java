package com.zentadex.quatetix.data;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.BookLiveBean;
import com.zentadex.quatetix.model.bean.BookRecommendTextBean;

import io.reactivex.Single;

import java.util.List;

/**
 * ReadModel's live and text recommendations under the names the earlier reader views use.
 */
public class LiveRecommendRepository extends ReadModel {

    public Single<BookLiveBean> getBookLive(String bookId) {
        return getRecommendLive(bookId);
    }

    public Single<List<BookRecommendTextBean>> getRecommendTexts(String subsite) {
        return getRecommendTexts2(subsite);
    }
}
