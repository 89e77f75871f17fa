/*
 * Auto-read menu dialog built on the base menu dialog, supplying a layout id of 0 and view and
 * listener hooks with empty bodies.
 */
package com.quatetix.reader.readerlib.layout;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 自动阅读Dialog
 */
public class AutoReadMenuDialog extends AbsMenuDialog {

    public AutoReadMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindListeners() {

    }
}
