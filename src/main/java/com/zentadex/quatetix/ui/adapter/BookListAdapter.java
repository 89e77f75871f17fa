/*
 * Binds each BookBean into one row layout: a cover loaded through Glide with rounded corners, plus
 * title, intro and tag text. A click on the row root opens SchemeActivity with the book's action
 * in the "uri" extra. The only state is hasRecommendBanner, which decides whether the first row
 * gets extra space above its cover.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.utils.ScreenUtils;

public class BookListAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    /**
     * Read on every bind, but the setter does not refresh any rows, so it must be set before
     * binding or be followed by a notify call to affect rows already shown.
     */
    boolean hasRecommendBanner = false;
    public BookListAdapter() {
        super(R.layout.item_special_type_book);
    }

    public void setHasRecommendBanner(boolean hasRecommendBanner) {
        this.hasRecommendBanner = hasRecommendBanner;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookBean bookBean) {

        View root = holder.getView(R.id.root);
        root.setOnClickListener(v -> {
            Intent intent = new Intent(root.getContext(), SchemeActivity.class);
            intent.putExtra("uri", bookBean.getAction());
            ActivityNavigator.startActivity(root.getContext(), intent);
        });

        ImageView ivCover = holder.getView(R.id.iv_cover);

        TextView tvIntro = holder.getView(R.id.tv_intro);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTag = holder.getView(R.id.tv_tag);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();
        // Only the first row with no banner above it gets 20dp; the else branch puts recycled
        // views back to 0 so that a view which was once the first row loses the gap.
        if (holder.getAdapterPosition() == 0 && !hasRecommendBanner) {
            layoutParams.topMargin = ScreenUtils.dpToPx(20);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(0);
        }
        ivCover.setLayoutParams(layoutParams);

        Glide.with(ivCover.getContext()).load(bookBean.getImg_url()).transform(new RoundedCorners(ScreenUtils.dpToPx(8))).into(ivCover);
        tvTitle.setText(bookBean.getV_book());
        tvIntro.setText(bookBean.getIntro());
        tvTag.setText(bookBean.getShow_string());

    }
}
