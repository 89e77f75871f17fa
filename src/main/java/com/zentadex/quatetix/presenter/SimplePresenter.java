/*
 * A presenter for BaseMvpView with no behaviour beyond BasePresenter's.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.contract.BaseMvpView;

public class SimplePresenter extends BasePresenter<BaseMvpView> {

    public SimplePresenter(Context context) {
        super(context);
    }
}
