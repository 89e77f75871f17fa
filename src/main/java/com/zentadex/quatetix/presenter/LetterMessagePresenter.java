/*
 * Lists the letters exchanged with one recipient page by page and sends replies to that recipient,
 * both with the session auth code. Loading binds the list and shows content, while a reply only
 * toasts success or the error message.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import app.session.UserSession;

import com.zentadex.quatetix.model.MessageModel;
import com.zentadex.quatetix.model.bean.LetterMessageBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

public class LetterMessagePresenter extends BasePresenter<DataView<List<LetterMessageBean>>> {

    private final MessageModel letterRepository = new MessageModel();

    public LetterMessagePresenter(Context context) {
        super(context);
    }

    public void loadLetters(String recipientId, int page) {
        addDisposable(letterRepository.getLetterMessageList(recipientId, page,
                UserSession.getInstance().getAuthCode())
                .subscribe(letters -> ifViewAttached(view -> {
                    view.bindData(letters);
                    view.showContent();
                }), throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    public void replyLetter(String recipientId, String content) {
        // A successful reply leaves the list as it is; loadLetters must be called again for the
        // new letter to appear.
        addDisposable(letterRepository.addLetterMessage(recipientId, content, UserSession.getInstance().getAuthCode())
                .subscribe(result -> ToastUtils.show("回复成功"), throwable -> ToastUtils.show(throwable.getMessage())));
    }

}
