package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.List;

/** A filter group's values in its grid; the one picked shows in blue. */
public class SortAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> data;
    private int selectIndex = -1;

    public SortAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView value = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dip2px(context, 6);
        value.setPadding(padding, padding, padding, padding);
        value.setGravity(Gravity.CENTER);
        value.setText(data.get(position));
        value.setTextColor(context.getResources().getColor(position == selectIndex ? R.color.blue : R.color.gray_text));
        return value;
    }
}
