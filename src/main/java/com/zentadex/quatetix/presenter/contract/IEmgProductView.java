/*
 * LCE view of a BookEmgUserBean that also binds rank user data and reports a Boolean cast result.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface IEmgProductView extends MvpLceView<BookEmgUserBean> {
    void bindRankUserData(BookRankUserBean data);

    void showCastEmgResult(Boolean result);
}
