/*
 * Turns each item into a rounded text tag whose text colour and background change when the tag is
 * selected. Data replacement notifies the adapter's observers, and FlowTagLayout rebuilds its tags
 * in response. Tags are built in code, without a layout file.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout: each item shown as a rounded text tag, highlighted while selected.
 */
public class TagAdapter<T> extends ItemListAdapter<T> {

    /**
     * Starts with an empty list that setData later fills.
     */
    public TagAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    @Override
    public void setData(List<T> items) {
        // The list is replaced in place, and a null list leaves it empty. The notification makes
        // an attached FlowTagLayout rebuild its tags.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A TextView passed in as convertView is reused. FlowTagLayout always passes null, so
        // there it gets a new tag for each item.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : newTag();
        // The text is the item's String.valueOf form, so a null item shows as "null".
        tag.setText(String.valueOf(getItem(position)));
        return tag;
    }

    private TextView newTag() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(context);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(13);
        int h = (int) (12 * density), v = (int) (5 * density);
        tag.setPadding(h, v, h, v);
        // The selected state is listed first because the first matching state wins; the empty set
        // matches every other state.
        tag.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.rgb(0xFF, 0x6A, 0x3D), Color.rgb(0x66, 0x66, 0x66)}));
        StateListDrawable background = new StateListDrawable();
        // Same order as the text colours: a pale accent background when selected, light grey
        // otherwise.
        background.addState(new int[]{android.R.attr.state_selected}, rounded(Color.rgb(0xFF, 0xEE, 0xE8), density));
        background.addState(new int[]{}, rounded(Color.rgb(0xF5, 0xF5, 0xF5), density));
        tag.setBackground(background);
        return tag;
    }

    private static GradientDrawable rounded(int color, float density) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // A corner radius of 14 dp.
        d.setCornerRadius(14 * density);
        return d;
    }
}
