package com.quatetix.mvp.viewstate;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quatetix.mvp.MvpActivity;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

/**
 * An Activity with a view state: created once its views are set up, and put on them then (a new
 * state shows its defaults).
 */
public abstract class MvpViewStateActivity<V extends MvpView, P extends MvpPresenter<V>, VS extends MvpViewState<V>>
        extends MvpActivity<V, P> {
    protected VS viewState;

    public abstract VS createViewState();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        boolean retained = viewState != null;
        if (!retained) {
            viewState = createViewState();
        }
        viewState.apply(getMvpView(), retained);
    }

    public VS getViewState() {
        return viewState;
    }
}
