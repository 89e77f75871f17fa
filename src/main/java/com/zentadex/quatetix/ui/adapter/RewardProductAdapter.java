/*
 * Lists reward products with a picture, price and name, and marks the chosen product by setting
 * its root view as selected.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RewardProductAdapter extends CommonAdapter<RewardProductBean> {

    /**
     * Starts at 0, so the first product shows as chosen before the user picks one.
     */
    private int selectedPosition = 0;

    public RewardProductAdapter(Context context, List<RewardProductBean> datas) {
        super(context, R.layout.item_book_reward, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RewardProductBean item, int position) {
        ImageLoader2.loadImage((SimpleDraweeView) viewHolder.getView(R.id.iv_product), item.getImage());
        // The price is followed by a fixed currency suffix, so 100 becomes "100酷币".
        viewHolder.setText(R.id.tv_price, item.getPrice() + "酷币");
        viewHolder.setText(R.id.tv_name, item.getName());
        viewHolder.getView(R.id.rl_root).setSelected(selectedPosition == position);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; the marker moves when the rows are next bound.
        this.selectedPosition = selectedPosition;
    }
}
