/*
 * Base for load-content-error fragments built on MvpLceFragment that keeps one content view for
 * the fragment's whole life. onCreateView inflates getLayoutId() and calls initNavigation only the
 * first time, but rebinds ButterKnife views on every call. onViewCreated runs initContentView and
 * initData once per instance. showError writes the error text into tv_error, loadData records
 * whether the load was a pull to refresh, and page visits are reported to MobclickAgent.
 * Subscriptions collected by addDisposable last until onDestroy, even across a destroyed and
 * recreated view.
 */
package com.zentadex.quatetix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mvp.DataView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.lce.impl.MvpLceFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpLceFragment<M, V extends DataView<M>, P extends MvpPresenter<V>> extends MvpLceFragment<M, V, P> {
    @BindView(R.ViewIds.tv_error)
    TextView mErrorTv;
    Unbinder mUnbinder;
    protected CompositeDisposable mDisposable;
    /**
     * Inflated once and returned again each time the fragment's view is recreated, so the widget
     * state inside it is kept.
     */
    private View viewContent;
    private boolean isInit;
    private boolean isPullToRefresh;

    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    protected abstract String getPageName();

    public abstract void initContentView(View view);

    public abstract int getLayoutId();

    public void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isInit) {
            isInit = true;
            // viewContent is the same view that onCreateView returned, so it matches the view
            // argument.
            initContentView(viewContent);
            initData();
        }
    }

    public boolean isPullToRefresh() {
        return isPullToRefresh;
    }

    /**
     * Only records the flag read by isPullToRefresh. An override keeps that flag current only if
     * it calls super.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        isPullToRefresh = pullToRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewContent == null) {
            viewContent = inflater.inflate(getLayoutId(), container, false);
            initNavigation(viewContent);
        }
        // Binding runs on every onCreateView and produces a fresh Unbinder for onDestroyView to
        // release. Reusing one Unbinder would throw on its second unbind.
        mUnbinder = ButterKnife.bind(this, viewContent);
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        // A reused view may still be attached to the container from last time. Android refuses to
        // add a view that already has a parent, so it is detached first.
        if (parent != null) {
            parent.removeView(viewContent);
        }
        return viewContent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal follows the fragment, not its view, so subscriptions keep running between
        // onDestroyView and a later onCreateView.
        unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    protected void unSubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        if (e instanceof RetrofitException.ResponseThrowable) {
            // The text comes from a ResponseThrowable's message field, and from getMessage() for
            // any other error. e must not be null.
            mErrorTv.setText(((RetrofitException.ResponseThrowable) e).message);
        } else {
            mErrorTv.setText(e.getMessage());
        }
    }

    public abstract void initNavigation(View contentView);
}
