package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Message 1 moves the gifts' countdowns to now, and comes again each second while the screen lasts. */
class GiftHandler extends Handler {
    private final BeanGiftActivity activity;

    GiftHandler(BeanGiftActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || activity.isFinishing() || activity.adapter == null) {
            return;
        }
        activity.adapter.setNowTime(System.currentTimeMillis());
        activity.adapter.notifyDataSetChanged();
        removeMessages(1);
        sendEmptyMessageDelayed(1, 1000);
    }
}
