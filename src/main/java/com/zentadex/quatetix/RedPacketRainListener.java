/*
 * When the rain ends, stores how many packets were caught and replaces the rain view with the
 * result label that fits.
 */
package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.view.GiftRainView;

/** The red packet rain is over: the packets caught, or none. */
class RedPacketRainListener implements GiftRainView.OnRainListener {
    private final NewBookInfoActivity activity;

    RedPacketRainListener(NewBookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRainFinished(int caught) {
        activity.giftCount = caught;
        activity.giftRainView.setVisibility(View.GONE);
        // Exactly one of the two labels shows: yesLabel when one or more packets were caught,
        // noLabel when none were.
        activity.yesLabel.setVisibility(caught > 0 ? View.VISIBLE : View.GONE);
        activity.noLabel.setVisibility(caught > 0 ? View.GONE : View.VISIBLE);
        // The text is set even when the count is zero, while yesLabel is hidden.
        activity.yesText.setText("抢到" + caught + "个红包");
    }
}
