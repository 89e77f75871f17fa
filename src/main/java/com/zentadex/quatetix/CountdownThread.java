package com.zentadex.quatetix;

import android.content.Intent;

/**
 * The start's countdown: fills the round bar in 100 steps over three seconds, then opens
 * MainActivity, unless the ad or the skip button has already left the start.
 */
class CountdownThread extends Thread {
    private static final long STEP_MS = 30;
    private final WelcomeActivity activity;

    CountdownThread(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.countdown < 100 && !activity.adClicked) {
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                return;
            }
            activity.countdown++;
            activity.runOnUiThread(() -> activity.countdownBar.setProgress(activity.countdown));
        }
        activity.runOnUiThread(() -> {
            if (activity.adClicked || activity.launched || activity.isFinishing()) {
                return;
            }
            activity.launched = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }
}
