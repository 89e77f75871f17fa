/*
 * Passes a tap on a gift's exchange button to the adapter's exchange listener, with the gift and
 * its position. It first checks the start time and exchanged flag captured for that row.
 */
package com.zentadex.quatetix.adapter;

import android.view.View;

/** A gift's exchange button: only an opened, not yet exchanged, not sold-out gift reaches the listener. */
class GiftChangeClickListener implements View.OnClickListener {
    private final GiftAdapter adapter;
    private final boolean exchanged;
    private final Long startTime;
    private final int position;

    GiftChangeClickListener(GiftAdapter adapter, boolean exchanged, Long startTime, int position) {
        this.adapter = adapter;
        this.exchanged = exchanged;
        this.startTime = startTime;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Ignored while the start time is still after the adapter's nowTime, once exchanged, when
        // the quantity string is "0", or with no listener set.
        if (startTime > adapter.nowTime || exchanged || "0".equals(adapter.data.get(position).getQuantity())
                || adapter.changeclickListener == null) {
            return;
        }
        adapter.changeclickListener.onChangeClick(adapter.data.get(position), position);
    }
}
