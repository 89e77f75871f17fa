/*
 * Plain view, not LCE. It receives a book's decoration detail and a BookMaxGuardBean through two
 * separate bind calls.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookDecorateDetailBean;
import com.zentadex.quatetix.model.bean.BookMaxGuardBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IBookDecorateDetailView extends MvpView {
    void bindDecorateDetailData(BookDecorateDetailBean detail);

    void bindData(BookMaxGuardBean data);
}
