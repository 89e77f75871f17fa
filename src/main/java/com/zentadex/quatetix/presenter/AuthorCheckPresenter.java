/*
 * Asks the model whether the session's auth code belongs to an author and passes the Boolean
 * answer to the view's onGetAuthorResult. checkAuthor starts the request and registers the
 * subscription with addDisposable. A result reaches the view through runOnView, while any error
 * goes to an empty handler, so on failure the view gets no callback at all.
 */
package com.zentadex.quatetix.presenter;

import app.contract.AuthorResultView;
import app.session.UserSession;

import android.content.Context;

import com.zentadex.quatetix.model.AuthorModel;

public class AuthorCheckPresenter
extends BasePresenter<AuthorResultView> {
    private AuthorModel authorModel = new AuthorModel();

    public AuthorCheckPresenter(Context context) {
        super(context);
    }



    private static void ignoreAuthorError(Throwable throwable) throws Exception {

    }

    private static void showAuthorResult(Boolean isAuthor, AuthorResultView view) {
        view.onGetAuthorResult(isAuthor);
    }

    private void onAuthorResult(Boolean isAuthor) throws Exception {
        runOnView(view->showAuthorResult(isAuthor, view));

    }

    public void checkAuthor() {
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(authorModel.getIsAuthor(authCode)
                .subscribe(this::onAuthorResult, AuthorCheckPresenter::ignoreAuthorError));
    }
}
