package com.zentadex.quatetix.ui.base.dialog;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/**
 * Once the dialog shows, its window takes the fragment's width, height and gravity (UNSET keeps
 * the window's own).
 */
class ShowListener implements DialogInterface.OnShowListener {
    private final BaseCommonDialogFragment fragment;

    ShowListener(BaseCommonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Window window = fragment.getDialog() == null ? null : fragment.getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (fragment.getWidth() != BaseCommonDialogFragment.UNSET) {
            lp.width = fragment.getWidth();
        }
        if (fragment.getHeight() != BaseCommonDialogFragment.UNSET) {
            lp.height = fragment.getHeight();
        }
        if (fragment.getGravity() != BaseCommonDialogFragment.UNSET) {
            lp.gravity = fragment.getGravity();
        }
        window.setAttributes(lp);
    }
}
