/*
 * Reads the follow state from the response body and reflects it in the follow control's selected
 * state.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** Whether the user follows the book, body {"is_follow"}. */
class BookStatusCallback extends RequestListener<String> {
    private final NewBookInfoActivity s;

    BookStatusCallback(NewBookInfoActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            // Only the string "1" counts as followed. "0", any other value, or a missing key
            // (where getString gives null) leaves isFollowed false.
            s.isFollowed = "1".equals(JSON.parseObject(r).getString("is_follow"));
            s.followLayout.setSelected(s.isFollowed);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
