/*
 * Extends DataView typed on BookCommentBean and adds three no-argument callbacks.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookCommentBean;

public interface BookCommentActionView extends DataView<BookCommentBean> {
    void addReplySuccess();

    void blockUserSuccess();

    void deleteReplySuccess();
}
