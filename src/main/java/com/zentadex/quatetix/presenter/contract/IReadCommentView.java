/*
 * LCE view of comment reviews. It also receives a comment id string and reports added comments,
 * added or deleted replies, and blocked users.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

import java.util.List;

public interface IReadCommentView extends MvpLceView<List<BookCommentBean.ReviewsBean>> {

    void bindCommentId(String commentId);

    void addCommentSuccess();

    void addReplySuccess();

    void deleteReplySuccess();

    void blockUserSuccess();
}
