/*
 * Extends DataView typed on a List of ReviewsBean entries and adds five callbacks of its own.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookCommentBean;

import java.util.List;

public interface BookCommentListView extends DataView<List<BookCommentBean.ReviewsBean>> {
    void addCommentSuccess();

    /**
     * Receives one nested BookCommentReplyBean rather than a refreshed list.
     */
    void addReplySuccess(BookCommentBean.ReviewsBean.BookCommentReplyBean bookCommentReplyBean);

    void bindCommentId(String commentId);

    void blockUserSuccess();

    void deleteReplySuccess();
}
