/*
 * Bottom sheet dialogs built on this class inflate a data-binding layout, tint the dialog window
 * for night reading, and collect Rx subscriptions so they can be torn down. The hooks run in this
 * order: onCreate calls initParam, onCreateDialog builds a BottomSheetDialog with getCustomTheme,
 * and onCreateView inflates the layout and attaches the night overlay. Then onViewCreated binds
 * mBinding before calling initView, initListener, initData and initViewObservable, and onStart
 * calls setUpWindow. onDestroyView unbinds mBinding and clears every subscription held in
 * mDisposable.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import app.session.ReadSettings;

/**
 * LayoutId is the binding type that DataBindingUtil.bind returns for the inflated root. V and P
 * are passed straight to the MVP base.
 */
public abstract class BaseBottomSheetDialogFragment<LayoutId extends ViewDataBinding, V extends MvpView, P extends MvpPresenter<V>> extends MvpBottomSheetDialogFragment<V, P> {
    /**
     * 内容视图
     */
    private View mViewContent;

    /**
     * 引入 ViewDataBinding
     */
    protected LayoutId mBinding;

    /**
     * Transparent overlay handed to BrightnessUtils.setNightMode along with the dialog window. It
     * is created only when onCreateView sees both an activity and a dialog, so it can stay null.
     */
    private LinearLayout mNightView;

    protected CompositeDisposable mDisposable;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    //初始化方法 内容布局可使用ViewDataBinding提前设置
    public void initParam() {

    }

    //自定义Theme
    public int getCustomTheme() {
        return R.style.CommentDialogTheme;
    }

    /**
     * Called from onStart, when the dialog already exists, so implementations can read and change
     * getDialog().getWindow(). It runs again each time the fragment restarts.
     */
    public abstract void setUpWindow();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewContent = inflater.inflate(getLayoutId(), container, false);
        // A freshly inflated view with attachToRoot false normally has no parent. The check
        // detaches it if one is present, because a view that still has a parent cannot be returned
        // as the fragment's content.
        ViewGroup parent = (ViewGroup) mViewContent.getParent();
        if (parent != null) {
            parent.removeView(mViewContent);
        }
        // Without an activity or a dialog, no overlay is made and no bus subscription is added.
        if (getActivity() != null && getDialog() != null) {
            mNightView = new LinearLayout(getActivity());
            mNightView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(),mNightView);
            // Re-applies night mode whenever RxBus emits for the key given to observe, reading
            // ReadSettings at event time. The subscription lives in mDisposable until
            // onDestroyView clears it.
            addDisposable(RxBus.getInstance().observe(7).subscribe(rxEvent -> BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(),mNightView)));

        }
        return mViewContent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBinding is still null if onViewCreated never ran, so the null check keeps unbind from
        // failing.
        if (mBinding != null) {
            mBinding.unbind();
        }
        unSubscribe();
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no attached context, the dialog falls back to the application context but keeps the
        // getCustomTheme style.
        if (getContext() == null) {
            return new BottomSheetDialog(QuateTixApplication.getAppContext(), getCustomTheme());
        } else {
            return new BottomSheetDialog(getContext(), getCustomTheme());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpWindow();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding is created first so that initView and the later hooks can use mBinding.
        initViewDataBinding();
        initView();
        initListener();
        initData();
        initViewObservable();
    }

    //初始化控件
    public void initView() {

    }

    //初始化监听器
    public void initListener() {

    }

    //初始化数据
    public void initData() {

    }

    //初始化ViewObservable
    public void initViewObservable() {

    }

    /**
     * 初始化ViewDataBinding
     */
    private void initViewDataBinding() {
        mBinding = DataBindingUtil.bind(mViewContent);
    }

    /**
     * 添加RxBus订阅事件
     */
    protected void addDisposable(Disposable disposable) {
        // The composite is created lazily, so mDisposable stays null until the first subscription
        // is added.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * 显示DialogFragment
     */
    public void showDialog(FragmentManager manager, String tag) {
        // A null manager, or a second call while this instance is added, does nothing. The commit
        // goes through even after state is saved.
        if (manager != null && !isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 解绑
     */
    protected void unSubscribe() {
        //解除订阅
        if (mDisposable != null) {
            // clear disposes the held subscriptions but leaves the composite reusable, so a
            // recreated view can add to it again.
            mDisposable.clear();
        }
    }
}
