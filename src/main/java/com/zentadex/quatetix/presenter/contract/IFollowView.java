/*
 * LCE view of a list of BookBean. It separately binds followed books and reports sign-all, bulk
 * delete, single delete and single sign results. The single-book callbacks hand back the
 * FollowBookBean they affected.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.FollowBookBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

import java.util.List;

public interface IFollowView extends MvpLceView<List<BookBean>> {
    void bindFollowData(List<FollowBookBean> data);

    void signAllBookSuccess();

    void deleteBooksSuccess();

    void deleteBookSuccess(FollowBookBean book);

    void signBookSuccess(BookSignBean bean, FollowBookBean book);
}
