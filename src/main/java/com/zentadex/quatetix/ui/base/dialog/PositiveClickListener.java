/*
 * Relays the dialog's positive button to the fragment's listeners: btnClickListener.onConfirm
 * first, then listener.onPositiveClick.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.content.DialogInterface;

/**
 * The dialog's positive button tells the fragment's ActionListener, if one is set.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
    private final BaseCommonDialogFragment fragment;

    PositiveClickListener(BaseCommonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Checked separately; with both set, both fire in this order on one click.
        if (fragment.btnClickListener != null) {
            fragment.btnClickListener.onConfirm();
        }
        if (fragment.listener != null) {
            fragment.listener.onPositiveClick();
        }
    }
}
