package com.quatetix.mvp.viewstate.lce;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.mvp.DataView;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.lce.impl.MvpLceFragment;

/**
 * An LCE fragment that remembers what it showed. Once its view is made and set up the first time,
 * it loads; when its view is made again (back from the back stack or a pager) the remembered state
 * is shown.
 */
public abstract class MvpLceViewStateFragment<M, V extends DataView<M>, P extends MvpPresenter<V>>
        extends MvpLceFragment<M, V, P> {
    protected LceViewState<M, V> viewState;

    public abstract LceViewState<M, V> createViewState();

    /** The data shown now, kept with the content state. */
    public abstract M getData();

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewState == null) {
            viewState = createViewState();
            loadData(false);
        } else {
            viewState.apply((V) this, true);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        if (viewState != null) {
            viewState.setStateShowLoading(pullToRefresh);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        if (viewState != null) {
            viewState.setStateShowContent(getData());
        }
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        super.showError(error, pullToRefresh);
        if (viewState != null) {
            viewState.setStateShowError(error, pullToRefresh);
        }
    }
}
