/*
 * Ends the chapter editor when the save succeeds, returning the title to the calling screen. On
 * failure, it keeps the editor open with the server's message.
 */
package com.zentadex.quatetix;

import android.content.Intent;

import com.zentadex.quatetix.api.RequestListener;

/** The chapter saved (or released): the editor closes and hands back the title. */
class SaveCallback extends RequestListener<String> {
    private final CreateChapterActivity s;
    private final String title;

    SaveCallback(CreateChapterActivity s, String title) {
        this.s = s;
        this.title = title;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("保存成功", s);
            // The caller receives result code 1 with the title under "vchapter". The title is the
            // one passed in when the request was made, not read again from the editor.
            s.setResult(1, new Intent().putExtra("vchapter", title));
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // saving is reset after any answer so the user can try again after a failure.
        s.saving = false;
    }
}
