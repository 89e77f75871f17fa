/*
 * Sends the search screen's keyboard search key to SearchTextWatcher2.search, which saves the
 * words to history and requests the results.
 */
package com.zentadex.quatetix;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key searches the words typed. */
class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    private final SearchActivity activity;

    SearchEditorActionListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String words = v.getText().toString().trim();
        // Returning false for other actions or blank input leaves the view its default behaviour.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || words.isEmpty()) {
            return false;
        }
        // The trimmed words are what go into history and into the request URL.
        SearchTextWatcher2.search(activity, words);
        activity.hideKeyboard();
        return true;
    }
}
