/*
 * LCE view of paragraph comment totals, told when a comment is added or a user is blocked.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface IParagraphCommentView extends MvpLceView<ParagraphCommentTotalBean> {
    void addCommentSuccess();

    void blockUserSuccess();
}
