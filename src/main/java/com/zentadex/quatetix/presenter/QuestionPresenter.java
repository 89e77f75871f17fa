/*
 * Fetches a question of a given type and uploads an image answer for a question as a multipart
 * form, reporting results to a FanCoilQuestionEditView.
 */
package com.zentadex.quatetix.presenter;

import app.contract.FanCoilQuestionEditView;

import android.content.Context;

import com.zentadex.quatetix.model.FanCoilQuestionModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestionPresenter extends BasePresenter<FanCoilQuestionEditView>{
    private FanCoilQuestionModel questionModel = new FanCoilQuestionModel();

    public QuestionPresenter(Context context) {
        super(context);
    }

    public void loadQuestion(int type){
        // Failures are swallowed, so the view keeps its previous state.
        addDisposable(questionModel.getQuestion(type)
        .subscribe(fanCoilQuestionBean -> {
            runOnView(view -> {
                view.bindData(fanCoilQuestionBean);
            });
        }, throwable -> {

        }));
    }

    public void uploadQuestionImage(int questionId, File imgFile){
        RequestBody fileBody = null;
        MultipartBody requestBody = null;
        // A null or empty file leaves requestBody null, so the method returns before any request
        // is made and the view gets neither success nor failure.
        if (null != imgFile && imgFile.length() > 0) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            // The form carries question_id as text and the file under uploadfile with its own
            // name; for example, question 7 sends question_id=7.
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("question_id", questionId + "")
                    .addFormDataPart("uploadfile", imgFile.getName(), fileBody)
                    .build();
        }
        if (requestBody == null){
            return;
        }

        addDisposable(questionModel.uploadAnswer(requestBody)
        .subscribe(map -> {
            runOnView(fanCoilQuestionView -> {
                fanCoilQuestionView.uploadSuccess(map);
            });
        }, throwable -> {
            runOnView(fanCoilQuestionView -> {
                fanCoilQuestionView.uploadFailure(throwable);
            });
        }));
    }
}
