package com.zentadex.quatetix;

import android.content.DialogInterface;

/** "Title (or text) empty, leave without saving": yes leaves, no stays. */
class MessageDialogListener implements DialogInterface.OnClickListener {
    private final CreateChapterActivity s;

    MessageDialogListener(CreateChapterActivity s) {
        this.s = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            s.finish();
        }
    }
}
