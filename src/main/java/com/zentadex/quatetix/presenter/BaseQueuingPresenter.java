/*
 * Extends the queuing MVP presenter with an Android Context and a CompositeDisposable that is
 * created on first use. Subclasses register RxJava subscriptions through addDisposable, and
 * destroy runs the parent's teardown first and then disposes all of them.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.quatetix.mvp.MvpQueuingBasePresenter;
import com.quatetix.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseQueuingPresenter<V extends MvpView> extends MvpQueuingBasePresenter<V> {

    private Context mContext;

    protected CompositeDisposable compositeDisposable;

    public BaseQueuingPresenter(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later right away, so
     * addDisposable after destroy cancels the subscription at once.
     */
    protected void disposeAll() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        disposeAll();
    }

}
