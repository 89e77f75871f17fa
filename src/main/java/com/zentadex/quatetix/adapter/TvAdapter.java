/*
 * Shows a ranking as the lines "1. title", "2. title" and so on. Each line is a TextView, and a
 * click on it opens NewBookInfoActivity with the book's "book" and "vbook" extras.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.List;

/** A ranking's books as numbered lines; a line opens its book. */
public class TvAdapter extends ItemListAdapter<BookDetail> {
    public TvAdapter(Context context, List<BookDetail> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView line = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dip2px(context, 8);
        line.setPadding(padding, padding, padding, padding);
        BookDetail book = data.get(position);
        // The number is the position plus one. The title goes through Html.fromHtml, so any markup
        // in getV_book() is rendered.
        line.setText(Html.fromHtml((position + 1) + ". " + book.getV_book()));
        // A new listener is set on every bind and replaces the one a recycled view held. The
        // lambda captures the book just bound, so a click opens the book the line now shows.
        line.setOnClickListener(v -> {
            Intent intent = new Intent(context, NewBookInfoActivity.class);
            intent.putExtra("book", book.getBook());
            intent.putExtra("vbook", book.getV_book());
            context.startActivity(intent);
        });
        return line;
    }
}
