package com.quatetix.mvp;

/**
 * A presenter base whose view actions may wait for the view: MvpBasePresenter's onceViewAttached
 * queue.
 */
public class MvpQueuingBasePresenter<V extends MvpView> extends MvpBasePresenter<V> {
}
