/*
 * Base for load-content-error screens built on MvpLceActivity, where M is the model delivered to a
 * DataView. onCreate follows the same sequence as the plain activity base: ActivityStack
 * registration, layout inflation, ButterKnife binding, then initData, initContentView and
 * initNavigation, followed by status bar fitting and night mode. It also binds the tv_error
 * TextView and fills it from the thrown error in showError. Push startup, MobclickAgent page
 * tracking and AppSessionTracker restarts run without any first-entry check. onDestroy unbinds the
 * views, disposes the subscriptions and removes or finishes the activity in ActivityStack.
 */
package com.zentadex.quatetix.ui.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.mvp.DataView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.utils.AppSessionTracker;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.lce.impl.MvpLceActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.session.ReadSettings;

public abstract class BaseMvpLceActivity<M, V extends DataView<M>, P extends MvpPresenter<V>> extends MvpLceActivity<M, V, P> {

    protected CompositeDisposable mDisposable;
    /**
     * Bound by ButterKnife in onCreate. Every subclass layout must contain a TextView with id
     * tv_error, or the binding throws.
     */
    @BindView(R.ViewIds.tv_error)
    TextView mErrorTv;
    Unbinder mUnbinder;
    private LinearLayout mNightView;

    protected void addDisposable(Disposable disposable) {
        if (this.mDisposable == null) {
            this.mDisposable = new CompositeDisposable();
        }
        this.mDisposable.add(disposable);
    }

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
        this.setContentView(this.getLayoutId());
        // Must follow setContentView, because tv_error is looked up in the layout that was just
        // set.
        this.mUnbinder = ButterKnife.bind(this);
        // Runs on every creation, without the first-entry check that the other activity bases
        // apply.
        PushAgent.getInstance(this).onAppStart();
        // 初始化逻辑
        this.initData();
        // 初始化View
        this.initContentView();
        this.initNavigation();
        // root_view is optional. When it is present, it must be a ViewGroup whose first child
        // receives the status bar height.
        if (this.findViewById(R.ViewIds.root_view) != null) {
            StatusBarUtils.setDefaultStatusBar(this);
            StatusBarUtils.addStatusBarToHeightAndPadding(this, ((ViewGroup) this.findViewById(R.ViewIds.root_view)).getChildAt(0));
        }
        // 夜间模式
        this.mNightView = new LinearLayout(this);
        this.mNightView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        BrightnessUtils.applyNightMode(this, ReadSettings.getInstance().isNightMode(), this.mNightView);
        // Reapplies the current night-mode setting on each bus event of code 7. onDestroy disposes
        // this subscription through mDisposable.
        this.addDisposable(RxBus.getDefault().toObservable(7).subscribe(integer -> BrightnessUtils.applyNightMode(BaseMvpLceActivity.this, ReadSettings.getInstance().isNightMode(), mNightView)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug(getClass().getName(), "onDestroy");
        // mUnbinder was set in onCreate. Unbinding clears mErrorTv, so showError must not run
        // after this point.
        this.mUnbinder.unbind();
        this.unSubscribe();
        this.clearReferences();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consumes only the back key's down event and finishes through ActivityNavigator.
            // Everything else reaches super.
            ActivityNavigator.finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getPageName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppSessionTracker.getInstance().onAppRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getPageName());
        MobclickAgent.onResume(this);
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
    public void showError(Throwable e, boolean pullToRefresh) {
        // super.showError runs first, and then tv_error receives the text. A ResponseThrowable's
        // text is read from its message field, while any other error uses getMessage(), which may
        // be null. e must not be null, because null fails the instanceof test and then reaches
        // e.getMessage().
        super.showError(e, pullToRefresh);
        if (e instanceof RetrofitException.ResponseThrowable) {
            mErrorTv.setText(((RetrofitException.ResponseThrowable) e).message);
        } else {
            mErrorTv.setText(e.getMessage());
        }
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    /**
     * Runs in onCreate after initContentView and before the status bar and night-mode setup.
     */
    public abstract void initNavigation();
}
