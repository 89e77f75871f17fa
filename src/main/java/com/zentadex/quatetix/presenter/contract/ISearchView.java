/*
 * Callbacks a search screen implements: one receives the hot search words, the other the books
 * found by a search.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.SearchWordBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

import java.util.List;

public interface ISearchView extends MvpView {
    //绑定热词数据
    void bindData(List<SearchWordBean> hotWord);

    //绑定作品展示列表
    void bindSearchResultData(List<BookBean> data);
}
