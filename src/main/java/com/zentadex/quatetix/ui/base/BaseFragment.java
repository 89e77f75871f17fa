/*
 * Lets a plain fragment build its view and load data in a fixed order: onCreateView inflates the
 * layout and binds views, and onViewCreated then calls initContentView before initData, so views
 * exist when data arrives. The view binding and the subscriptions end at different times. The
 * binding is released in onDestroyView, when the view goes. Subscriptions are disposed in
 * onDestroy, so they outlive a view that is recreated while the fragment stays.
 */
package com.zentadex.quatetix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the plain fragments: inflates getLayoutId(), binds its views, then calls
 * initContentView and initData. Subscriptions added through addDisposable end with the fragment.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;
    protected CompositeDisposable mDisposable;

    public abstract int getLayoutId();

    /**
     * Defaults to the runtime subclass's simple name, so each subclass gets its own name without
     * overriding.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    public void initContentView(View view) {
    }

    public void initData() {
    }

    protected void addDisposable(Disposable disposable) {
        // Created on first use, so a fragment that never subscribes never allocates one.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields when the view is
        // destroyed.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContentView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once disposed, the same CompositeDisposable stays in the field, and RxJava disposes
        // anything added to it later at once.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
