/*
 * Runs the shared live search on any BaseActivity when the keyboard's search key is pressed.
 */
package com.zentadex.quatetix;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key searches the words in the bar and hides the keyboard. */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final BaseActivity activity;

    SearchEditorActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // For any other action, or blank text, this returns false and the key gets its default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || v.getText().toString().trim().isEmpty()) {
            return false;
        }
        // This goes through SearchTextWatcher.search, so the request takes a number from the same
        // counter and replaces any earlier typed search.
        SearchTextWatcher.search(activity, v.getText().toString().trim());
        activity.hideKeyboard();
        return true;
    }
}
