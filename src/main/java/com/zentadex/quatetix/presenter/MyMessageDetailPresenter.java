/*
 * Loads a message's detail thread and sends replies or guild review actions through
 * MyMessageModel. The detail list drives the IMyMessageDetailView content and error states.
 * addReply picks a request path from a type string, and guildOperation reports success to the
 * view. Failures of both sending methods surface only as toasts of the exception message.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.MyMessageModel;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IMyMessageDetailView;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class MyMessageDetailPresenter extends BasePresenter<IMyMessageDetailView> {

    private MyMessageModel mMyMessageModel;
    /**
     * Request paths picked by addReply; they are relative paths passed straight to the model.
     */
    private static final String REPLY_METHOD = "review/add_reply";
    private static final String RWARD_METHOD = "review/add_review_by_reward";
    private static final String COMMUNIT_METHOD = "community/add_reply_two";

    public MyMessageDetailPresenter(Context context) {
        super(context);
        mMyMessageModel = new MyMessageModel(context);
    }

    public void getMyMessageDetailList(String id, int page) {
        // Sends the subsite from ConfigureManager and the current auth code with the message id
        // and page.
        mMyMessageModel.getMyMessageDetailList(id, page, ConfigureManager.getInstance().getSubsuite(), LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<List>() {
            @Override
            public void onResult(List result) {
                getView().bindData(result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable ex) {
                getView().showError();
            }
        });
    }

    public void addReply(String type, Map<String, String> map) {
        // "reply" and "review" share REPLY_METHOD, "community" gives COMMUNIT_METHOD, and any
        // other string, such as "reward" or an unknown value, gives RWARD_METHOD; a null type
        // throws a NullPointerException before any request is made.
        String method = type.equals("reply") || type.equals("review") ? REPLY_METHOD :
                        type.equals("community") ? COMMUNIT_METHOD : RWARD_METHOD;
        mMyMessageModel.addReply(method, map, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
                // Success shows only a toast; the view is not told, so the thread is not reloaded
                // by this presenter.
                ToastUtils.showToast("回复成功！");
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtils.showToast(ex.getMessage());
            }
        });
    }

    //工会进入审核操作
    public void guildOperation(Map<String,String> paraMap) {
        // The caller builds the whole parameter map; success calls guildOperationSuccess, and
        // failure only shows a toast.
        mMyMessageModel.guildOperation(paraMap, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
                getView().guildOperationSuccess();
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtils.showToast(ex.getMessage());
            }
        });
    }
}
