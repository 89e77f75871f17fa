/*
 * LCE view for a book's comments, with success callbacks for adding replies, blocking users and
 * deleting replies.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface IBookComment extends MvpLceView<BookCommentBean> {
    void addReplySuccess();

    void blockUserSuccess();

    void deleteReplySuccess();
}
