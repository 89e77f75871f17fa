/*
 * Reads the post again after its pinned state has changed, then updates the pin flag and the
 * button's label to match.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ShequDetailBody;

/** The post again (without replies), for its pinned state after a change. */
class ReviewInfoCallback extends RequestListener<String> {
    private final TieziActivity activity;

    ReviewInfoCallback(TieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // On failure the flag and the button keep their earlier state, and no toast is shown.
        if (code != CODE_OK || result == null) {
            return;
        }
        // The raw string is parsed here into ShequDetailBody, and its is_top value picks the
        // label: a pinned post shows the unpin text.
        activity.isTop = JSON.parseObject(result, ShequDetailBody.class).isIs_top();
        activity.topButton.setText(activity.isTop ? "取消置顶" : "置顶");
    }
}
