/*
 * Runs a search from the keyboard's search action with the bar's trimmed text. Other actions and
 * blank text return false, so the editor's own handling goes on, while true marks the action as
 * used.
 */
package com.zentadex.quatetix.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key searches the words in the find page's bar. */
class SearchActionListener implements TextView.OnEditorActionListener {
    private final SeeFragment fragment;

    SearchActionListener(SeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String words = v.getText().toString().trim();
        if (actionId != EditorInfo.IME_ACTION_SEARCH || words.isEmpty()) {
            return false;
        }
        fragment.requestSearch(words);
        return true;
    }
}
