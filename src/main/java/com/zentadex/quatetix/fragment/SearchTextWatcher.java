package com.zentadex.quatetix.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** The find page's search bar searches as the words are typed; an emptied bar hides the results. */
class SearchTextWatcher implements TextWatcher {
    private final SeeFragment fragment;

    SearchTextWatcher(SeeFragment fragment) {
        this.fragment = fragment;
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
            fragment.searchSeq++;
            fragment.searchListView.setVisibility(View.GONE);
        } else {
            fragment.requestSearch(words);
        }
    }
}
