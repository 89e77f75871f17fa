package com.quatetix.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import com.qmuiteam.qmui.arch.QMUIActivity;

import com.quatetix.mvp.delegate.MvpDelegateOwner;

/**
 * Activity (a QMUIActivity, like the app's other screens) that creates its presenter in onCreate,
 * attaches itself as the view, and detaches and destroys the presenter in onDestroy.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends QMUIActivity
        implements MvpView, MvpDelegateOwner<V, P> {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(getMvpView());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }
}
