package com.zentadex.quatetix;

import android.content.DialogInterface;

/** The buy dialog: confirm pays the plan from the coin balance, cancel closes it. */
class PayDialogListener implements DialogInterface.OnClickListener {
    private final VipActivity activity;
    private final String plan;

    PayDialogListener(VipActivity activity, String plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.bookId = plan;
            activity.onPayBalance();
        }
    }
}
