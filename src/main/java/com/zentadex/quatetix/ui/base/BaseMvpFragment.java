/*
 * Gives a fragment with a presenter the same setup as the plain base fragment: inflate, bind with
 * ButterKnife, then initContentView followed by initData. Here initContentView and getPageName
 * must be supplied by each subclass. Subscriptions collect in one lazily created
 * CompositeDisposable. unSubscribe disposes it and runs in onDestroy, while the view binding is
 * dropped earlier, in onDestroyView.
 */
package com.zentadex.quatetix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatetix.mvp.MvpFragment;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the MVP fragments: inflates getLayoutId(), binds its views, then calls initContentView
 * and initData once the presenter is attached. Subscriptions added through addDisposable end with
 * the fragment.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
    private Unbinder mUnbinder;
    protected CompositeDisposable mDisposable;

    protected abstract String getPageName();

    public abstract int getLayoutId();

    public abstract void initContentView(View view);

    public void initData() {
    }

    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * A subclass may call this early. The disposed CompositeDisposable stays in mDisposable, so
     * later addDisposable calls dispose their subscriptions immediately.
     */
    protected void unSubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first, so whatever MvpFragment does in onViewCreated is done before
        // initContentView and initData.
        super.onViewCreated(view, savedInstanceState);
        initContentView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view references, so the fragment no longer holds the
        // destroyed view hierarchy.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done in onDestroy rather than onDestroyView, so subscriptions survive a view being
        // recreated.
        unSubscribe();
    }
}
