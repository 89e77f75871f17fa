/*
 * Binds comic book cards. Each card shows a cover that takes the image's aspect ratio once loaded,
 * a rounded, coloured tag, and the title, pen name and latest chapter.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

public class ComicAdapter extends CommonAdapter<BookBean> {
    public ComicAdapter(Context context, List<BookBean> bookList) {
        super(context, R.layout.item_book_comic, bookList);
    }

    @Override
    protected void convert(ViewHolder holder, BookBean bean, int position) {
        final SimpleDraweeView cover = holder.getView(R.id.iv_bookcover);
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // 宽度撑满，按图片宽高比显示
                ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The ratio is width over height. An 800x600 image gives 1.333, so the cover's
                // height becomes three quarters of its full width.
                cover.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        };
        ImageLoader2.loadImageWithListener(cover, bean.getCover(), listener);

        TextView tv_tag = holder.getView(R.id.tv_tag);
        // A new drawable is made on every bind, so each card's tag colour stays independent of the
        // others. The 20dp radius rounds the tag's corners.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenUtils.dpToPx(20));
        // Only a tag equal to the first literal gets the first colour. Every other tag, null
        // included, gets the second, because equals called on a literal never throws.
        if ("校园".equals(bean.getTag())) {
            shape.setColor(Color.parseColor("#16BCAB"));
        } else {
            shape.setColor(Color.parseColor("#FF652D"));
        }
        tv_tag.setBackground(shape);
        tv_tag.setText(bean.getTag());

        holder.setText(R.id.tv_bookname, bean.getV_book());
        holder.setText(R.id.tv_author, bean.getPenname());
        holder.setText(R.id.tv_update_chapter, bean.getLast_v_chapter());
    }
}
