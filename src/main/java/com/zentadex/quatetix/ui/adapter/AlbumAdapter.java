/*
 * List adapter for album folders: each row shows the folder name, its image count and a Glide
 * thumbnail of the folder's first image.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ImageFloder;

import java.util.List;

/**
 * 相册:目录列表adapter
 */

public class AlbumAdapter extends CommonAdapter<ImageFloder> {

    public AlbumAdapter(Context context, List<ImageFloder> data) {
        super(context, R.layout.item_album_list, data);
    }

    @Override
    protected void convert(ViewHolder holder, ImageFloder floder, int position) {
        holder.setText(R.id.id_dir_item_name, floder.getName());
        // Concatenating with "" turns the count into a String before it is passed to setText.
        holder.setText(R.id.id_dir_item_count, floder.getCount() + "");
        Glide.with(mContext).load("file://" + floder.getFirstImagePath()).into((ImageView) holder.getView(R.id.id_dir_item_image));
    }
}
