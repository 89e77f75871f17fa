/*
 * Loads the comic home data and binds it to a DataView. loadComicHome requests getComicBookList
 * with the fixed "comic_home" key and the caller's adsType. A result is bound and the content
 * shown through runOnAttachedView, while a failure goes through runOnView and is shown as an error
 * converted by RetrofitException.handleException. No loading state is set before the request.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.ComicDataBean;
import com.zentadex.quatetix.model.ComicModel;
import com.zentadex.quatetix.network.error.RetrofitException;

/**
 * 漫画首页 Presenter。
 */
public class ComicPresenter extends WeakContextPresenter<DataView<ComicDataBean>> {

    private ComicModel comicModel = new ComicModel();

    public ComicPresenter(Context context) {
        super(context);
    }

    /**
     * 绑定漫画数据到对应的 View。
     */
    private static void bindComicView(ComicDataBean data, DataView<ComicDataBean> view) {
        view.bindData(data);
        view.showContent();
    }

    /**
     * 处理漫画模块数据加载成功回调，更新首页 UI。
     */
    private void handleComicData(ComicDataBean comicDataBean) throws Exception {
        runOnAttachedView(view -> bindComicView(comicDataBean, view));
    }

    /**
     * 展示漫画加载错误状态。
     */
    private static void showComicErrorView(Throwable e, DataView<ComicDataBean> view) {
        view.showError(RetrofitException.handleException(e), false);
    }

    /**
     * 处理漫画模块加载失败。
     */
    private void handleComicError(Throwable throwable) throws Exception {
        runOnView(view -> showComicErrorView(throwable, view));
    }

    public void loadComicHome(int adsType) {
        // No scheduler is applied here, so callbacks run on whatever thread the model's stream
        // uses.
        addDisposable(
                comicModel.getComicBookList("comic_home", adsType)
                        .subscribe(
                                data -> handleComicData(data),
                                throwable -> handleComicError(throwable)
                        )
        );
    }
}
