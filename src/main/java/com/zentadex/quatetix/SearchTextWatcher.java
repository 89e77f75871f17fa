/*
 * Drives live search from a bar on any BaseActivity: each edit either starts a search request or,
 * when the bar is blank, hides the result list. The static search method is shared with the
 * keyboard search listener, and a static counter numbers every request, so a reply is shown only
 * if no newer search or clear came after it.
 */
package com.zentadex.quatetix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The search bar searches as the words are typed; an emptied bar hides the results. */
class SearchTextWatcher implements TextWatcher {
    private final BaseActivity activity;
    /** Counts searches so that only the reply to the latest one is shown. */
    private static int searchSeq;

    SearchTextWatcher(BaseActivity activity) {
        this.activity = activity;
    }

    static void search(BaseActivity activity, String words) {
        // Example: typing "ab" and then "abc" gives seq 1 and 2; if reply 1 arrives after reply 2,
        // it sees searchSeq at 2 and is dropped.
        final int seq = ++searchSeq;
        RequestManager.getInstance().request(activity, 0, ApiUrls.getSearchUrl(activity, words),
                new RequestListener<BookStoreInfo>(BookStoreInfo.class) {
                    @Override
                    public void onParsedInTime(int code, String handledMsg, BookStoreInfo result) {
                        // A stale number, a failed code or a null body all leave the results on
                        // screen as they are.
                        if (seq == searchSeq && code == CODE_OK && result.getBody() != null) {
                            activity.showSearchResults(result.getBody());
                        }
                    }
                }, false, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String words = s.toString().trim();
        if (words.isEmpty()) {
            // Raising the counter without sending a request voids any search still in flight, so a
            // late reply cannot bring back the list just hidden.
            searchSeq++;
            activity.searchList.setVisibility(View.GONE);
        } else {
            search(activity, words);
        }
    }
}
