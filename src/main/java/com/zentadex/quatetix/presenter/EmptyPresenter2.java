/*
 * Presenter for EmptyMvpView2 that adds no behaviour of its own and only passes the context to
 * BasePresenter.
 */
package com.zentadex.quatetix.presenter;

import app.contract.EmptyMvpView2;

import android.content.Context;

public class EmptyPresenter2 extends BasePresenter<EmptyMvpView2> {
    public EmptyPresenter2(Context context) {
        super(context);
    }
}
