/*
 * Shows exchangeable JoyProductBean offers as a headed section of a sectioned RecyclerView. The
 * adapter asks getContentItemsTotal for the row count, builds header and row holders from the
 * layouts set in the constructor, then binds them. The header gets a fixed title, a visible label,
 * a background and a click that opens MyExchangedJoyBeanProductActivity. Each row shows one
 * product with its exchange button, and a tap on that button goes to the ExchangeListener set
 * through setListener; with none set, the tap does nothing.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.JoyProductBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.MyExchangedJoyBeanProductActivity;
import com.zentadex.quatetix.utils.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class JoyBeanProductSection extends Section {

    private Context context;
    private List<JoyProductBean> products;
    /**
     * onExchangeClick reads this on each tap, not at bind time, so a listener set after rows are
     * bound still takes effect.
     */
    private ExchangeListener listener;

    /**
     * Receives the product whose exchange button was tapped. The section itself performs no
     * exchange.
     */
    public interface ExchangeListener {
        void onExchange(JoyProductBean product);
    }

    public JoyBeanProductSection(Context context, List<JoyProductBean> products) {
        // JoyBeanDialySection uses the same header layout, and onBindHeaderViewHolder sets what
        // differs between them.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_joybean_product)
                .headerResourceId(R.layout.header_joybean)
                .build());

        this.context = context;
        this.products = products;
    }

    @Override
    public int getContentItemsTotal() {
        return products.size();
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
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.mSectionTv.setText("精选抢兑");

        // This section shows the label and JoyBeanDialySection hides it on the same layout, so it
        // is set on every bind.
        headerViewHolder.mMyJoybeanLabelTv.setVisibility(View.VISIBLE);
        headerViewHolder.mRootView.setBackgroundResource(R.drawable.bg_joybean_gradient_product);

        // The whole header row, not only the label, opens the exchanged-products list.
        headerViewHolder.itemView.setOnClickListener(view -> openExchangedList(view));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder sHolder = (ViewHolder) holder;
        final JoyProductBean productBean = products.get(position);
        // A null entry leaves a recycled row with its previous content and listener, including an
        // enabled button for another product.
        if (productBean == null) {
            return;
        }

        sHolder.mGiftHeadIv.setImageURI(productBean.getImg_url());
        sHolder.mGiftNameTv.setText(productBean.getName());

        // getStart_at is treated as seconds and scaled to milliseconds before formatting, so
        // 1500000000 becomes 1500000000000. The long literal keeps the multiplication in long
        // arithmetic.
        final long startAt = productBean.getStart_at() * 1000L;
        sHolder.mGiftTimeTv.setText("兑换时间：" + DateUtils.formatDate(startAt, "yyyy年MM月dd日 HH点"));
        // Shows remaining over total: a quantity of "3" and a total of 10 give "3/10份".
        sHolder.mGiftRemainTv.setText(productBean.getQuantity() + "/" + productBean.getTotal_quantity() + "份");
        sHolder.mGiftBeanTv.setText(productBean.getBean() + "豆");
        sHolder.mGiftTipsTv.setText(productBean.getIntro());
        // Only an is_vip value of exactly 1 shows the badge; any other value hides it.
        sHolder.mVipOnlyTv.setVisibility(productBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);

        // Branch order matters: an exchanged product shows as exchanged even when its quantity is
        // "0". Every branch sets the background, text and enabled state, because a recycled holder
        // would otherwise keep the previous row's state.
        if (productBean.isIs_exchange()) {
            sHolder.mGiftChangeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_rect_solid_darkgray));
            sHolder.mGiftChangeTv.setText("已兑换");
            // A disabled view does not deliver taps as clicks, so the listener set below fires
            // only in the enabled branch.
            sHolder.mGiftChangeTv.setEnabled(false);
        } else if ("0".equals(productBean.getQuantity())) {
            sHolder.mGiftChangeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_rect_solid_darkgray));
            sHolder.mGiftChangeTv.setText("兑完了");
            sHolder.mGiftChangeTv.setEnabled(false);
        } else {
            sHolder.mGiftChangeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round_rect_solid_blue_primary));
            sHolder.mGiftChangeTv.setText("开始兑换");
            sHolder.mGiftChangeTv.setEnabled(true);
        }

        // The listener is set on every bind so it captures this row's product.
        sHolder.mGiftChangeTv.setOnClickListener(view -> onExchangeClick(productBean, view));
    }

    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the exchanged-products screen by class alone, with no extras, so it needs no instance
     * state and can be static.
     */
    private static void openExchangedList(View view) {
        ActivityNavigator.startActivityByClass(MyExchangedJoyBeanProductActivity.class);
    }

    /**
     * This does nothing until setListener has been called with a non-null listener.
     */
    private void onExchangeClick(JoyProductBean product, View view) {
        if (listener == null) {
            return;
        }

        listener.onExchange(product);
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
     * Each field is bound by id, so the field order need not match the layout or the binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.ViewIds.iv_gift_head)
        SimpleDraweeView mGiftHeadIv;
        @BindView(R.ViewIds.tv_gift_bean)
        TextView mGiftBeanTv;
        @BindView(R.ViewIds.tv_vip_only)
        TextView mVipOnlyTv;
        @BindView(R.ViewIds.tv_gift_name)
        TextView mGiftNameTv;
        @BindView(R.ViewIds.tv_gift_remain)
        TextView mGiftRemainTv;
        @BindView(R.ViewIds.tv_gift_time)
        TextView mGiftTimeTv;
        @BindView(R.ViewIds.tv_gift_tips)
        TextView mGiftTipsTv;
        @BindView(R.ViewIds.tv_gift_change)
        TextView mGiftChangeTv;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
