/*
 * MVP version of the activity base, built on MvpActivity with view type V and presenter type P.
 * onCreate registers with ActivityStack, inflates getLayoutId(), binds ButterKnife views, and then
 * runs initData, initNavigation and initContentView in that order, so navigation is set up before
 * content. Push startup waits until AppConfigManager leaves its first-entry state, but the
 * MobclickAgent and AppSessionTracker calls run on every pause, resume and restart. onDestroy
 * unbinds the views, disposes the subscriptions from addDisposable and finishes the activity
 * through ActivityStack.
 */
package com.zentadex.quatetix.ui.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.utils.AppSessionTracker;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.quatetix.mvp.MvpActivity;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.session.AppConfigManager;
import app.session.ReadSettings;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> {
    Unbinder mUnbinder;
    /**
     * Created on the first addDisposable call. After onDestroy disposes it, RxJava disposes any
     * further additions immediately.
     */
    protected CompositeDisposable mDisposable;
    private LinearLayout mNightView;

    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    protected abstract String getPageName();

    public abstract void initContentView();

    public abstract int getLayoutId();

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(getClass().getName(), "onCreate");
        ActivityStack.pushActivity(this);
        // setContentView has to come before ButterKnife.bind so that the bound ids exist in the
        // view tree.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        if (!AppConfigManager.getInstance().isFirstEnterApp()) {
            PushAgent.getInstance(this).onAppStart();
        }
        // 初始化逻辑
        initData();
        // Here initNavigation runs before initContentView, so navigation setup cannot depend on
        // views prepared in initContentView.
        initNavigation();
        // 初始化View
        initContentView();
        // root_view, when present, must be a ViewGroup. Its first child receives the status bar
        // height as padding.
        if (findViewById(R.ViewIds.root_view) != null) {
            StatusBarUtils.setDefaultStatusBar(this);
            StatusBarUtils.addStatusBarToHeightAndPadding(this, ((ViewGroup) findViewById(R.ViewIds.root_view)).getChildAt(0));
        }
        // 夜间模式
        mNightView = new LinearLayout(this);
        mNightView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        BrightnessUtils.applyNightMode(this, ReadSettings.getInstance().isNightMode(), mNightView);
        // Every bus event of code 7 reapplies night mode on the same mNightView, using the setting
        // current at that moment.
        addDisposable(RxBus.getDefault().toObservable(7).subscribe(integer -> {
            BrightnessUtils.applyNightMode(BaseMvpActivity.this, ReadSettings.getInstance().isNightMode(), mNightView);
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug(getClass().getName(), "onDestroy");
        mUnbinder.unbind();
        unSubscribe();
        clearReferences();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The down event of the back key finishes through ActivityNavigator and is consumed. Every
        // other key event goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityNavigator.finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // There is no first-entry check here, so page end and pause are reported from the very
        // first launch.
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every restart, with no first-entry check.
        AppSessionTracker.getInstance().onAppRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);
    }

    protected void unSubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void clearReferences() {
        // Always finishes through ActivityStack, whether or not this activity is still the top
        // entry.
        ActivityStack.finishActivity(this);
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    public abstract void initNavigation();
}
