/*
 * Loads a book's task center data into a TaskCenterView and lets a logged-in user recommend the
 * book. When the server reports success, the task center is reloaded. Task info and the
 * recommendation use two separate models, and both subscriptions are registered with
 * addDisposable.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.contract.TaskCenterView;

import app.session.UserSession;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.BookTaskCenterModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ToastUtils;

public class BookTaskCenterPresenter extends WeakContextPresenter<TaskCenterView> {

    private final BookTaskCenterModel taskCenterRepository = new BookTaskCenterModel();

    private final BookDetailModel recommendRepository = new BookDetailModel();

    public BookTaskCenterPresenter(Context context) {
        super(context);
    }

    public void loadTaskCenter(String bookId) {
        addDisposable(taskCenterRepository.getBookTaskInfo(bookId)
                .subscribe(taskInfo -> applyToView(view -> {
                    view.bindData(taskInfo);
                    view.showContent();
                }), throwable -> applyToView(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    public void recommendBook(String bookId) {
        // Without a login, the one-click login flow is started and no request is sent, so nothing
        // is recommended by this call.
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(recommendRepository.recommendBook(bookId, UserSession.getInstance().getAuthCode())
                .subscribe(result -> {
                    // The server's header message is shown for every response before the result
                    // code is checked.
                    ToastUtils.show(result.getHeader().getMessage());
                    // On success, reload the task center so the new recommendation shows up
                    applyToView(view -> {
                        // A result code of 0 counts as success; only then is loadTaskCenter called
                        // again and the second toast shown.
                        if (result.getHeader().getResult() == 0) {
                            loadTaskCenter(bookId);
                            ToastUtils.show("推荐成功");
                        }
                    });
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }

}
