/*
 * Fills one page of the emoticon grid. Each cell is an ImageView, sized itemLength by itemLength,
 * showing the drawable that EmotionUtils.emojiMap maps the emoticon key to. A recycled ImageView
 * is reused when the grid offers one.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.zentadex.quatetix.util.EmotionUtils;

import java.util.List;

/** A page of the emoticon board: each emoticon's image, square, itemLength wide. */
public class EmotionGvAdapter extends ItemListAdapter<String> {
    private final int itemLength;

    public EmotionGvAdapter(Context context, List<String> data, int itemLength) {
        super(context, data);
        this.itemLength = itemLength;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not an ImageView is not reused; a new ImageView is made instead.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setLayoutParams(new AbsListView.LayoutParams(itemLength, itemLength));
        Integer res = EmotionUtils.emojiMap.get(getItem(position));
        // A key missing from emojiMap gets no image resource set.
        if (res != null) {
            image.setImageResource(res);
        }
        return image;
    }
}
