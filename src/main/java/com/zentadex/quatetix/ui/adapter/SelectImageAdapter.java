/*
 * Shows a picker grid of fixed-height cells. The item "camera" shows a camera icon, and any other
 * item is loaded as a file under basePath.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelectImageAdapter extends CommonAdapter<String> {

    private int imageHeight;
    /**
     * This prefix is joined directly to each item, so it needs its own trailing separator; it is
     * empty until set, which means items must then be full paths.
     */
    private String basePath;

    public SelectImageAdapter(Context context, int imageHeight, List<String> datas) {
        super(context, R.layout.item_select_image, datas);
        this.imageHeight = imageHeight;
        this.basePath = "";
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {

        SimpleDraweeView imageView = (SimpleDraweeView) viewHolder.getView(R.id.iv_img);
        ImageView iv_camera = (ImageView) viewHolder.getView(R.id.iv_camera);
        ImageView iv_bg = (ImageView) viewHolder.getView(R.id.iv_bg);

        ViewGroup.LayoutParams params2 = imageView.getLayoutParams();
        params2.height = imageHeight;
        imageView.setLayoutParams(params2);

        // The camera icon is given the same params so its cell matches the height of the image
        // cells.
        iv_camera.setLayoutParams(params2);

        if ("camera".equals(item)) {
            iv_camera.setVisibility(View.VISIBLE);
            iv_bg.setVisibility(View.GONE);
        } else {

            iv_camera.setVisibility(View.GONE);
            iv_bg.setVisibility(View.VISIBLE);

            imageView.setImageURI(Uri.parse("file://" + basePath + item));
        }
    }

    public void setBasePath(String basePath) {
        // Only rows bound after this call use the new prefix.
        this.basePath = basePath;
    }
}
