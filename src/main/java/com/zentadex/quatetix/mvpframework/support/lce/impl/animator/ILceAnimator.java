/*
 * Strategy for moving between the loading, content and error views; each method is handed all
 * three views.
 */
package com.zentadex.quatetix.mvpframework.support.lce.impl.animator;

import android.view.View;

public interface ILceAnimator {
    void showLoading(View loadingView, View contentView, View errorView);

    void showContent(View loadingView, View contentView, View errorView);

    void showErrorView(View loadingView, View contentView, View errorView);
}
