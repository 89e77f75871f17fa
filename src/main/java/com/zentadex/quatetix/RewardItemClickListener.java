package com.zentadex.quatetix;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

/** A gift picked in the reward dialog: its words and unit show, and it is marked. */
class RewardItemClickListener implements AdapterView.OnItemClickListener {
    private final ReadBookActivity activity;

    RewardItemClickListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReadBookActivity a = activity;
        a.selectedGift = position;
        // dashangTips lists the gifts in the reverse order of giftUnits
        a.dashangText.setText(Html.fromHtml(a.dashangTips[a.dashangTips.length - 1 - position]));
        a.unitText.setText(a.giftUnits[position]);
        if (a.dashangAdapter != null) {
            a.dashangAdapter.setIndex(position);
            a.dashangAdapter.notifyDataSetChanged();
        }
    }
}
