/*
 * MVP dialog fragments built on this class inflate their layout once, bind ButterKnife views, tint
 * the window for night reading, and track Rx subscriptions. onCreateView reuses mViewContent
 * across view recreation, binds views, calls setUpWindow and subscribes to RxBus to re-apply night
 * mode. onViewCreated runs initContentView and then initData once per instance. onDestroyView
 * unbinds, clears the subscriptions, and then removes the fragment from the hosting activity's
 * fragment manager, which lets a later showDialog pass its isAdded check.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.quatetix.mvp.MvpDialogFragment;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.session.ReadSettings;

public abstract class BaseMvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialogFragment<V, P> {
    protected CompositeDisposable mDisposable;
    Unbinder mUnbinder;
    /**
     * Set once on the first onViewCreated and never cleared, so the setup hooks do not run again
     * for a recreated view.
     */
    private boolean isInit;
    /**
     * Reused across view recreation; onCreateView inflates only when this is null.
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
        // setUpWindow needs the dialog, which DialogFragment creates before onCreateView.
        setUpWindow();
        // A reused view may still be attached to the old dialog's container. Detaching it lets it
        // be returned again as content.
        ViewGroup parent = (ViewGroup) mViewContent.getParent();
        if (parent != null) {
            parent.removeView(mViewContent);
        }

        mNightView = new LinearLayout(getActivity());
        mNightView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(),mNightView);

        // Night mode is re-applied on each RxBus event for this key; mDisposable holds the
        // subscription until onDestroyView.
        addDisposable(RxBus.getInstance().observe(7).subscribe(rxEvent -> BrightnessUtils.setNightMode(getDialog().getWindow(), ReadSettings.getInstance().isNightMode(),mNightView)));
        return mViewContent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        unSubscribe();
        // The fragment removes itself through the activity's support FragmentManager, allowing
        // state loss. requireActivity throws if no activity is attached at this point.
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //避免重复初始化
        if (!isInit) {
            isInit = true;
            // Views are set up before initData, so initData can fill them in.
            initContentView(mViewContent);
            initData();
        }

    }

    protected void initData() {
    }

    /**
     * By default, on API 28 and later, this passes the window's layout params to WindowCutoutUtils
     * with the short-edges cutout mode. Overrides should call super to keep it.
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
        // A second call while this instance is added (e.g. a quick double tap) does nothing.
        if (manager != null && !isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 添加RxBus订阅事件
     */
    protected void addDisposable(Disposable disposable) {
        // The composite is created on first use, so mDisposable is null until something is added.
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
            // clear disposes the subscriptions but keeps the composite, so the next onCreateView
            // can add to it.
            mDisposable.clear();
        }
    }
}
