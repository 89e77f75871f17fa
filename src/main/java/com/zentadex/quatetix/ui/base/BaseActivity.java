/*
 * Abstract QMUIActivity base that gives each screen one fixed setup and teardown sequence.
 * onCreate registers the activity with ActivityStack, inflates getLayoutId(), binds ButterKnife
 * views, runs initData, initContentView and initNavigation in that order, and then fits the status
 * bar and applies night mode. The lifecycle callbacks report getPageName() to MobclickAgent and
 * AppSessionTracker, except while AppConfigManager reports a first app entry. RxJava subscriptions
 * collected through addDisposable live until onDestroy, which unbinds the views, disposes the
 * subscriptions and takes the activity out of ActivityStack.
 */
package com.zentadex.quatetix.ui.base;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.session.AppConfigManager;
import app.session.ReadSettings;

/**
 * activity基类
 * 保存activity，便于统一管理
 */

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Created lazily by addDisposable and disposed, but not set back to null, in onDestroy. RxJava
     * disposes at once any Disposable added to an already disposed composite.
     */
    protected CompositeDisposable mDisposable;
    Unbinder mUnbinder;
    /**
     * A transparent view passed to BrightnessUtils.applyNightMode. The same instance is used for
     * the first call and for every later bus event.
     */
    private LinearLayout mNightView;

    protected void addDisposable(Disposable disposable) {
        if (this.mDisposable == null) {
            this.mDisposable = new CompositeDisposable();
        }
        this.mDisposable.add(disposable);
    }

    /**
     * If the title is null or the layout has no tv_title view, nothing changes. The text is parsed
     * as HTML with flag 0, so tags in the string render as formatting rather than as literal text.
     */
    protected void setTitle(String title) {
        TextView tvTitle = findViewById(R.ViewIds.tv_title);
        if (title != null && tvTitle != null) {
            tvTitle.setText(Html.fromHtml(title, 0));
        }
    }

    /**
     * The name sent to MobclickAgent.onPageStart in onResume and to onPageEnd in onPause.
     */
    protected abstract String getPageName();

    public abstract int getLayoutId();

    public abstract void initContentView();

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(getClass().getName(), "onCreate");
        ActivityStack.pushActivity(this);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and before the init hooks, which may use those views.
        this.setContentView(this.getLayoutId());
        this.mUnbinder = ButterKnife.bind(this);
        // Push startup is skipped while AppConfigManager reports a first app entry. The same check
        // guards the analytics calls in onPause, onResume and onRestart.
        if (!AppConfigManager.getInstance().isFirstEnterApp()) {
            PushAgent.getInstance(this).onAppStart();
        }
        // 初始化逻辑
        this.initData();
        // 初始化View
        this.initContentView();
        this.initNavigation();
        // root_view is optional, but when it is present it must be a ViewGroup. Its first child is
        // passed on to receive the status bar height.
        if (this.findViewById(R.ViewIds.root_view) != null) {
            StatusBarUtils.setDefaultStatusBar(this);
            StatusBarUtils.addStatusBarToHeightAndPadding(this, ((ViewGroup) this.findViewById(R.ViewIds.root_view)).getChildAt(0));
        }
        // 夜间模式
        this.mNightView = new LinearLayout(this);
        this.mNightView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        BrightnessUtils.applyNightMode(this, ReadSettings.getInstance().isNightMode(), this.mNightView);
        // Each bus event of code 7 reapplies the night-mode setting read at that moment. The
        // subscription goes into mDisposable so that onDestroy ends it.
        this.addDisposable(RxBus.getDefault().toObservable(7).subscribe(event -> BrightnessUtils.applyNightMode(this, ReadSettings.getInstance().isNightMode(), mNightView)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug(getClass().getName(), "onDestroy");
        this.mUnbinder.unbind();
        this.unSubscribe();
        this.clearReferences();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is intercepted. It finishes the activity through
        // ActivityNavigator and returns true, so the default back handling never runs, while up
        // events and other keys pass on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityNavigator.finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!AppConfigManager.getInstance().isFirstEnterApp()) {
            MobclickAgent.onPageEnd(this.getPageName());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!AppConfigManager.getInstance().isFirstEnterApp()) {
            AppSessionTracker.getInstance().onAppRestart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppConfigManager.getInstance().isFirstEnterApp()) {
            MobclickAgent.onPageStart(this.getPageName());
            MobclickAgent.onResume(this);
        }
    }

    protected void unSubscribe() {
        if (this.mDisposable != null) {
            this.mDisposable.dispose();
        }
    }

    private void clearReferences() {
        // The activity is finished through ActivityStack while it is still the top entry;
        // otherwise it only leaves the stack.
        if (ActivityStack.getTopActivity() == this) {
            ActivityStack.finishActivity(this);
        } else {
            ActivityStack.removeActivity(this);
        }
    }

    @Override
    protected boolean translucentFull() {
        // Returns true for every subclass through QMUIActivity's translucentFull hook.
        return true;
    }

    /**
     * Called in onCreate after initContentView, so it can use the views prepared there.
     */
    public abstract void initNavigation();
}
