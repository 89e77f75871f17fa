/*
 * Closes the dialog whichever button index is passed; the fragment given to the constructor is not
 * kept.
 */
package com.zentadex.quatetix.fragment;

import android.content.DialogInterface;

/** A dialog's cancel button closes it. */
class CancelListener implements DialogInterface.OnClickListener {
    CancelListener(BaseFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
