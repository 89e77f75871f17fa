/*
 * Fills an image-picker grid from a list of file names, where the entry "camera" shows a camera
 * tile instead of a picture. Each cell's image height is forced to the item width passed in.
 * Picture cells load from a file path built from the directory prefix plus the entry.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;

import java.util.List;

/**
 * 选择图片适配器
 */

public class SelectImgAdapter extends CommonAdapter<String> {
    private int mItemWidth;
    private String mDirpath;

    public SelectImgAdapter(Context context, int itemWidth, List<String> datas) {
        super(context, R.layout.item_select_image, datas);
        this.mItemWidth = itemWidth;
        this.mDirpath = "";
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageView iv = holder.getView(R.id.iv_img);
        ImageView iv_camera = holder.getView(R.id.iv_camera);
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // The height is set to mItemWidth so that cells are as tall as the given width. The same
        // params are then applied to the camera view.
        params.height = mItemWidth;
        iv.setLayoutParams(params);
        iv_camera.setLayoutParams(params);
        if (item.equals("camera")) {
            iv_camera.setVisibility(View.VISIBLE);
            iv_bg.setVisibility(View.GONE);
        } else {
            iv_camera.setVisibility(View.GONE);
            iv_bg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("file://" + mDirpath + item).into(iv);
        }
    }

    /**
     * Only stores the prefix; rows that are already bound keep their old images until they are
     * bound again.
     */
    public void setDirpath(String dirpath) {
        mDirpath = dirpath;
    }
}
