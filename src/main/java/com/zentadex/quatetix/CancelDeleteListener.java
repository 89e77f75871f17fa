package com.zentadex.quatetix;

import android.content.DialogInterface;

/** The delete dialog's cancel: nothing is deleted. */
class CancelDeleteListener implements DialogInterface.OnClickListener {

    CancelDeleteListener(BaseActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
