/*
 * Records the tapped donation kind as MyGuildActivity.selectedIndex and has the adapter mark and
 * redraw it.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** A kind of donation is chosen (and marked in the grid). */
class DashangItemClickListener implements AdapterView.OnItemClickListener {
    private final MyGuildActivity activity;

    DashangItemClickListener(MyGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // DashangInfoCallback must have set the adapter before a tap reaches this line.
        activity.selectedIndex = position;
        activity.dashangAdapter.setIndex(position);
        activity.dashangAdapter.notifyDataSetChanged();
    }
}
