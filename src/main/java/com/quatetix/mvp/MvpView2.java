package com.quatetix.mvp;

/**
 * The view side that the app's presenters are typed on (Activity, Fragment, dialog or layout).
 */
public interface MvpView2 extends MvpView {
}
