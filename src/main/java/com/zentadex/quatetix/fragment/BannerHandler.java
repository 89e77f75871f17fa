/*
 * Rotates the discover page's notice text. Each message 1 advances the fragment's index, shows
 * that title and queues the next message, so a single send starts an endless three-second loop.
 */
package com.zentadex.quatetix.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Message 1 shows the discover page's next notice line and comes again after three seconds. */
class BannerHandler extends Handler {
    private final NewSeeFragment fragment;

    BannerHandler(NewSeeFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message, or a null or empty list, ends the loop, because nothing is queued
        // again.
        if (msg.what != 1 || fragment.messages == null || fragment.messages.isEmpty()) {
            return;
        }
        fragment.bannerIndex++;
        // The modulo wraps the index: with 3 titles, index 4 shows the title at position 1.
        fragment.adMessage.setText(fragment.messages.get(fragment.bannerIndex % fragment.messages.size()).getTitle());
        sendEmptyMessageDelayed(1, 3000);
    }
}
