/*
 * A presenter for EmptyMvpView that adds nothing to BasePresenter.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.contract.EmptyMvpView;

public class EmptyPresenter extends BasePresenter<EmptyMvpView> {

    public EmptyPresenter(Context context) {
        super(context);
    }
}
