package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** A membership plan is chosen; then how to pay is asked. */
class VipItemClickListener implements AdapterView.OnItemClickListener {
    private final VipActivity activity;

    VipItemClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bookId = activity.vips.get(position).getId();
        activity.payChannelPicker.show(view);
    }
}
