/*
 * A good response stores today's free gift list on BeanStoreActivity, where DailyGiftClickListener
 * reads it, and has the activity show it; otherwise the handled message is shown.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.DailyGiftInfo;

/** Today's free gifts. */
class DailyGiftCallback extends RequestListener<DailyGiftInfo> {
    private final BeanStoreActivity s;

    DailyGiftCallback(BeanStoreActivity s, Class<DailyGiftInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, DailyGiftInfo r) {
        if (code == CODE_OK && r != null) {
            // Kept on the activity so that taps index into the same list the grid shows.
            s.dailyGifts = r.getBody();
            s.showDailyGifts(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
