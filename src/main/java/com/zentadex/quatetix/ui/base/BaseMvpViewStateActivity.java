/*
 * Base activity for MVP view-state screens that runs a fixed start-up and tear-down around the
 * subclass hooks. onCreate pushes the activity onto ActivityStack, inflates getLayoutId(), binds
 * views with ButterKnife, then calls initContentView, initNavigation and initData in that order,
 * so all three can use bound views. It then pads for the status bar when the layout has root_view,
 * and applies night mode through an overlay view, re-applying it on each RxBus event from
 * toObservable(7). onDestroy unbinds, disposes the shared CompositeDisposable and takes the
 * activity off the stack, while onResume and onPause report getPageName() to MobclickAgent.
 */
package com.zentadex.quatetix.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;
import com.quatetix.mvp.viewstate.MvpViewStateActivity;
import com.quatetix.mvp.viewstate.MvpViewState;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import app.session.ReadSettings;

public abstract class BaseMvpViewStateActivity<V extends MvpView, P extends MvpPresenter<V>, VS extends MvpViewState<V>>
        extends MvpViewStateActivity<V, P, VS> {
    /**
     * Set in onCreate and released in onDestroy without a null check, so onDestroy relies on
     * onCreate having reached the bind step.
     */
    private Unbinder mUnbinder;
    /**
     * Overlay handed to BrightnessUtils.applyNightMode; it starts with the transparent color and
     * the same instance is reused by every later night-mode update.
     */
    private LinearLayout mNightView;
    /**
     * Created lazily by addDisposable and disposed by unSubscribe in onDestroy; stays null for a
     * subclass that never subscribes.
     */
    protected CompositeDisposable mDisposable;

    /**
     * The activity is finished through the stack while it is still the top entry; otherwise it
     * only leaves the stack.
     */
    private void clearReferences() {
        // The comparison is by reference, so only this exact instance being on top takes the
        // finish path.
        Activity currentActivity = ActivityStack.getTopActivity();
        Activity thisActivity = this;
        if (currentActivity == thisActivity)
            ActivityStack.finishActivity(thisActivity);
        else
            ActivityStack.removeActivity(thisActivity);
    }

    /**
     * Every subscription added here is disposed together in onDestroy; the composite is allocated
     * only on first use.
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) mDisposable = new CompositeDisposable();
        mDisposable.add(disposable);
    }

    //初始化UI
    public abstract void initContentView();

    //初始化导航
    public abstract void initNavigation();

    //初始化数据
    public void initData() {

    }

    /**
     * The same string is sent to onPageStart in onResume and onPageEnd in onPause, so it should
     * not change while the page is shown or the two calls will not pair up.
     */
    protected abstract String getPageName();

    /**
     * Inflated in onCreate before ButterKnife binds, so every bound view must exist in this
     * layout.
     */
    public abstract int getLayoutId();

    @Override
    protected boolean translucentFull() {
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(getClass().getName(), "onCreate");
        // Pushed before any init hook runs; clearReferences undoes this in onDestroy.
        ActivityStack.pushActivity(this);

        setContentView(getLayoutId());
        // Binding must follow setContentView because ButterKnife looks up views in the inflated
        // layout; the three init hooks after it depend on those bound fields.
        mUnbinder = ButterKnife.bind(this);
        initContentView();
        initNavigation();
        initData();

        // 初始化沉浸状态栏
        if (findViewById(R.id.root_view) != null) {
            // Only layouts containing root_view get the status-bar treatment, and it is applied to
            // that view's first child after the init hooks have run.
            StatusBarUtils.setDefaultStatusBar(this);
            StatusBarUtils.addStatusBarToHeightAndPadding(this, ((ViewGroup) findViewById(R.id.root_view)).getChildAt(0));
        }

        // 初始化夜间模式
        mNightView = new LinearLayout(this);
        mNightView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Applied once with the current setting; the subscription below re-reads ReadSettings on
        // each event rather than using the event's payload.
        BrightnessUtils.applyNightMode(this, ReadSettings.getInstance().isNightMode(), mNightView);
        addDisposable(RxBus.getDefault().toObservable(7).subscribe(event ->
                BrightnessUtils.applyNightMode(BaseMvpViewStateActivity.this, ReadSettings.getInstance().isNightMode(), mNightView)));
    }

    @Override
    protected void onDestroy() {
        // Tear-down order: unbind views, then dispose subscriptions so no night-mode callback
        // touches the overlay, then remove the activity from the stack.
        super.onDestroy();
        LogUtils.debug(getClass().getName(), "onDestroy");
        mUnbinder.unbind();
        unSubscribe();
        clearReferences();
    }

    /**
     * Protected so a subclass can dispose earlier; after dispose the field stays non-null, and a
     * disposed CompositeDisposable disposes anything added later at once, so addDisposable does
     * not start a fresh composite.
     */
    protected void unSubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on ACTION_DOWN and routed through ActivityNavigator instead of
        // the default back handling; returning true stops the platform from also acting on it.
        // Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityNavigator.finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter) {
        // A single matching action rejects the whole filter: a filter with ACTION_PACKAGE_ADDED
        // and ACTION_SCREEN_ON registers nothing and returns null, so the receiver gets neither
        // broadcast. Null is also what a successful call returns when no sticky intent matches, so
        // callers cannot tell the two apart.
        for (int i = 0; i < filter.countActions(); i++) {
            String action = filter.getAction(i);

            // 检查是否是应用安装/卸载相关的广播
            if (Objects.equals(action, Intent.ACTION_PACKAGE_ADDED) ||
                    Objects.equals(action, Intent.ACTION_PACKAGE_REMOVED) ||
                    action == Intent.ACTION_PACKAGE_REPLACED ||
                    Objects.equals(action, Intent.ACTION_MY_PACKAGE_REPLACED)) {
                // 拦截这些广播的注册
                LogUtils.debug("ReceiverTracking", "拦截注册安装/卸载监听: " + receiver);
                return null;
            }
        }
        // 对于其他广播，正常注册
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter, int flags) {
        for (int i = 0; i < filter.countActions(); i++) {
            String action = filter.getAction(i);

            // 检查是否是应用安装/卸载相关的广播
            if (Objects.equals(action, Intent.ACTION_PACKAGE_ADDED) ||
                    Objects.equals(action, Intent.ACTION_PACKAGE_REMOVED) ||
                    action == Intent.ACTION_PACKAGE_REPLACED ||
                    Objects.equals(action, Intent.ACTION_MY_PACKAGE_REPLACED)) {
                // 拦截这些广播的注册
                LogUtils.debug("ReceiverTracking", "拦截注册安装/卸载监听: " + receiver);
                return null;
            }
        }
        // 对于其他广播，正常注册
        return super.registerReceiver(receiver, filter, flags);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported before the session pause, mirroring the order used in onResume.
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fires only when the activity comes back from stopped, not on first creation.
        AppSessionTracker.getInstance().onActivityRestarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);
    }
}
