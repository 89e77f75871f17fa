/*
 * Shows a grid of image URLs, with each cell's height fixed to the width given at construction. A
 * tap opens a full-screen gallery at the tapped picture. The gallery receives the tapped index
 * together with the whole URL list.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.image.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 */
public class PictureAdapter extends CommonAdapter<String> {
    private int itemWidth;

    public PictureAdapter(Context context, List<String> datas, int itemWidth) {
        super(context, R.layout.item_pictures, datas);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        // Only the height is set and the width comes from the layout, so passing the column width
        // gives square cells.
        ViewGroup.LayoutParams params = holder.getView(R.id.iv_content).getLayoutParams();
        params.height = itemWidth;
        holder.getView(R.id.iv_content).setLayoutParams(params);
        Glide.with(mContext).load(data).into((ImageView) holder.getView(R.id.iv_content));

        holder.getConvertView().setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
            // "index" is this cell's position in the list, for example 2 for the third picture,
            // and points into the "images" list sent alongside.
            intent.putExtra("index", position);
            intent.putStringArrayListExtra("images", (ArrayList) mDatas);
            ActivityNavigator.startActivity(mContext, intent);
        });
    }
}
