/*
 * Shows exchanged items in item_my_exchanged_joyproduct rows with image, name and exchange time,
 * plus a check label. Items of type 2 hide the label. Other items show it, blank when the item's
 * details are complete and "完成资料" when they are not. A click on the label is forwarded to an
 * optional OnProfileClickListener, choosing onCompleteClick or onIncompleteClick from
 * isIs_complete at click time.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyExchangedJoyProductBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyExchangedJoyBeanProductAdapter extends CommonAdapter<MyExchangedJoyProductBean> {
    /**
     * This is null until setOnProfileClickListener is called, and clicks are ignored while it
     * stays null.
     */
    private OnProfileClickListener mOnProfileClickListener;

    public MyExchangedJoyBeanProductAdapter(Context context, List<MyExchangedJoyProductBean> datas) {
        super(context, R.layout.item_my_exchanged_joyproduct, datas);
    }

    public void setOnProfileClickListener(OnProfileClickListener onProfileClickListener) {
        this.mOnProfileClickListener = onProfileClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, MyExchangedJoyProductBean bean, int position) {
        ImageLoader2.loadImage((SimpleDraweeView) holder.getView(R.id.iv_gift_head), bean.getGift_img_url());
        holder.setText(R.id.tv_gift_name, bean.getGift_name());
        holder.setText(R.id.tv_gift_time, bean.getExchange_at());
        if (bean.getType() == 2) {
            holder.setVisible(R.id.tv_gift_check, false);
        } else {
            holder.setVisible(R.id.tv_gift_check, true);
            if (bean.isIs_complete()) {
                holder.setText(R.id.tv_gift_check, "");
            } else {
                holder.setText(R.id.tv_gift_check, "完成资料");
            }
        }

        // The listener is reattached on every bind, so the lambda captures the bean and position
        // of the current binding.
        holder.setOnClickListener(R.id.tv_gift_check, v -> {
            if (mOnProfileClickListener == null) {
                return;
            }
            if (bean.isIs_complete()) {
                mOnProfileClickListener.onCompleteClick(bean, position);
            } else {
                mOnProfileClickListener.onIncompleteClick(bean, position);
            }
        });
    }

    public interface OnProfileClickListener {
        void onIncompleteClick(MyExchangedJoyProductBean bean, int position);

        void onCompleteClick(MyExchangedJoyProductBean bean, int position);
    }
}
