/*
 * View contract that FollowPresenter drives for the followed-books tab: shelf updates, sign-in
 * results, deletions, and ad and floating info passed as untyped maps.
 */
package com.zentadex.quatetix.presenter.view;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;

import java.util.List;
import java.util.Map;

import app.mvp.DataView;

/**
 * The followed-books tab of the earlier main screen (FollowFragment), as FollowPresenter drives it.
 */
public interface FollowView extends DataView<List<BookBean>> {

    /**
     * Shelf entries are CollectBookBean, while the DataView data type is List<BookBean>.
     */
    void showBooks(List<CollectBookBean> books);

    void showSignResult(BookSignBean result, CollectBookBean book);

    void onSignSuccess();

    void onBookDeleted(CollectBookBean book);

    void onBatchDeleted();

    void handleAdInfo(Map<String, Object> map);

    void handleFloatingInfo(Map<String, Object> info);
}
