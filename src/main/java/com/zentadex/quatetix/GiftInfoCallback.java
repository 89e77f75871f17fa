/*
 * Stores the book's lucky bag link on the book page and shows its image only when a link came
 * back.
 */
package com.zentadex.quatetix;

import android.view.View;
import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** The book's lucky bag, body {"url"} (empty without one). */
class GiftInfoCallback extends RequestListener<String> {
    private final NewBookInfoActivity s;

    GiftInfoCallback(NewBookInfoActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            com.alibaba.fastjson.JSONObject gift = JSON.parseObject(r);
            s.fudaiUrl = gift.getString("url");
            // An empty url hides the image, so a book without a bag shows no entry to it.
            s.fudaiImage.setVisibility(com.zentadex.quatetix.util.StringUtils.isEmpty(s.fudaiUrl) ? View.GONE : View.VISIBLE);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
