/*
 * Renders each ChargeRecord as a plain TextView of two lines. The first line holds the product,
 * count and payment, and the second holds the creation time.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentadex.quatetix.entity.ChargeRecord;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.List;

/** The merchandise bought: a line each with the product, the count, the price paid and the date. */
public class ZhoubianRecordAdapter extends ItemListAdapter<ChargeRecord> {
    public ZhoubianRecordAdapter(Context context, List<ChargeRecord> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and its padding and text are reset on each bind.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dip2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        ChargeRecord record = data.get(position);
        // Plain text, so the newline is kept. For example, product "Mug", count 2 and pay 30 show
        // "Mug x2  30" with getCreate_at() on the line below.
        row.setText(record.getProduct_name() + " x" + record.getCount() + "  " + record.getPay() + "\n" + record.getCreate_at());
        return row;
    }
}
