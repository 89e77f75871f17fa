/*
 * Shows each tag string as a centred TextView with 12sp text on a blue rounded-rectangle
 * background.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.List;

/** A work's chosen tags, small and boxed. */
public class TagSmallAdapter extends ItemListAdapter<String> {
    public TagSmallAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and its padding, size, background and text are all reset
        // on each bind.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dip2px(context, 4);
        // The horizontal padding is twice the vertical. With 4dp converted by dip2px, the tag gets
        // 8dp left and right and 4dp top and bottom.
        tag.setPadding(padding * 2, padding, padding * 2, padding);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(12);
        tag.setBackgroundResource(R.drawable.round_rect_solid_blue);
        tag.setText(data.get(position));
        return tag;
    }
}
