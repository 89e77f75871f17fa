/*
 * Submits a new question through FanCoilQuestionModel.createQuestion, passing the caller's
 * parameter map through unchanged. Success tells the CreateQuestionView through runOnView. Failure
 * only shows a toast with the exception message, so the view gets no failure callback.
 */
package com.zentadex.quatetix.presenter;

import app.contract.CreateQuestionView;

import android.content.Context;

import com.zentadex.quatetix.model.FanCoilQuestionModel;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

public class QuestionPresenter2 extends BasePresenter<CreateQuestionView> {

    private FanCoilQuestionModel questionModel = new FanCoilQuestionModel();

    public QuestionPresenter2(Context context) {
        super(context);
    }

    /**
     * 通知提交成功。
     */
    private static void notifyCreateQuestionSuccess(CreateQuestionView view) {
        view.createQuestionSuccess();
    }

    /**
     * 处理 createQuestion 成功回调：通知发布成功。
     */
    private void handleCreateQuestionResult(Object result) throws Exception {
        // The response object is ignored; only the fact of success reaches the view.
        runOnView(QuestionPresenter2::notifyCreateQuestionSuccess);
    }

    /**
     * 处理 createQuestion 失败回调：输出错误信息。
     */
    private static void showCreateQuestionError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    public void createQuestion(Map<String, String> params) {
        addDisposable(questionModel.createQuestion(params)
                .subscribe(o -> handleCreateQuestionResult(o), e -> showCreateQuestionError(e))
        );
    }
}
