/*
 * Works like the history tags but reads hotWords: the tapped word fills the search input, and
 * SearchTextWatcher2.search runs with it, so both tag clouds search the same way.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.view.TagCloudLayout;

/** A tapped word goes into the bar and is searched. */
class HotTagClickListener implements TagCloudLayout.TagItemClickListener {
    private final SearchActivity activity;

    HotTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void itemClick(int position) {
        String words = activity.hotWords.get(position).getSearch_word();
        activity.searchInput.setText(words);
        SearchTextWatcher2.search(activity, words);
    }
}
