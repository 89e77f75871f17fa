/*
 * Base for dialogs whose content is built in a fixed sequence when the dialog is first created:
 * onCreate inflates the subclass's layout, binds its annotated views with ButterKnife, then calls
 * initViews, initData, initListeners and initAfterViews in that order. The other lifecycle
 * overrides only write a debug log line and pass through to Dialog. They log after the framework
 * call for attach, start, stop and detach, and before it for content change and state save or
 * restore.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentadex.quatetix.utils.LogUtils;

public abstract class BaseDialog extends Dialog {

    private static final String TAG = "BaseDialog";

    /**
     * Binding made in onCreate; it stays null until the dialog is first created.
     */
    Unbinder unbinder;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context,
                      boolean cancelable,
                      @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.debug(TAG, "onAttachedToWindow");
    }

    @Override
    public void onContentChanged() {
        LogUtils.debug(TAG, "onContentChanged");
        super.onContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(TAG, "onCreate");
        // The layout has to be set before ButterKnife.bind, because binding looks up the annotated
        // views in the content just inflated; the four hooks then run with views already bound.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        initListeners();
        initAfterViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.debug(TAG, "onDetachedFromWindow");
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        LogUtils.debug(TAG, "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @NonNull
    @Override
    public Bundle onSaveInstanceState() {
        LogUtils.debug(TAG, "onSaveInstanceState");
        return super.onSaveInstanceState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.debug(TAG, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.debug(TAG, "onStop");
    }

    /**
     * Layout resource inflated as the dialog's content in onCreate.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void initAfterViews();
}
