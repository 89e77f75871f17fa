package com.quatetix.mvp.delegate;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

/**
 * What an MVP delegate needs from the screen that owns it.
 */
public interface MvpDelegateOwner<V extends MvpView, P extends MvpPresenter<V>> {

    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();
}
