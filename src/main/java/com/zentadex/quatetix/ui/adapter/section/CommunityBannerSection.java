/*
 * Puts up to two community banners into the header of a sectioned RecyclerView, with a single
 * empty row as the section's content. The banner list passed in is read when the header binds and
 * again when a banner is tapped. A tap opens SchemeActivity with that banner's URL and the
 * "from=community" parameter.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.WrapContentDraweeView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class CommunityBannerSection extends Section {

    private Context context;
    /**
     * May be null or hold fewer than two entries, and both binding and the click handlers check
     * the size before they index it.
     */
    private List<CommunityBean.BannerBean> banners;

    public CommunityBannerSection(Context context, List<CommunityBean.BannerBean> banners) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.layout_empty)
                .headerResourceId(R.layout.header_community_banner)
                .build());
        this.context = context;
        this.banners=banners;
    }

    @Override
    public int getContentItemsTotal() {
        // A fixed single row of layout_empty, because all the visible content lives in the header.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new BannerViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        BannerViewHolder myHolder= (BannerViewHolder) holder;
        //banner height derived from screen width
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40))/2/2;
        ((RelativeLayout.LayoutParams) myHolder.mBannerIv1.getLayoutParams()).height = width;
        ((RelativeLayout.LayoutParams) myHolder.mBannerIv2.getLayoutParams()).height = width;
        // With no list, the images keep what they showed before and no click listeners are
        // attached.
        if(null==banners){
            return;
        }
        if(banners.size()>0){
            myHolder.mBannerIv1.setImageURI(banners.get(0).getImg());
        }
        // With a single banner the second image is left unset but its listener is still attached,
        // and onBannerTwoClick then returns without opening anything.
        if(banners.size()>1){
            myHolder.mBannerIv2.setImageURI(banners.get(1).getImg());
        }
        myHolder.mBannerIv1.setOnClickListener(this::onBannerOneClick);
        myHolder.mBannerIv2.setOnClickListener(this::onBannerTwoClick);
    }

    /**
     * Reads banners at tap time. It can only be reached when the list is not null, since the
     * listener is attached after the null check.
     */
    private void onBannerOneClick(View v) {
        if (banners.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SchemeActivity.class);
        intent.putExtra("uri", banners.get(0).getUrl());
        intent.putExtra("extra_params", "from=community");
        ActivityNavigator.startActivity(context, intent);
    }

    private void onBannerTwoClick(View v) {
        if (banners.size() < 2) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SchemeActivity.class);
        intent.putExtra("uri", banners.get(1).getUrl());
        intent.putExtra("extra_params", "from=community");
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner1)
        WrapContentDraweeView mBannerIv1;
        @BindView(R.id.iv_banner2)
        WrapContentDraweeView mBannerIv2;

        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
