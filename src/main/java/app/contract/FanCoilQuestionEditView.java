/*
 * Extends MvpView with a FanCoilQuestionBean callback and an upload pair: one takes a Throwable
 * and the other a raw Map.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.quatetix.mvp.MvpView;

import java.util.Map;

public interface FanCoilQuestionEditView extends MvpView {
    void bindData(FanCoilQuestionBean fanCoilQuestionBean);

    void uploadFailure(Throwable throwable);

    void uploadSuccess(Map map);
}
