/*
 * Shows local images at a fixed height and, on a tap, opens ImageGalleryActivity with the position
 * as "index" and the whole list as "images".
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.image.ImageGalleryActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PicturesAdapter extends CommonAdapter<String> {
    private int imageHeight;

    public PicturesAdapter(Context context, List<String> datas, int imageHeight) {
        super(context, R.layout.item_pictures, datas);
        this.imageHeight = imageHeight;
    }

    /**
     * The cast needs the adapter's data list to be an ArrayList at runtime; the view argument is
     * not used.
     */
    private void openImageGallery(int position, View view) {
        Intent intent = new Intent(mContext, ImageGalleryActivity.class);
        intent.putExtra("index", position);
        intent.putStringArrayListExtra("images", (ArrayList<String>) mDatas);
        ActivityNavigator.startActivity(mContext, intent);
    }

    /**
     * The click listener sits on the whole row view, so a tap anywhere in the cell opens the
     * gallery at that position.
     */
    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        // 设置图片高度
        ViewGroup.LayoutParams params2 = viewHolder.getView(R.id.iv_content).getLayoutParams();
        // Every cell gets the height given to the constructor, while the width stays as the layout
        // defines it.
        params2.height = imageHeight;
        viewHolder.getView(R.id.iv_content).setLayoutParams(params2);

        // 加载图片
        ImageLoader2.loadLocalImage(((SimpleDraweeView) viewHolder.getView(R.id.iv_content)),item);

        // 点击打开浏览模式
        viewHolder.getConvertView().setOnClickListener(view -> openImageGallery(position, view));
    }
}
