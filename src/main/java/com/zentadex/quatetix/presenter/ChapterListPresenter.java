/*
 * Loads a book's chapter list into a DataView. loadChapterList normalises the auth code, shows
 * loading and requests getBookChapters. It then stamps the requested book id onto every returned
 * chapter and switches threads through RxUtils.singleIoToMain before binding the list and showing
 * content. Errors are converted by RetrofitException.handleException and shown through showError.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;

import app.session.UserSession;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 章节列表 Presenter。
 */
public class ChapterListPresenter extends BasePresenter<DataView<List<ChapterListBean>>> {

    private ReadModel bookModel = new ReadModel();

    public ChapterListPresenter(Context context) {
        super(context);
    }

    /**
     * 显示章节列表 Loading。
     */
    private static void showChapterListLoading(DataView<List<ChapterListBean>> view) {
        view.showLoading(false);
    }

    /**
     * 绑定章节列表数据。
     */
    private static void bindChapterListView(List<ChapterListBean> data, DataView<List<ChapterListBean>> view) {
        view.bindData(data);
        view.showContent();
    }

    /**
     * 处理 getBookChapters 数据：绑定到 View。
     */
    private void handleChapterList(List<ChapterListBean> chapterListBeans) throws Exception {
        runOnView(view -> bindChapterListView(chapterListBeans, view));
    }

    /**
     * 展示章节列表错误状态。
     */
    private static void showChapterListErrorView(Throwable e, DataView<List<ChapterListBean>> view) {
        view.showError(RetrofitException.handleException(e), false);
    }

    /**
     * 处理 getBookChapters 失败回调：更新 View 错误状态。
     */
    private void handleChapterListError(Throwable e) throws Exception {
        runOnView(view -> showChapterListErrorView(e, view));
    }

    /**
     * bookId is final because the anonymous Consumer below captures it.
     */
    public void loadChapterList(final String bookId) {
        String auth = UserSession.getInstance().getAuthCode();
        // An auth code that StringUtils.isEmpty rejects is replaced with an empty string before
        // the request.
        if (StringUtils.isEmpty(auth)) {
            auth = "";
        }


        // Loading is requested before subscribing, so the view enters it ahead of either callback.
        runOnView(view -> showChapterListLoading(view));

        addDisposable(
                bookModel.getBookChapters(bookId, auth)
                        .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                            @Override
                            public void accept(List<ChapterListBean> chapterListBeans) throws Exception {
                                // The beans are changed in place, so the objects the view receives
                                // are the same ones that hold the id.
                                for (ChapterListBean chapterListBean : chapterListBeans) {
                                    chapterListBean.setBookId(bookId);
                                }
                            }
                        })
                        .compose(RxUtils::singleIoToMain)
                        .subscribe(
                                data -> handleChapterList(data),
                                e -> handleChapterListError(e)
                        )
        );
    }
}
