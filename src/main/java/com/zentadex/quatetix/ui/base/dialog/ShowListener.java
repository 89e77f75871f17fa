/*
 * Applies the fragment's size, placement and button colours when the dialog appears. It runs on
 * show because an AlertDialog's buttons exist only once it is shown. Width, height and gravity are
 * each changed only when the fragment's value differs from BaseCommonDialogFragment.UNSET. Both
 * buttons always get the fragment's text and background colour resources.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Once the dialog shows, its window takes the fragment's width, height and gravity (UNSET keeps
 * the window's own); its buttons take the fragment's colours.
 */
class ShowListener implements DialogInterface.OnShowListener {
    private final BaseCommonDialogFragment fragment;

    ShowListener(BaseCommonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // With no dialog or no window, nothing is changed, not even the button colours.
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
        // Edits to the attributes reach the window only through this call.
        window.setAttributes(lp);
        // Assumes the shown dialog is an androidx AlertDialog; any other dialog type throws
        // ClassCastException here.
        AlertDialog alertDialog = (AlertDialog) dialog;
        Context context = alertDialog.getContext();
        Button ok = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The getters return colour resource ids, resolved against the dialog's themed context.
        ok.setTextColor(ContextCompat.getColor(context, fragment.getOkTextColorRes()));
        ok.setBackgroundColor(ContextCompat.getColor(context, fragment.getOkBgColorRes()));
        Button cancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancel.setTextColor(ContextCompat.getColor(context, fragment.getCancelTextColorRes()));
        cancel.setBackgroundColor(ContextCompat.getColor(context, fragment.getCancelBgColorRes()));
    }
}
