/*
 * Loads message detail pages and posts replies and guild operations through MessageModel,
 * reporting to a MessageDetailView. addReply maps a reply type to one of five endpoint paths and
 * shows a review-pending tip on success; the other actions toast the error message on failure.
 */
package com.zentadex.quatetix.presenter;

import app.contract.MessageDetailView;
import app.session.AppConfigManager;
import app.session.UserSession;

import android.content.Context;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.MessageModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

public class ReplyPresenter extends BasePresenter<MessageDetailView>{
    private MessageModel replyModel = new MessageModel();
    /**
     * These are relative request paths that addReply passes to MessageModel.addReply, and which
     * one is used depends only on the type string.
     */
    private static final String ADD_REPLY_PATH = "review/add_reply";
    private static final String ADD_COMMUNITY_REPLY_PATH = "community/add_reply_two";
    private static final String ADD_REVIEW_REWARD_PATH = "review/add_review_by_reward";
    private static final String ADD_QUESTION_REVIEW_PATH = "group/addQuestionReview";
    private static final String ADD_QUESTION_REPLY_PATH = "group/addQuestionReply";

    public ReplyPresenter(Context context) {
        super(context);
    }

    public void loadReplies(String type, int page) {
        // Besides type and page, the list is filtered by the configured sub suite and the
        // signed-in user's auth code.
        addDisposable(replyModel.getMyMessageDetailList(type, page, AppConfigManager.getInstance().getSubSuite(), UserSession.getInstance().getAuthCode())
        .subscribe(list -> {
            runOnView(view -> {
                view.bindData(list);
                view.showContent();
            });

        }, throwable -> {
            runOnView(view -> view.showError(RetrofitException.handleException(throwable), false));
        }));
    }

    public void submitGuildOperation(Map<String, String> params) {
        addDisposable(replyModel.guildOperation(params)
        .subscribe(o -> {
            runOnView(view -> view.guildOperationSuccess());
        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }

    public void addReply(String type, Map<String, String> params){
        String path;
        // Both reply and review post to the same path. The comparison calls equals on the literal,
        // so a null type does not throw here.
        if ("reply".equals(type) || "review".equals(type)) {
            path = ADD_REPLY_PATH;
        } else if ("community".equals(type)) {
            path = ADD_COMMUNITY_REPLY_PATH;
        } else if ("group_answer".equals(type)) {
            path = ADD_QUESTION_REVIEW_PATH;
        } else if ("group_comment".equals(type)) {
            path = ADD_QUESTION_REPLY_PATH;
        } else {
            // Any other type, null included, posts to the reward review path. For example,
            // group_answer goes to the question review path, but an unrecognised value such as
            // question ends up here.
            path = ADD_REVIEW_REWARD_PATH;
        }
        addDisposable(replyModel.addReply(path, params)
        .subscribe(o -> {
            ToastUtils.showToast(R.string.reply_examine_tip_msg);
        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }
}
