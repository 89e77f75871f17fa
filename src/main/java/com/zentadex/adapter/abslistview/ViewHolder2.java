package com.zentadex.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of CommonAdapter2 (ListView, GridView): a ViewHolder under the name CommonAdapter2's rows take.
 */
public class ViewHolder2 extends ViewHolder {

    public ViewHolder2(View itemView) {
        super(itemView);
    }

    public static ViewHolder2 get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder2(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (ViewHolder2) convertView.getTag();
    }
}
