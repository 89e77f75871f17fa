/*
 * Starts the gift page by class name for the tapped free gift, passing the gift taken from
 * BeanStoreActivity.dailyGifts.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A free gift of the day opens its page (DailyGiftDetailActivity, with the gift). */
class DailyGiftClickListener implements AdapterView.OnItemClickListener {
    private final BeanStoreActivity activity;

    DailyGiftClickListener(BeanStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dailyGifts, so that list, set by DailyGiftCallback, must be the one
        // the view shows.
        activity.startActivity(new Intent().setClassName(activity, "com.zentadex.quatetix.DailyGiftDetailActivity")
                .putExtra("daily", activity.dailyGifts.get(position)));
    }
}
