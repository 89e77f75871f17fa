package com.zentadex.quatetix.mvpframework.base.view;

import com.quatetix.mvp.MvpView2;

/**
 * The view contract of the mvpframework screens; the app's presenters take it as an MvpView2.
 */
public interface MvpView extends MvpView2 {
}
