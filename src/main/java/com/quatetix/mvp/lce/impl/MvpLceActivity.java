package com.quatetix.mvp.lce.impl;

import app.mvp.DataView;

import com.quatetix.mvp.MvpActivity;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.lce.LceHelper;
import com.zentadex.quatetix.R;

/**
 * An Activity that loads its model M and switches between its loading, content and error views;
 * a tap on the error view loads again.
 */
public abstract class MvpLceActivity<M, V extends DataView<M>, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements DataView<M> {
    protected LceHelper lce;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        lce = new LceHelper(getWindow().getDecorView(), R.id.loadingView, R.id.contentView, R.id.errorView);
        lce.setOnErrorClick(v -> onErrorViewClicked());
    }

    /** A tap on the error view: loads again. */
    protected void onErrorViewClicked() {
        loadData(false);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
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
