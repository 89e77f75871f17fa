/*
 * A one-row list section that hides its header, removes the image's top margin and loads a fixed
 * remote image into the image view, center-cropped with rounded corners.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.adapter.BaseAdapter;
import com.zentadex.quatetix.utils.DensityUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class ChannelImgSection206 extends Section{


    public ChannelImgSection206() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.channel_section_layout_206)
                .build());
    }

    @Override
    public int getContentItemsTotal() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChannelImgSection206ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelImgSection206ViewHolder viewHolder = (ChannelImgSection206ViewHolder) holder;

        // GONE takes the header out of layout as well as out of view.
        viewHolder.head_root.setVisibility(View.GONE);

        // The cast requires the image view's parent to be a ConstraintLayout, otherwise binding
        // throws ClassCastException. The margin is changed in place on the existing params object.
        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams)viewHolder.iv_img.getLayoutParams());
        lp.topMargin = 0;

        // Glide ties the request to the image view's context and applies center crop before
        // rounding, so the corners are cut from the cropped image. The corner radius is 12 dp
        // converted to pixels.
        Glide.with(viewHolder.iv_img.getContext())
                .load("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg")
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(12)))
                .into(viewHolder.iv_img);

    }

    class ChannelImgSection206ViewHolder extends BaseAdapter.BaseViewHolder{

        @BindView(R.ViewIds.iv_img)
        ImageView iv_img;
        @BindView(R.ViewIds.head_root)
        View head_root;
        public ChannelImgSection206ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
