/*
 * Base presenter that holds its Context only through a WeakReference and collects RxJava
 * subscriptions in one CompositeDisposable, which is disposed on destroy after the parent's
 * destroy.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.quatetix.mvp.MvpBasePresenter;
import com.quatetix.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class WeakContextPresenter<V extends MvpView> extends MvpBasePresenter<V> {
    private WeakReference<Context> contextRef;
    protected CompositeDisposable compositeDisposable;

    public WeakContextPresenter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }


    @Override
    public void destroy() {
        super.destroy();
        disposeAll();
    }

    protected void addDisposable(Disposable disposable){
        // The composite is created on the first addition. After destroy it stays disposed, so
        // CompositeDisposable disposes any later addition at once.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public Context getContext() {
        // Returns null once the Context has been garbage collected, so callers must check the
        // result.
        return contextRef.get();
    }

    protected void disposeAll(){
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
