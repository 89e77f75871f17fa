/*
 * Wraps question-and-answer calls for a fan coil: paged questions, replies, single questions and
 * details, creating questions, buying answers, adding replies and reviews, and uploading answers.
 * Every method runs through FanCoilQuestionService, HttpResultMapper and singleIoToMain, and
 * passes its arguments on unchanged. getQuestionReplys takes the question id as a String, while
 * the other methods take an int, so callers holding one form must convert it.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.FanCoilAuthorSayBean;
import com.zentadex.quatetix.model.bean.FanCoilCommentBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionDetailBean;
import com.zentadex.quatetix.network.api.FanCoilQuestionService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

public class FanCoilQuestionModel extends BaseModel{
    /**
     * page is passed on as given with no lower bound checked, so whether the first page is 0 or 1
     * is decided by the endpoint.
     */
    public Single<FanCoilAuthorSayBean> getQuestions(String fancoilId , int page){
        return createService(FanCoilQuestionService.class)
                .getQuestions(fancoilId,page)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<FanCoilCommentBean> getQuestionReplys(String questionId){
        return createService(FanCoilQuestionService.class)
                .getQuestionReplys(questionId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<FanCoilQuestionBean> getQuestion(int questionId){
        return createService(FanCoilQuestionService.class)
                .getQuestion(questionId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> createQuestion(Map<String , String> params){
        return createService(FanCoilQuestionService.class)
                .createQuestion(params)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The result is typed Object, so the caller learns only whether the purchase succeeded or
     * failed.
     */
    public Single<Object> buyAnswer(int questionId){
        return createService(FanCoilQuestionService.class)
                .buyAnswer(questionId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * questionId and userId are both ints, so swapping them at a call site compiles but sends the
     * wrong ids. content comes last.
     */
    public Single<Object> addQuestionReply(int questionId , int userId , String content){
        return createService(FanCoilQuestionService.class)
                .addQuestionReply(questionId,userId,content)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> addQuestionReview(int questionId , String content){
        return createService(FanCoilQuestionService.class)
                .addQuestionReview(questionId,content)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Needs both the question id and a user id, unlike getQuestion, which takes only the question
     * id.
     */
    public Single<FanCoilQuestionDetailBean> getQuestionDetail(int questionId , int userId){
        return createService(FanCoilQuestionService.class)
                .getQuestionDetail(questionId , userId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The request body is sent whole, and the reply is mapped into a String-to-String map.
     */
    public Single<Map<String , String>> uploadAnswer(RequestBody parmas){
        return createService(FanCoilQuestionService.class)
                .uploadAnswer(parmas)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
