/*
 * Renders each filter value as a centred TextView with 6dp padding. The value is blue when its
 * position equals selectIndex and gray otherwise.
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

/** A filter group's values in its grid; the one picked shows in blue. */
public class SortAdapter extends ItemListAdapter<String> {
    /**
     * -1 matches no position, so every value shows gray until setSelectIndex is called.
     */
    private int selectIndex = -1;

    public SortAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * Only stores the index and triggers no redraw. Rows already on screen keep their colour until
     * their views are bound again.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView. Padding, gravity, text and colour
        // are set again on each bind, so a reused view shows nothing left from another row.
        TextView value = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dip2px(context, 6);
        value.setPadding(padding, padding, padding, padding);
        value.setGravity(Gravity.CENTER);
        value.setText(data.get(position));
        value.setTextColor(context.getResources().getColor(position == selectIndex ? R.color.blue : R.color.gray_text));
        return value;
    }
}
