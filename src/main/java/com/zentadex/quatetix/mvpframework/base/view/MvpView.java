package com.zentadex.quatetix.mvpframework.base.view;

/**
 * The view contract of the mvpframework screens; the app's presenters take it as a
 * com.quatetix.mvp.MvpView.
 */
public interface MvpView extends com.quatetix.mvp.MvpView {
}
