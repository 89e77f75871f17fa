/*
 * Loads a book's chapter list with the session auth code and binds it to a list DataView, showing
 * loading first and content or an error afterwards. Each chapter is stamped with the book id
 * before the result passes through RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import app.session.UserSession;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;

import java.util.List;

public class ChapterListPresenter2 extends BasePresenter<DataView<List<ChapterListBean>>> {

    private final ReadModel chapterRepository = new ReadModel();

    public ChapterListPresenter2(Context context) {
        super(context);
    }

    public void loadChapterList(final String bookId) {
        String authToken = UserSession.getInstance().getAuthCode();
        // When StringUtils.isEmpty reports the auth code empty, it is replaced by an empty string
        // and the chapter request is still sent.
        if (StringUtils.isEmpty(authToken)) {
            authToken = "";
        }
        final String token = authToken;
        ifViewAttached(view -> view.showLoading(false));
        addDisposable(chapterRepository.getBookChapters(bookId, token)
                // Tag every chapter with the book it belongs to
                .doOnSuccess(chapterList -> {
                    // This step sits upstream of the compose step, so every chapter already
                    // carries the book id when bindData receives the list.
                    for (ChapterListBean chapter : chapterList) {
                        chapter.setBookId(bookId);
                    }
                })
                .compose(RxUtils::singleIoToMain)
                .subscribe(chapterList -> ifViewAttached(view -> {
                    view.bindData(chapterList);
                    view.showContent();
                }), throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
