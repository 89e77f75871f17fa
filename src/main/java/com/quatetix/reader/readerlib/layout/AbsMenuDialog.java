/*
 * Base dialog for the reader's menus. onCreate applies the default status bar to the window and
 * sets the layout the subclass names. It then calls initViews before bindListeners, so subclasses
 * can look up their views before wiring clicks to them. A dismiss listener is held in a field of
 * this class rather than handed to the platform, and dismiss calls it right after the platform
 * dismiss finishes.
 */
package com.quatetix.reader.readerlib.layout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.ui.util.StatusBarUtils;

import com.quatetix.reader.readerlib.R;

/**
 * 阅读器内，菜单弹窗基类
 */
public abstract class AbsMenuDialog extends Dialog {
    protected DialogInterface.OnDismissListener dismissListener;

    public AbsMenuDialog(@NonNull Context context) {
        this(context, R.style.ReaderLibMenuDialog);
    }

    public AbsMenuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public AbsMenuDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected abstract int getLayoutId();

    protected abstract void bindListeners();

    protected abstract void initViews();

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // The listener is only stored here. The dismiss override below is what calls it, so a
        // subclass that dismisses through dismiss() still triggers it.
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(getWindow());
        setContentView(getLayoutId());
        // Views are looked up before listeners are bound, because bindListeners implementations
        // may need the fields that initViews fills.
        initViews();
        bindListeners();
    }
}
