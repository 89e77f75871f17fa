/*
 * LCE view bound to a list of comment reviews. It has the same reply, block and delete success
 * callbacks as IBookComment.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

import java.util.List;

public interface IBookCommentMoreView extends MvpLceView<List<BookCommentBean.ReviewsBean>> {
    void addReplySuccess();

    void blockUserSuccess();

    void deleteReplySuccess();
}
