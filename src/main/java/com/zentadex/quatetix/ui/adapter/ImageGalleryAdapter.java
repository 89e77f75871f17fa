/*
 * Supplies ViewPager pages, one per image URL in the given list. Each page is a fresh drawee view
 * loaded through ImageLoader2 and added to the container. Pages are identified by their own view,
 * and a tap on any page goes to an optional click callback.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.facebook.drawee.drawable.ScalingUtils;

import java.util.List;

public class ImageGalleryAdapter extends PagerAdapter {

    private List<String> mImages;
    private Context mContext;
    private OnImageClickListener callback;

    public ImageGalleryAdapter(Context context, List<String> images) {
        mImages = images;
        mContext = context;
    }

    /**
     * Removes the page view that instantiateItem returned for this position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public OnImageClickListener getCallback() {
        return callback;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if(mImages == null){
            return 0;
        }
        return mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WrapContentDraweeView iv = new WrapContentDraweeView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(layoutParams);
        // FIT_CENTER scales the whole image to fit inside the view without cropping, with the
        // height wrapping the content.
        iv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        String imgUrl = mImages.get(position);
        ImageLoader2.loadImage(iv,imgUrl);
        // The view is both added here and returned as the page key, and isViewFromObject compares
        // that key by identity.
        container.addView(iv);
        iv.setOnClickListener(v -> {
            if (callback == null) return;
            callback.onImageClick();
        });
        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setCallback(OnImageClickListener callback){
        this.callback = callback;
    }

    public interface OnImageClickListener {
        /**
         * 图片被点击回调
         */
        void onImageClick();
    }
}
