package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.quatetix.mvp.MvpBasePresenter;
import com.quatetix.mvp.MvpView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that holds a strong reference to its Context and owns the RxJava subscriptions started
 * through addDisposable.
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {
    private Context context;
    protected CompositeDisposable compositeDisposable2;

    public BasePresenter(Context context) {
        this.context = context;
    }


    @Override
    public void destroy() {
        super.destroy();
        // Once the composite is disposed, anything later added through addDisposable is disposed
        // at once, so nothing started after destroy keeps running.
        disposeAll();
    }

    protected void addDisposable(Disposable disposable){
        // The composite is created on first use, so a presenter that never subscribes allocates
        // none.
        if (compositeDisposable2 == null) {
            compositeDisposable2 = new CompositeDisposable();
        }
        compositeDisposable2.add(disposable);
    }

    /**
     * Hands a model's request on to a result listener, the form the earlier presenters take results in;
     * the listeners use the view, so a reply that comes after the view has left is dropped.
     */
    @SuppressWarnings("unchecked")
    protected void request(Single<?> single, OnHttpResultListener listener) {
        addDisposable(single.subscribe(result -> {
            if (isViewAttached()) {
                listener.onResult(result);
            }
        }, error -> {
            if (isViewAttached()) {
                listener.onError(error);
            }
        }));
    }

    public Context getContext() {
        return context;
    }

    protected void disposeAll(){
        // Null means nothing was ever added, so there is nothing to dispose.
        if (compositeDisposable2 != null) {
            compositeDisposable2.dispose();
        }
    }
}
