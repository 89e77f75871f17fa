/*
 * Looks up the tapped tag in historyWords by position, puts its search word in the input and runs
 * the search through SearchTextWatcher2.search. The position must index the same list the tag
 * cloud was built from.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.view.TagCloudLayout;

/** A tapped word goes into the bar and is searched. */
class HistoryTagClickListener implements TagCloudLayout.TagItemClickListener {
    private final SearchActivity activity;

    HistoryTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void itemClick(int position) {
        String words = activity.historyWords.get(position).getSearch_word();
        activity.searchInput.setText(words);
        SearchTextWatcher2.search(activity, words);
    }
}
