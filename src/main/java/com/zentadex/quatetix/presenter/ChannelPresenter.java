/*
 * Loads channel home-page JSON through a LookModel and hands it to an LCE-style view, and
 * separately sends an ad-task request carrying the signed-in user's auth code. Both requests are
 * asynchronous, and the view is only touched from inside the callbacks.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.LookModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.google.gson.JsonElement;

public class ChannelPresenter extends BasePresenter<MvpLceView<JsonElement>>{
    /**
     * Built once in the constructor from the same Context given to the base presenter; both
     * requests go through it.
     */
    private LookModel lookModel;

    public ChannelPresenter(Context context) {
        super(context);

        lookModel = new LookModel(context);
    }

    /**
     * 获取频道首页的数据内容
     */
    public void getIndexData(String key,int page){
        // The model takes page before key, the reverse of this method's parameter order. On
        // success the JSON is bound before showContent, so the content state appears already
        // filled.
        lookModel.getChannelIndexList( page, key, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                JsonElement model = (JsonElement) o;
                getView().bindData(model);
                getView().showContent();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }
        });
    }

    public void doAdTask(){
        // Both callbacks are empty, so neither a result nor a failure reaches the view or the
        // user.
        lookModel.doAdTask(LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onResult(Object o) {
            }
        });
    }

}
