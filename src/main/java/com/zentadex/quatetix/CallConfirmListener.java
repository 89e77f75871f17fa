/*
 * Closes the dialog and opens the phone dialer with the service number filled in. ACTION_DIAL only
 * pre-fills the number, so the user still has to press call.
 */
package com.zentadex.quatetix;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Calls the service line (010-55501234) through the phone's dialer. */
class CallConfirmListener implements DialogInterface.OnClickListener {
    private final ConnectCoolActivity activity;

    CallConfirmListener(ConnectCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01055501234")));
    }
}
