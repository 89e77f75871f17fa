/*
 * Load/content/error dialog fragments built on this class set up their view like the other dialog
 * bases: the layout is inflated once and reused, ButterKnife binds views, setUpWindow runs, and
 * RxBus events re-apply night mode. onViewCreated runs initContentView and then initData once per
 * instance. loadData records the pull-to-refresh flag for subclasses, and showError lets the LCE
 * base switch state and then writes the error text into mErrorTv. onDestroyView unbinds the views
 * and clears the subscriptions.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.lce.impl.MvpLceDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.mvp.DataView;
import app.session.ReadSettings;

public abstract class BaseMvpLceDialogFragment<M, V extends DataView<M>, P extends MvpPresenter<V>> extends MvpLceDialogFragment<M, V, P> {
    protected CompositeDisposable mDisposable;
    Unbinder mUnbinder;
    /**
     * Required binding from R.id.tv_error, so every layout returned by getLayoutId must contain
     * that TextView. It is nulled on unbind.
     */
    @BindView(R.id.tv_error)
    TextView mErrorTv;
    private boolean isInit;
    /**
     * Holds the argument of the most recent loadData call. It starts false.
     */
    private boolean isPullToRefresh;
    private View viewContent;
    private LinearLayout mNightView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once per instance and reused after onDestroyView.
        if (viewContent == null) {
            viewContent = inflater.inflate(getLayoutId(), container, false);
        }
        mUnbinder = ButterKnife.bind(this, viewContent);
        setUpWindow();
        // A reused view may still be inside the old container, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        if (parent != null) {
            parent.removeView(viewContent);
        }

        mNightView = new LinearLayout(getActivity());
        mNightView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(), mNightView);

        // Re-applies night mode on each RxBus event for this key. The subscription is cleared in
        // onDestroyView.
        addDisposable(RxBus.getInstance().observe(7).subscribe(rxEvent -> BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(), mNightView)));
        return viewContent;
    }

    protected abstract void initContentView(View view);

    protected abstract int getLayoutId();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //避免重复初始化
        if (!isInit) {
            isInit = true;
            // Views are prepared before initData runs; isInit keeps both from repeating for a
            // recreated view.
            initContentView(viewContent);
            initData();

        }

    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        unSubscribe();
    }

    /**
     * By default, on API 28 and later, this hands the window's layout params to WindowCutoutUtils
     * with the short-edges cutout mode.
     */
    protected void setUpWindow() {
        WindowManager.LayoutParams params =
                getDialog().getWindow().getAttributes();
        //设置异型屏使用
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            WindowCutoutUtils.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }



    }


    /**
     * 显示DialogFragment
     */
    public void showDialog(FragmentManager manager, String tag) {
        if (manager != null) {

            // Skips the add when this instance is already added, or when any fragment already
            // holds the same tag. Two instances sharing a tag are therefore never added together.
            if (isAdded() || manager.findFragmentByTag(tag) != null) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 添加RxBus订阅事件
     */
    protected void addDisposable(Disposable disposable) {
        // mDisposable is created lazily on the first add.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * 解绑
     */
    protected void unSubscribe() {
        //解除订阅
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        this.isPullToRefresh = pullToRefresh;
    }

    protected boolean isPullToRefresh() {
        return isPullToRefresh;
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The base call switches the LCE state first. A ResponseThrowable shows its own message
        // field; any other throwable shows getMessage.
        super.showError(e, pullToRefresh);
        if (e instanceof RetrofitException.ResponseThrowable) {
            mErrorTv.setText(((RetrofitException.ResponseThrowable) e).message);
        } else {
            mErrorTv.setText(e.getMessage());
        }
    }
}
