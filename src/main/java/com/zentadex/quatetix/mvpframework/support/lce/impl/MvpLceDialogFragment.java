/*
 * Dialog fragment that adds loading, content and error switching by forwarding every MvpLceView
 * call to one MvpLceViewImpl. That helper is created and bound to the fragment's view in
 * onViewCreated, after the base class has passed the view to its MVP delegate. A tap on the error
 * view calls onErrorClick, which by default reloads without pull-to-refresh.
 */
package com.zentadex.quatetix.mvpframework.support.lce.impl;

import android.os.Bundle;
import android.view.View;

import com.zentadex.quatetix.mvpframework.base.presenter.MvpPresenter;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.mvpframework.support.lce.impl.animator.ILceAnimator;
import com.zentadex.quatetix.mvpframework.support.view.dialog.MvpDialogFragment;

public abstract class MvpLceDialogFragment<M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpDialogFragment<V, P> implements MvpLceView<M> {
    private MvpLceViewImpl<M> lceViewImpl;

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper outlives view recreation, since the field is never cleared; only its binding
        // to the new view is redone each time onViewCreated runs.
        if (lceViewImpl == null) {
            lceViewImpl = new MvpLceViewImpl<>();
        }
        initLceView(view);
    }

    private void initLceView(View view) {
        lceViewImpl.initLceView(view);
        lceViewImpl.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorClick();
            }
        });
    }

    /**
     * Only valid once onViewCreated has run, since lceViewImpl is null until then and this call
     * would throw NullPointerException.
     */
    public void setLceAnimator(ILceAnimator lceAnimator) {
        lceViewImpl.setLceAnimator(lceAnimator);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        lceViewImpl.showLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        lceViewImpl.showContent();
    }

    @Override
    public void showError() {
        lceViewImpl.showError();
    }

    @Override
    public void bindData(M data) {
        lceViewImpl.bindData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        lceViewImpl.loadData(pullToRefresh);
    }

    /**
     * Subclasses can override this to change what a tap on the error view does.
     */
    public void onErrorClick() {
        loadData(false);
    }
}
