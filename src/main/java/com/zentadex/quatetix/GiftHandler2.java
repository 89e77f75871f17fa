package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Message 1 moves the gifts' countdowns to now, and comes again each second while the screen lasts. */
class GiftHandler2 extends Handler {
    private final BeanStoreActivity activity;

    GiftHandler2(BeanStoreActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || activity.isFinishing() || activity.giftAdapter == null) {
            return;
        }
        activity.giftAdapter.setNowTime(System.currentTimeMillis());
        activity.giftAdapter.notifyDataSetChanged();
        removeMessages(1);
        sendEmptyMessageDelayed(1, 1000);
    }
}
