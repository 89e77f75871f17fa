/*
 * Opens the detail page of a tapped guard card. The row's group picks an entry of the adapter's
 * data, and the tapped position picks a card inside it. That card's card_id goes to
 * GuardCardDetailActivity, named by class string, as the "id" extra.
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A guard card opens the card's page (GuardCardDetailActivity, by the card id). */
class GuardCardItemClickListener implements AdapterView.OnItemClickListener {
    private final GuardListAdapter adapter;
    private final int group;

    GuardCardItemClickListener(GuardListAdapter adapter, int group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent().setClassName(adapter.context, "com.zentadex.quatetix.GuardCardDetailActivity");
        intent.putExtra("id", adapter.data.get(group).getData().get(position).getCard_id());
        adapter.context.startActivity(intent);
    }
}
