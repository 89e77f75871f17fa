package com.zentadex.quatetix;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

/** A number of diggers picked: it is marked and its price (a tenth of it, in yuan) shown. */
class BuyAmountItemClickListener implements AdapterView.OnItemClickListener {
    private final RightWaActivity activity;

    BuyAmountItemClickListener(RightWaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int amount = activity.buyAmounts[position];
        activity.selectedAmount = amount;
        activity.buyAdapter.setIndex(position);
        activity.buyAdapter.notifyDataSetChanged();
        activity.howMuchText.setText(Html.fromHtml("购买<font color='red'>" + amount + "</font>台，需要<font color='red'>"
                + amount / 10 + "</font>元"));
    }
}
