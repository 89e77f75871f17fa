/*
 * Renders membership plans with name, price, hint and an original-price line chosen by matching
 * text in the plan name, and forwards taps on the buy button to an OnBuyListener. A selected index
 * is also stored and exposed through a getter and setter.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MemberBean;
import com.zentadex.quatetix.utils.StringUtils;

import java.util.List;

/**
 * @描述: 开通会员adapter
 */

public class MemberAdapter extends CommonAdapter<MemberBean> {

    private OnBuyListener buyListener;

    private int selectedPosition = 0;

    public MemberAdapter(Context context, List<MemberBean> datas) {
        super(context, R.layout.item_member, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MemberBean item, int position) {
        // Removes the literal "(优惠)" part; the parentheses are escaped because replaceAll takes a
        // regex. For example, "一个月会员(优惠)" shows as "一个月会员".
        holder.setText(R.id.tv_membername, item.getName().replaceAll("\\(优惠\\)", ""));
        holder.setText(R.id.tv_price, "¥" + item.getPrice_rmb());
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        holder.setText(R.id.tv_info, item.getHint());
        // The hint line shows only when the hint is non-empty, unless the one-month branch below
        // forces it on.
        holder.setVisible(R.id.tv_info, !StringUtils.isEmpty(item.getHint()));
        // The branches are tested in order and only the first match applies; they read the
        // original name, including any "(优惠)" part. For a name that matches none of them, this
        // method does not set tv_original_price.
        if (item.getName().contains("一个月会员")) {
            holder.setVisible(R.id.tv_info, true);
            holder.setText(R.id.tv_info, "优惠");
            holder.setText(R.id.tv_original_price, "20");
            // The struck-through prices are the fixed strings 20 and 240 set here, not values from
            // the plan; the strike flag is OR'd into the view's existing paint flags.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (item.getName().contains("年会员")) {
            holder.setText(R.id.tv_original_price, "240");
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (item.getName().contains("超级会员")) {
            holder.setText(R.id.tv_original_price, "(0.03元/天)");
        } else if (item.getName().contains("三个月会员")) {
            holder.setText(R.id.tv_original_price, "(0.4元/天)");
        }
        holder.setOnClickListener(R.id.tv_buy, view -> onBuyClick(item, view));
    }


    /**
     * Taps that arrive before a listener is set are dropped.
     */
    private void onBuyClick(MemberBean item, View view) {
        if (buyListener == null) {
            return;
        }
        buyListener.onBuy(item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnBuyListener(OnBuyListener onClickListener) {
        this.buyListener = onClickListener;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnBuyListener {
        void onBuy(MemberBean item);
    }
}
