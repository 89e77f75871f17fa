/*
 * Loads one page of story data for an LCE view. getBookList asks StoryModel for the list under the
 * fixed key "dialog_home" with the given next value. On success the result is cast to
 * StoryDataBean and passed to the view's bindData; on failure the view's showError is called.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.StoryModel;
import com.zentadex.quatetix.model.bean.StoryDataBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

public class StoryPresenter extends BasePresenter<MvpLceView<StoryDataBean>>{
    private StoryModel mStoryModel;

    public StoryPresenter(Context context) {
        super(context);
        mStoryModel = new StoryModel(context);
    }

    public void getBookList(int next) {
        mStoryModel.getBookList("dialog_home", next, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                getView().bindData((StoryDataBean) result);
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }
        });
    }

}
