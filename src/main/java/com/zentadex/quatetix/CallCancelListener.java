/*
 * Only dismisses the call dialog; the activity given to the constructor is not kept.
 */
package com.zentadex.quatetix;

import android.content.DialogInterface;

/** The call dialog's cancel. */
class CallCancelListener implements DialogInterface.OnClickListener {

    CallCancelListener(ConnectCoolActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
