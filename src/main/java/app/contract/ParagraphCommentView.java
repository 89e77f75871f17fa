/*
 * Extends DataView typed on ParagraphCommentTotalBean and adds two no-argument callbacks.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;

public interface ParagraphCommentView extends DataView<ParagraphCommentTotalBean> {
    void addCommentSuccess();

    void blockUserSuccess();
}
