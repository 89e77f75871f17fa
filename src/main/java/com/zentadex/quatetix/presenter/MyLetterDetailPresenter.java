/*
 * Loads one conversation's letters page by page and sends replies in it through MyMessageModel.
 * Both requests send the auth code read from LoginManager at call time. The list request drives
 * the view's content and error states, while replies report only through toasts.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.MyMessageModel;
import com.zentadex.quatetix.model.bean.LetterMessageBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

public class MyLetterDetailPresenter extends BasePresenter<MvpLceView<List<LetterMessageBean>>> {

    private MyMessageModel mMyMessageModel;

    public MyLetterDetailPresenter(Context context) {
        super(context);
        mMyMessageModel = new MyMessageModel(context);
    }

    /**
     * The caller tracks the page number; each result is bound as it arrives, so whether pages add
     * up or replace is the view's choice.
     */
    public void getLetterMessageList(String messager_id, int page){
        String authCode = LoginManager.sharedInstance().getAuthCode();
        mMyMessageModel.getLetterMessageList(messager_id, page, authCode, new OnHttpResultListener<List<LetterMessageBean>>() {
            @Override
            public void onResult(List<LetterMessageBean> result) {
                getView().bindData(result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable ex) {
               getView().showError();
            }
        });
    }

    /**
     * A successful reply only shows a toast and tells the view nothing, so the conversation list
     * is not reloaded from here.
     */
    public void addLetterMessage(String messager_id, String message){
        String authCode = LoginManager.sharedInstance().getAuthCode();
        mMyMessageModel.addLetterMessage(messager_id, message, authCode, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
              ToastUtils.showToast("回复成功");
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtils.showToast(ex.getMessage());
            }
        });
    }
}
