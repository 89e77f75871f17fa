package com.zentadex.quatetix.mvpframework.core.lce.impl.animator;

import android.view.View;

/**
 * This class animates the change from loading view to content view and from
 * loading view to error view.
 */
public interface ILceAnimator {

    /**
     * Should show the loadingView and hide the other views.
     */
    void showLoading(View loadingView, View contentView, View errorView);

    /**
     * Should show the errorView and hide the other views.
     */
    void showErrorView(View errorView, View contentView, View loadingView);

    /**
     * Should show the contentView and hide the other views.
     */
    void showContent(View contentView, View loadingView, View errorView);

}
