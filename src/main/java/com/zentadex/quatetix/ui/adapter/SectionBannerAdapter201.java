/*
 * Supplies banner pages that are plain full-size ImageViews showing book images, cropped and
 * rounded, and forwards taps to an optional listener with the page's position. onCreateHolder
 * builds the ImageView in code, and onBindView loads the image and sets a click handler. The
 * handler reads mListener at tap time, so a listener set after binding still receives clicks, and
 * none is notified while it is null.
 */
package com.zentadex.quatetix.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SectionBannerAdapter201 extends BannerAdapter<BookBean, SectionBannerAdapter201.ImageViewHolder> {
    private OnBannerImageClickListener mListener;

    public SectionBannerAdapter201(List<BookBean> datas) {
        super(datas);
    }

    public void setOnBannerImageClickListener(OnBannerImageClickListener l) {
        mListener = l;
    }
    @Override
    public void onBindView(ImageViewHolder holder, BookBean data, final int position, int size) {
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(holder.image.getContext()).load(data.getImg_url());
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap; the view's CENTER_CROP scale type alone would not round them.
        drawableRequestBuilder.transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(holder.image);
        // The lambda captures the position passed to this bind, so a recycled view reports the
        // page it was last bound to.
        holder.image.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }
    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    /**
     * Receives the position value that onBindView was given for the tapped page.
     */
    public interface OnBannerImageClickListener {
        void onItemClick(int position);
    }
}
