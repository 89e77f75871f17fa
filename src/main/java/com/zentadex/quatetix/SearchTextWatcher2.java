package com.zentadex.quatetix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The search screen's bar: emptied, the hot and past words show again instead of results. */
class SearchTextWatcher2 implements TextWatcher {
    private final SearchActivity activity;

    SearchTextWatcher2(SearchActivity activity) {
        this.activity = activity;
    }

    /** Searches the words (and keeps them in the search history). */
    static void search(SearchActivity activity, String words) {
        activity.historyStore.addSearchHistory(words);
        RequestManager.getInstance().request(activity, 0, ApiUrls.getSearchUrl(activity, words),
                new BookStoreCallback2(activity, BookStoreInfo.class), false, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().isEmpty()) {
            activity.suggestionLayout.setVisibility(View.VISIBLE);
            activity.resultList.setVisibility(View.GONE);
        }
    }
}
