/*
 * Renders avatar decorations in a list. Each row shows the image, the name and a price label
 * chosen by item type, and the selected row gets its own background. In the user's own list, each
 * row shows either a current-use badge or a delete button. Delete taps go to a listener that can
 * be set at any time, because it is read when the tap happens.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AvatarDressBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AvatarDressAdapter extends CommonAdapter<AvatarDressBean.DressesBean> {

    /**
     * When false, convert never touches iv_current_use, and it changes iv_delete only to hide it
     * for type 0. Both otherwise stay as the layout or an earlier bind left them.
     */
    private boolean isMine;
    private OnDeleteClickListener mOnDeleteClickListener;

    public AvatarDressAdapter(Context context, List<AvatarDressBean.DressesBean> list) {
        super(context, R.layout.item_avatar_dress, list);
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, AvatarDressBean.DressesBean item, int position) {
        SimpleDraweeView ivDress = holder.getView(R.id.iv_dress);
        ImageLoader2.displayImage(ivDress, item.getDressUrl());

        holder.setText(R.id.tv_name, item.getName());
        // Hidden by default so that only type 3 rows show the bean icon, even after a holder is
        // recycled.
        holder.setVisible(R.id.iv_bean, false);
        // Types 0 to 4 each set the label, and for any other type tv_text keeps whatever the
        // recycled row showed. Type 3 shows the bean count beside the bean icon, so getBean() of
        // 50 gives "50".
        if (item.getType() == 0) {
            holder.setText(R.id.tv_text, "无装饰");
            holder.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.light_gray_text));
        } else if (item.getType() == 1) {
            holder.setText(R.id.tv_text, "免费");
            holder.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.light_gray_text));
        } else if (item.getType() == 2) {
            holder.setText(R.id.tv_text, "VIP");
            holder.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.red_dot));
        } else if (item.getType() == 3) {
            holder.setVisible(R.id.iv_bean, true);
            holder.setText(R.id.tv_text, item.getBean() + "");
            holder.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.red_dot));
        } else if (item.getType() == 4) {
            holder.setText(R.id.tv_text, "活动");
            holder.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.light_gray_text));
        }

        if (isMine) {
            if (item.isCurrent()) {
                holder.setVisible(R.id.iv_current_use, true);
                holder.setVisible(R.id.iv_delete, false);
            } else {
                holder.setVisible(R.id.iv_current_use, false);
                holder.setVisible(R.id.iv_delete, true);
            }
        }

        //空装饰不显示删除按钮
        if (item.getType() == 0) {
            // Runs after the isMine block, so a type-0 item never shows delete, even when it is
            // not the current one.
            holder.setVisible(R.id.iv_delete, false);
        }

        if (item.isSelected()) {
            holder.setBackgroundColor(R.id.rl_content, ContextCompat.getColor(mContext, R.color.color_bg_d4f0ff));
        } else {
            holder.setBackgroundColor(R.id.rl_content, ContextCompat.getColor(mContext, R.color.bg_content));
        }

        holder.setOnClickListener(R.id.iv_delete, view -> {
            // The listener is read at click time, so one set after binding still receives taps.
            // When none is set, the tap is ignored.
            OnDeleteClickListener listener = mOnDeleteClickListener;
            if (listener == null) {
                return;
            }
            listener.onDeleteClick(item);
        });
    }

    public interface OnDeleteClickListener {

        void onDeleteClick(AvatarDressBean.DressesBean item);
    }

}
