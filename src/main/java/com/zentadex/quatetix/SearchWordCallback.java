/*
 * Takes the hot search words, saves the whole reply as JSON in preferences, then gives the body to
 * the search screen and redraws it.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.SearchWordInfo;
import com.zentadex.quatetix.util.PreferenceUtil;

/** The hot search words: shown, and kept for the next visit. */
class SearchWordCallback extends RequestListener<SearchWordInfo> {
    private final SearchActivity activity;

    SearchWordCallback(SearchActivity activity, Class<SearchWordInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, SearchWordInfo result) {
        // On failure or a null body nothing is written, so the words saved from an earlier reply
        // stay as they were.
        if (code != CODE_OK || result.getBody() == null) {
            return;
        }
        // The full result is serialized, not just its body, so reading it back means parsing it as
        // a SearchWordInfo.
        PreferenceUtil.setHotSearchWords(activity, JSON.toJSONString(result));
        activity.hotWords = result.getBody();
        activity.showHotWords();
    }
}
