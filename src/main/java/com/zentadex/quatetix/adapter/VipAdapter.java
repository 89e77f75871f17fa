/*
 * Renders each membership plan as an HTML TextView: the name in bold, then the price in red, then
 * the introduction on the next line.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentadex.quatetix.entity.Vip;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.List;

/** The membership plans: name and price, then the description. */
public class VipAdapter extends ItemListAdapter<Vip> {
    public VipAdapter(Context context, List<Vip> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and its padding and text are reset on each bind.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dip2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        Vip vip = data.get(position);
        // Html.fromHtml honours the font color attribute, so only the price turns red. Name, price
        // and introduction are inserted unescaped.
        row.setText(Html.fromHtml("<b>" + vip.getName() + "</b>  <font color='red'>" + vip.getPrice() + "</font><br>" + vip.getIntro()));
        return row;
    }
}
