/*
 * Asks the author model whether the logged-in user is an author, passing the current auth code. It
 * hands the Boolean answer to the view. Failures are dropped, so the view gets no call on error.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.AuthorModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IAuthorIndexView;

public class AuthorIndexPresenter extends BasePresenter<IAuthorIndexView> {

    private AuthorModel mAuthorModel;

    public AuthorIndexPresenter(Context context) {
        super(context);
        mAuthorModel = new AuthorModel(context);
    }

    public void getIsAuthor() {
        mAuthorModel.getIsAuthor(LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object entity) {
                // The listener is raw, so this cast is checked only at run time; a non-Boolean
                // entity throws ClassCastException.
                getView().onGetAuthorResult((Boolean) entity);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
