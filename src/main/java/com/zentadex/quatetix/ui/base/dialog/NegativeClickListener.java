/*
 * Relays the dialog's negative button to the fragment's listeners: btnClickListener.onCancel
 * first, then listener.onNegativeClick.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.content.DialogInterface;

/**
 * The dialog's negative button tells the fragment's ActionListener, if one is set.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
    private final BaseCommonDialogFragment fragment;

    NegativeClickListener(BaseCommonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each listener is checked on its own, so either, both or neither may be set.
        if (fragment.btnClickListener != null) {
            fragment.btnClickListener.onCancel();
        }
        if (fragment.listener != null) {
            fragment.listener.onNegativeClick();
        }
    }
}
