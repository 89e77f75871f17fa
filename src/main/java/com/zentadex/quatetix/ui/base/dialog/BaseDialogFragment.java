/*
 * Plain dialog fragments built on this class inflate their layout once, bind ButterKnife views,
 * apply the night-reading tint to the dialog window, and track Rx subscriptions. onCreateView
 * inflates only on the first call and reuses mViewContent afterwards; it then binds views, calls
 * setUpWindow and attaches the night overlay. onViewCreated runs initData and then initContentView
 * once per instance, guarded by isInit. onDestroyView releases the ButterKnife binding and clears
 * the subscriptions, which the next onCreateView adds again.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.utils.BrightnessUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.session.ReadSettings;

public abstract class BaseDialogFragment extends DialogFragment {
    protected CompositeDisposable mDisposable;
    Unbinder mUnbinder;
    /**
     * Set on the first onViewCreated and never reset, so a recreated view on the same instance
     * skips initData and initContentView.
     */
    private boolean isInit;
    /**
     * Survives view destruction, so a recreated view reuses the same inflated tree and whatever
     * state it holds.
     */
    private View mViewContent;

    private LinearLayout mNightView;


    protected abstract void initContentView(View view);

    protected abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mViewContent == null) {
            mViewContent = inflater.inflate(getLayoutId(), container, false);
        }
        mUnbinder = ButterKnife.bind(this, mViewContent);
        // setUpWindow reads getDialog().getWindow(), which depends on DialogFragment having
        // created the dialog before onCreateView.
        setUpWindow();
        // A reused mViewContent may still sit in the previous dialog's container. Removing it from
        // that parent lets it be returned again.
        ViewGroup parent = (ViewGroup) mViewContent.getParent();
        if (parent != null) {
            parent.removeView(mViewContent);
        }

        mNightView = new LinearLayout(getActivity());
        mNightView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(),mNightView);

        // Re-applies night mode whenever RxBus emits for the key given to observe, reading
        // ReadSettings each time. The subscription is cleared in onDestroyView.
        addDisposable(RxBus.getInstance().observe(7).subscribe(rxEvent -> BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(),mNightView)));
        return mViewContent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is assigned on every onCreateView, so it is set whenever a view was created.
        mUnbinder.unbind();
        unSubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //避免重复初始化
        if (!isInit) {
            isInit = true;
            // Here initData runs before initContentView receives the root view, unlike the MVP
            // dialog bases.
            initData();
            initContentView(mViewContent);
        }

    }

    protected void initData() {
    }

    /**
     * By default, on API 28 (P) and later, this passes the window's layout params to
     * WindowCutoutUtils with the short-edges cutout mode. Subclasses that override it should call
     * super to keep that.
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

        // Returns early while this instance's dialog is showing, so a repeated call does not add
        // it again. A null manager does nothing, and the commit is allowed after state is saved.
        if (getDialog() != null && getDialog().isShowing()) {
            return;
        }

        if (manager != null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 添加RxBus订阅事件
     */
    protected void addDisposable(Disposable disposable) {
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
}
