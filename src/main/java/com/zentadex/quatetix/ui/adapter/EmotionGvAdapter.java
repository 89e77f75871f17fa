/*
 * Fills a grid of emoticons, each cell a square image sized from the width passed to the
 * constructor and drawn from a resource looked up by the emoticon's name.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.EmotionUtils;

import java.util.List;

/**
 * 表情GridView的Adapter
 */
public class EmotionGvAdapter extends CommonAdapter<String> {
    private int mItemWidth;

    public EmotionGvAdapter(Context context, List<String> datas, int itemWidth) {
        super(context, R.layout.item_emoticon_post, datas);
        this.mItemWidth = itemWidth;
    }

    @Override
    protected void convert(ViewHolder holder, String faceNames, int position) {
        ImageView iv = holder.getView(R.id.item_iv_face);
        // An eighth of the width pads every side, so with itemWidth 80 each side gets 10 pixels
        // and the face fills the inner 60 by 60.
        iv.setPadding(mItemWidth / 8, mItemWidth / 8, mItemWidth / 8, mItemWidth / 8);
        android.view.ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = mItemWidth;
        params.width = mItemWidth;
        iv.setLayoutParams(params);
        iv.setImageResource(EmotionUtils.getImgByName(faceNames));
    }
}
