/*
 * Renders each notice as one TextView with 12dp padding. Its HTML text stacks a small time, a bold
 * title and the content on three lines.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zentadex.quatetix.entity.Tui;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.List;

/** The official notices: time, title and text, each at least itemHeight tall. */
public class TuiSongAdapter extends ItemListAdapter<Tui> {
    /**
     * Minimum row height, in pixels as setMinHeight takes it, given by the caller. A longer notice
     * grows past it because the height is WRAP_CONTENT.
     */
    private final int itemHeight;

    public TuiSongAdapter(Context context, List<Tui> data, int itemHeight) {
        super(context, data);
        this.itemHeight = itemHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The layout params are set again on every bind, recycled views included, so each row
        // fills the list's width.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        row.setMinHeight(itemHeight);
        int padding = DisplayUtils.dip2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        Tui tui = data.get(position);
        // The fields go into the HTML as they are, so any tags in them are interpreted. A null
        // field prints as the text "null".
        row.setText(Html.fromHtml("<small>" + tui.getTime() + "</small><br><b>" + tui.getTitle() + "</b><br>" + tui.getContent()));
        return row;
    }
}
