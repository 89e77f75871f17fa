/*
 * Loads a book's chapter list, stamps each chapter with the book id, and shows the list in an LCE
 * view. The request sends the current auth code, or an empty one when the user has none. On
 * failure the view switches to its error state.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.ReadBookModel;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BookCategoryPresenter extends BasePresenter<MvpLceView<List<ChapterListBean>>> {

    private ReadBookModel mReadBookModel;

    public BookCategoryPresenter(Context context) {
        super(context);
        mReadBookModel = new ReadBookModel(context);
    }

    public void loadCategory(final String bookId) {
        String auth = LoginManager.sharedInstance().getAuthCode();
        // An auth code that StringUtils.isEmpty accepts is replaced with an empty string before it
        // is sent.
        if (StringUtils.isEmpty(auth)) {
            auth = "";
        }
        getView().showLoading(false);
        mReadBookModel.getBookChapters(bookId, auth)
                .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                    @Override
                    public void accept(List<ChapterListBean> chapters) throws Exception {
                        // An empty list skips the loop, and the view still gets the empty list and
                        // showContent().
                        for (ChapterListBean chapter : chapters) {
                            chapter.setBookId(bookId);
                        }
                    }
                })
                .compose(RxUtils::toSimpleSingle)
                .subscribe(chapterListBeans -> {
                    getView().bindData(chapterListBeans);
                    getView().showContent();
                }, throwable -> getView().showError());

    }

}
