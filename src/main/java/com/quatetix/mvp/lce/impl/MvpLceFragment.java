/*
 * Gives a fragment LCE view switching keyed to its own view: the helper is built from that view in
 * onViewCreated, and showLoading, showContent and showError pass through to it.
 */
package com.quatetix.mvp.lce.impl;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.mvp.DataView;

import com.quatetix.mvp.MvpFragment;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.lce.LceHelper;
import com.zentadex.quatetix.R;

/**
 * A Fragment that loads its model M and switches between its loading, content and error views; a
 * tap on the error view loads again.
 */
public abstract class MvpLceFragment<M, V extends DataView<M>, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements DataView<M> {
    protected LceHelper lce;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set up ahead of super.onViewCreated so any show call the superclass makes in it is not
        // lost.
        lce = new LceHelper(view, R.id.loadingView, R.id.contentView, R.id.errorView);
        // Retry passes false, a full load rather than a pull to refresh.
        lce.setOnErrorClick(v -> loadData(false));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Until onViewCreated has run lce is null and the call is dropped.
        if (lce != null) {
            lce.showLoading(pullToRefresh);
        }
    }

    @Override
    public void showContent() {
        if (lce != null) {
            lce.showContent();
        }
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        if (lce != null) {
            lce.showError(error, pullToRefresh);
        }
    }
}
