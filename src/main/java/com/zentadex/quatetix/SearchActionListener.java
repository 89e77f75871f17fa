/*
 * Starts a fresh user search from the keyboard's search key by resetting the friend search
 * screen's keyword, page and list before it loads.
 */
package com.zentadex.quatetix;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key looks up the users named in the bar, from the first page. */
class SearchActionListener implements TextView.OnEditorActionListener {
    private final FriendsSearchListActivity activity;

    SearchActionListener(FriendsSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String words = v.getText().toString().trim();
        // For any other action, or a blank bar, this returns false so the text view handles the
        // key as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || words.isEmpty()) {
            return false;
        }
        activity.keyword = words;
        // The page and list are reset before loadUsers is called, so the new keyword starts from
        // page 1 and keeps none of the earlier results.
        activity.page = 1;
        activity.users.clear();
        activity.loadUsers();
        activity.hideKeyboard();
        return true;
    }
}
