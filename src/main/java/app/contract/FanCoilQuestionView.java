/*
 * Extends DataView typed on FanCoilQuestionDetailBean and adds five callbacks.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionDetailBean;

public interface FanCoilQuestionView extends DataView<FanCoilQuestionDetailBean> {
    void addReplySuccess(String reply);

    void addReviewSuccess();

    /**
     * Takes a FanCoilDetailBean, which is a different type from the one the inherited DataView
     * binding receives.
     */
    void bindFancoilDetailData(FanCoilDetailBean fanCoilDetailBean);

    void buyAnswerSuccess();

    void getReplysSuccess();
}
