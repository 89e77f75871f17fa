/*
 * Copies the broadcast battery level and scale onto the reader screen and shows the charge as a
 * whole percentage.
 */
package com.zentadex.quatetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** The battery's charge, shown in the reader's corner. */
class BatteryReceiver extends BroadcastReceiver {
    private final ReadBookActivity activity;

    BatteryReceiver(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        activity.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The check prevents a division by zero. Integer division truncates: level 45 of scale 50
        // gives 90, and level 7 of scale 9 gives 77.
        if (activity.batteryScale > 0) {
            activity.batteryView.setPower(activity.batteryLevel * 100 / activity.batteryScale);
        }
    }
}
