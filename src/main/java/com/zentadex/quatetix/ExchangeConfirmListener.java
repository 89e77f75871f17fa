package com.zentadex.quatetix;

import android.content.DialogInterface;

/** The exchange dialog: confirming exchanges the free gift, cancel closes the dialog. */
class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    private final DailyGiftDetailActivity activity;

    ExchangeConfirmListener(DailyGiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.exchangeGift();
        }
    }
}
