/*
 * Supplies a sectioned list whose header shows an auto-scrolling image banner of BannerBean
 * entries. The section reports one content item, built on layout_empty with nothing to bind, so
 * the banner header carries the content. Header holders get their indicator once when created.
 * Each header bind gives the banner a fresh image adapter over the shared list, starts it, and
 * installs a click listener. That listener sends each banner to a book detail screen, a community
 * review screen or a web page.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BannerBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.widget.sectioned.Section;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class LookBannerSection extends Section {
    private Context context;
    /**
     * The same list is handed to the image adapter and indexed by the click handler, so both see
     * identical positions.
     */
    private List<BannerBean> banners;

    public LookBannerSection(Context ctx, List<BannerBean> banners) {
        super(new SectionConfig.Builder(R.layout.layout_empty)
                .header(R.layout.header_look_banner)
                .build());

        this.context = ctx;
        this.banners = banners;
    }

    @Override
    public int getContentItemsTotal() {
        // The fixed count of 1 makes the section report an item whatever the size of banners; that
        // item uses the empty layout.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return new EmptyViewHolder(view);

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A new adapter is built on every header bind, so a rebind shows whatever the banners list
        // holds at that moment.
        viewHolder.mBannerView.setAdapter(new BannerImageLoader(banners));
        // 7 s between slides (Banner 2.x takes milliseconds)
        viewHolder.mBannerView.setLoopTime(7 * 1000);
        // start() begins auto-looping with the loop time set just above.
        viewHolder.mBannerView.start();
        // The cast fixes the listener's type argument to BannerBean for the lambda; the handler
        // reads the entry from banners by the clicked position.
        viewHolder.mBannerView.setOnBannerListener((OnBannerListener<BannerBean>) (data, position) -> {
            final BannerBean bannerBean = banners.get(position);

            // A null entry in the list makes the click do nothing.
            if (bannerBean == null) {
                return;
            }

            // The book id is checked before the review id, and only when both are 0 does the web
            // page open; e.g. book 0 with community_review 12 opens the review screen with extra
            // "review" set to "12".
            if (bannerBean.getBook() != 0) { // 跳到书籍详情
                Intent intent = new Intent(context, BookDetailNewActivity.class);
                // The id is sent as a String ("" + id), so the receiving screen must read it as a
                // string extra.
                intent.putExtra("book", "" + bannerBean.getBook());
                ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
            } else if (bannerBean.getCommunity_review() != 0) { // 跳到社区评论
                Intent intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("review", "" + bannerBean.getCommunity_review());
                ActivityNavigator.startActivityWithIntent(CommunityDetailActivity.class, intent);
            } else { // 跳到web页面
                Intent intent = new Intent(context, EasyWebActivity.class);
                // img_link is passed as-is under "url".
                intent.putExtra("url", bannerBean.getImg_link());
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.look_banner)
        Banner mBannerView;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind must run before mBannerView is used; the field stays null until
            // then.
            ButterKnife.bind(this, view);

            // The indicator is set once per holder; the images come with each bind's adapter.
            mBannerView.setIndicator(new CircleIndicator(view.getContext()));
        }
    }

    /**
     * Adapts the banner list for the Banner widget, loading each slide's img_url with Glide into
     * the slide's ImageView.
     */
    static class BannerImageLoader extends BannerImageAdapter<BannerBean> {
        BannerImageLoader(List<BannerBean> banners) {
            super(banners);
        }

        @Override
        public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
            loadImage(holder.itemView.getContext(), data, holder.imageView);
        }

        /**
         * path must be a BannerBean; any other object fails this cast with ClassCastException.
         */
        public void loadImage(Context context, Object path, ImageView imageView) {
            final BannerBean bean = (BannerBean) path;
            Glide.with(context)
                    .load(bean.getImg_url())
                    .into(imageView);
        }
    }
}
