/*
 * Lists local image folders, each with its name, its image count and a thumbnail taken from the
 * folder's first image.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.net.Uri;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ImageFloder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @描述: 本地图片文件夹adapter
 */

public class ImageFolderAdapter extends CommonAdapter<ImageFloder> {
    public ImageFolderAdapter(Context context, List<ImageFloder> datas) {
        super(context, R.layout.item_album_list, datas);
    }

    @Override
    protected void convert(ViewHolder helper, ImageFloder item, int position) {
        helper.setText(R.id.id_dir_item_name, item.getName());
        // Concatenating with an empty string turns the count into a String for setText.
        helper.setText(R.id.id_dir_item_count, item.getCount() + "");

        SimpleDraweeView imageView = helper.getView(R.id.id_dir_item_image);
        imageView.setImageURI(Uri.parse("file://" + item.getFirstImagePath()));
    }
}
