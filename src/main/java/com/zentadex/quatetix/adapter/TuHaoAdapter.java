/*
 * Inflates topfan_item rows and fills in the place, user name and amount of each TuHao entry.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.TuHao;

import java.util.List;

/** The richest readers' ranking: place, name and amount (in the fans' row). */
public class TuHaoAdapter extends ItemListAdapter<TuHao> {
    public TuHaoAdapter(Context context, List<TuHao> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only a null view is inflated and a recycled one is refilled. All three texts are set on
        // each bind, so none keeps another row's value.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.topfan_item, parent, false);
        }
        // The place shown is the position plus one, so the list must already be in ranking order:
        // index 0 shows 1, index 1 shows 2.
        TuHao t = data.get(position);
        ((TextView) view.findViewById(R.id.tv_fansrank)).setText(String.valueOf(position + 1));
        ((TextView) view.findViewById(R.id.tv_fansname)).setText(t.getV_user());
        ((TextView) view.findViewById(R.id.tv_fanstitle)).setText(t.getAmount());
        return view;
    }
}
