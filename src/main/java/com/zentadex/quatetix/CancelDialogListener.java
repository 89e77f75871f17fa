/*
 * Only dismisses the guild confirm dialog; the constructor's activity argument is not stored.
 */
package com.zentadex.quatetix;

import android.content.DialogInterface;

/** The guild's confirm dialog's cancel. */
class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(MyGuildActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
