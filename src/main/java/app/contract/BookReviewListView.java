/*
 * Extends DataView typed on a List of ReviewsBean and adds four callbacks of its own.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookCommentBean;

import java.util.List;

public interface BookReviewListView extends DataView<List<BookCommentBean.ReviewsBean>> {
    void addReplySuccess(BookCommentBean.ReviewsBean.BookCommentReplyBean bookCommentReplyBean);

    void blockUserSuccess();

    void deleteReplySuccess();

    /**
     * Receives only the single ReviewsBean affected, not the whole list.
     */
    void stickTopResult(BookCommentBean.ReviewsBean reviewsBean);
}
