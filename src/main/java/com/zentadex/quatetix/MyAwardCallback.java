/*
 * Shows the won prizes on MyAwardActivity through showAwards when the code is OK and a result was
 * parsed; otherwise it toasts the handled message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.RainGiftInfo;

/** The prizes won. */
class MyAwardCallback extends RequestListener<RainGiftInfo> {
    private final MyAwardActivity s;

    MyAwardCallback(MyAwardActivity s, Class<RainGiftInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, RainGiftInfo r) {
        if (code == CODE_OK && r != null) {
            s.showAwards(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
