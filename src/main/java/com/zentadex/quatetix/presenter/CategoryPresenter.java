/*
 * Counts the chapters of a book for the reading page. loadCategoryCount fetches the chapter list
 * with the session auth code, moves the work through RxUtils.singleIoToMain and reports only the
 * list size to the view. Failures are swallowed, so on error the view receives no count at all.
 */
package com.zentadex.quatetix.presenter;

import app.contract.CategoryCountView;

import android.content.Context;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.utils.RxUtils;

import app.session.UserSession;

import java.util.List;

/**
 * 阅读页目录计数 Presenter。
 */
public class CategoryPresenter extends WeakContextPresenter<CategoryCountView> {
    private ReadModel bookModel = new ReadModel();
    public CategoryPresenter(Context context) {
        super(context);
    }
    /**
     * 将章节数量回传给 View。
     */
    private static void showCategoryCountView(List<ChapterListBean> data, CategoryCountView view) {
        // A null list is reported as 0, otherwise its size: a list of 12 chapters ends in
        // showCategoryCount(12).
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        view.showCategoryCount(size);
    }
    /**
     * 处理目录列表成功回调：更新章节数量。
     */
    private void handleCategoryList(List<ChapterListBean> chapterListBeans) throws Exception {
        runOnView(view -> showCategoryCountView(chapterListBeans, view));
    }
    /**
     * 忽略目录计数错误。
     */
    private static void ignoreCategoryError(Throwable throwable) throws Exception {
        // no-op
    }
    public void loadCategoryCount(String bookId) {
        // The auth code is passed exactly as the session returns it, with no empty check.
        String auth = UserSession.getInstance().getAuthCode();
        addDisposable(bookModel.getBookChapters(bookId,auth)
                        .compose(RxUtils::singleIoToMain)
                        .subscribe(
                                categoryBeans -> handleCategoryList(categoryBeans),
                                throwable -> ignoreCategoryError(throwable)
                        )
        );
    }
}
