/*
 * Reads a counts body holding message and guild numbers. It sets the user page's message badge,
 * its dot and the guild count.
 */
package com.zentadex.quatetix.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.StringUtils;

/** The unread messages and the guilds joined, body {"message", "guild"}; unread messages show the dot. */
class CountsCallback extends RequestListener<String> {
    private final UserFragment fragment;

    CountsCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK || StringUtils.isEmpty(result)) {
            return;
        }
        JSONObject counts = JSON.parseObject(result);
        // getIntValue gives 0 for a missing key, so an absent message count hides the badge and
        // the dot.
        int messages = counts.getIntValue("message");
        // Zero messages show an empty text rather than 0, while the guild count always shows, even
        // when it is 0. For example, 3 messages show "3" and make the dot visible.
        fragment.msgNumText.setText(messages > 0 ? String.valueOf(messages) : "");
        fragment.dotView.setVisibility(messages > 0 ? View.VISIBLE : View.GONE);
        fragment.gonghuiNumText.setText(String.valueOf(counts.getIntValue("guild")));
    }
}
