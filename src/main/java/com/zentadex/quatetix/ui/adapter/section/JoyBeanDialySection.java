/*
 * Shows daily-exchange products as a headed section of a sectioned RecyclerView. The adapter reads
 * getContentItemsTotal for the row count, builds a HeaderViewHolder or ViewHolder from the
 * inflated header or item layout, and then calls the matching bind method. The header gets a fixed
 * title and background, and each row shows one JoyDailyProductBean. Tapping a row opens
 * ExchangeDialyJoyBeanProductActivity with the product passed as an extra.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.JoyDailyProductBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.ExchangeDialyJoyBeanProductActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class JoyBeanDialySection extends Section {

    private Context context;
    /**
     * The section keeps the caller's list and reads it on every count and bind. A null list fails
     * at getContentItemsTotal.
     */
    private List<JoyDailyProductBean> dailyProducts;

    public JoyBeanDialySection(Context context, List<JoyDailyProductBean> dailyProducts) {
        // JoyBeanProductSection uses the same header layout. The title, label visibility and
        // background set in onBindHeaderViewHolder are what tell the two sections apart.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_joybean_dialy)
                .headerResourceId(R.layout.header_joybean)
                .build());

        this.context = context;
        this.dailyProducts = dailyProducts;
    }

    @Override
    public int getContentItemsTotal() {
        return dailyProducts.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // bind your header view here
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.mSectionTv.setText("日常兑换");

        // JoyBeanProductSection shows this label on the same layout, so both sections must set its
        // visibility explicitly.
        headerViewHolder.mMyJoybeanLabelTv.setVisibility(View.GONE);
        headerViewHolder.mRootView.setBackgroundResource(R.drawable.bg_joybean_gradient_dialy);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder sHolder = (ViewHolder) holder;
        final JoyDailyProductBean dailyProduct = dailyProducts.get(position);
        // A null entry leaves the row unbound. Because holders are recycled, such a row keeps
        // whatever image, text and click listener it showed before.
        if (dailyProduct == null) {
            return;
        }

        // The URL string is handed to Fresco, which loads the image asynchronously.
        sHolder.mTypeIv.setImageURI(dailyProduct.getImg_url());
        sHolder.mNameTv.setText(dailyProduct.getName());
        sHolder.mTipTv.setText(dailyProduct.getIntro());

        // The lambda captures this position's product and replaces the listener from any earlier
        // bind of this holder.
        sHolder.itemView.setOnClickListener(view -> openDetail(dailyProduct, view));
    }

    /**
     * The whole product goes under the "daily_product" key, so the activity reads it back under
     * that exact key.
     */
    private void openDetail(JoyDailyProductBean product, View view) {
        Intent intent = new Intent(context, ExchangeDialyJoyBeanProductActivity.class);
        intent.putExtra("daily_product", product);
        ActivityNavigator.startActivity(context, intent);
    }


    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.ViewIds.rl_root)
        View mRootView;
        @BindView(R.ViewIds.tv_section)
        TextView mSectionTv;
        @BindView(R.ViewIds.tv_my_joybean_label)
        TextView mMyJoybeanLabelTv;


        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The field order here differs from the binding class. That is harmless because each field is
     * bound by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.ViewIds.iv_type)
        SimpleDraweeView mTypeIv;
        @BindView(R.ViewIds.tv_tip)
        TextView mTipTv;
        @BindView(R.ViewIds.tv_name)
        TextView mNameTv;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
