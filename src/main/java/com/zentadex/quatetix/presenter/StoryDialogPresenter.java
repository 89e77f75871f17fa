/*
 * Fetches one page of story book lists for the fixed "dialog_home" slot and a caller-chosen type,
 * then shows it in a DataView<StoryDataBean>. Success binds the data and shows content. Failure
 * shows the error mapped by RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.StoryModel;
import com.zentadex.quatetix.model.bean.StoryDataBean;
import com.zentadex.quatetix.network.error.RetrofitException;

public class StoryDialogPresenter extends BasePresenter<DataView<StoryDataBean>> {
    private StoryModel storyModel = new StoryModel();

    public StoryDialogPresenter(Context context) {
        super(context);
    }

    /**
     * type is passed to getBookListPage unchanged, alongside the fixed "dialog_home" key.
     */
    public void loadStory(int type) {
        addDisposable(storyModel.getBookListPage("dialog_home", type)
                .subscribe(
                        this::onStoryLoaded,
                        this::onStoryError
                )
        );
    }

    private static void showStory(StoryDataBean storyDataBean, DataView view) {
        view.bindData(storyDataBean);
        view.showContent();
    }

    private void onStoryLoaded(StoryDataBean storyDataBean) throws Exception {
        withView(view -> showStory(storyDataBean, view));
    }

    private static void showStoryError(Throwable throwable, DataView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private void onStoryError(Throwable throwable) throws Exception {
        withView(view -> showStoryError(throwable, view));
    }
}
