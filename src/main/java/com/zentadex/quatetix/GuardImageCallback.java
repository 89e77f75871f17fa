/*
 * Receives the card as a raw JSON string, parses it into a GuardCard, stores it in the detail
 * screen's card field, and then asks the screen to show it. A failed code or null body toasts the
 * handled message instead.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuardCard;

/** The card itself: name, words, guards asked for and picture. */
class GuardImageCallback extends RequestListener<String> {
    private final GuardCardDetailActivity s;

    GuardImageCallback(GuardCardDetailActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK && r != null) {
            s.card = JSON.parseObject(r, GuardCard.class);
            s.showCard();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
