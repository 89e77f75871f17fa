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
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.uf56uf45uf7cuf58.uf63ufa1uf53;

import java.util.List;

/**
 * Shows the banner carousel as this section's header. The content area is a single placeholder
 * row.
 */
public class LookBannerSection extends Section {
    private Context context;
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
        // Always exactly one content row, inflated from layout_empty. onBindItemViewHolder binds
        // nothing to it.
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

    /**
     * Runs on every header bind, so the banner data and the click listener are set again each
     * time. The listener reads the banners field when it fires, not when it is set.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mBannerView.ལྡན(banners);
        viewHolder.mBannerView.ལྡན(7);
        viewHolder.mBannerView.བཅོམ();
        viewHolder.mBannerView.བཅོམ((uf63ufa1uf53) position -> {
            // position indexes the banners list. A null entry makes the click do nothing.
            final BannerBean bannerBean = banners.get(position);

            if (bannerBean == null) {
                return;
            }

            // A nonzero book id wins: a banner with both a book and a community review opens the
            // book. Only when both are zero does it open img_link in the web page.
            if (bannerBean.getBook() != 0) { // 跳到书籍详情
                Intent intent = new Intent(context, BookDetailNewActivity.class);
                // Ids are passed as strings, e.g. book 42 gives the extra "book" = "42".
                intent.putExtra("book", "" + bannerBean.getBook());
                ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
            } else if (bannerBean.getCommunity_review() != 0) { // 跳到社区评论
                Intent intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("review", "" + bannerBean.getCommunity_review());
                ActivityNavigator.startActivityWithIntent(CommunityDetailActivity.class, intent);
            } else { // 跳到web页面
                Intent intent = new Intent(context, EasyWebActivity.class);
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
            ButterKnife.bind(this, view);

            // The loader is set once per holder, before any image is requested.
            mBannerView.setImageLoader(new BannerImageLoader());
        }
    }

    static class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            // Every banner item must be a BannerBean. Any other path type throws
            // ClassCastException.
            final BannerBean bean = (BannerBean) path;
            Glide.with(context)
                    .load(bean.getImg_url())
                    .into(imageView);
        }
    }
}
