/*
 * LCE view of a BookDetailBean. It receives user info and guard info through separate calls, and
 * success callbacks for collecting the book and for signing it, the latter with a BookSignBean.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookGuardInfoBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface IBookDetailView extends MvpLceView<BookDetailBean> {
    void showUserInfo(BookUserBean user);

    void collectBookSuccess();

    void signBookSuccess(BookSignBean bean);

    void showGuardInfo(BookGuardInfoBean info);
}
