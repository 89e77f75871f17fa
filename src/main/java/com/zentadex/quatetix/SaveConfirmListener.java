/*
 * Turns the chapter editor's unsaved-changes dialog answer into either closing the editor or
 * starting a save on it.
 */
package com.zentadex.quatetix;

import android.content.DialogInterface;

/** "Save the changes?": yes saves, no leaves without saving. */
class SaveConfirmListener implements DialogInterface.OnClickListener {
    private final CreateChapterActivity s;

    SaveConfirmListener(CreateChapterActivity s) {
        this.s = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any button other than the positive one, the negative button included, closes the editor
        // without saving.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            s.finish();
        } else if (!s.saving) {
            s.save();
        }
    }
}
