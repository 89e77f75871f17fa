/*
 * Row delegate for each contribution-ranking entry except the first three positions, which the
 * First, Second and Thrid delegates in this package take, so exactly one of the four matches any
 * position. It shows a rank label, the user name, the amount, an avatar and a level badge chosen
 * from a table of 28 icons.
 */
package com.zentadex.quatetix.ui.adapter.itemdelegate;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.adapter.recyclerview.base.ItemViewDelegate;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.UserRankBean;

/**
 * 作品贡献榜其他列表适配器
 */

public class BookContrisCommonItemDelegate implements ItemViewDelegate<UserRankBean> {
    /**
     * Badge icons are indexed by level minus one: level 1 uses index 0 and level 28 uses index 27.
     */
    private int[] level = {
            R.mipmap.level1, R.mipmap.level2, R.mipmap.level3, R.mipmap.level4, R.mipmap.level5, R.mipmap.level6, R.mipmap.level7,
            R.mipmap.level8, R.mipmap.level9, R.mipmap.level10, R.mipmap.level11, R.mipmap.level12, R.mipmap.level13, R.mipmap.level14,
            R.mipmap.level15, R.mipmap.level16, R.mipmap.level17, R.mipmap.level18, R.mipmap.level19, R.mipmap.level20, R.mipmap.level21,
            R.mipmap.level22, R.mipmap.level23, R.mipmap.level24, R.mipmap.level25, R.mipmap.level26, R.mipmap.level27, R.mipmap.level28
    };

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_book_contris;
    }

    @Override
    public boolean isForViewType(UserRankBean item, int position) {
        // Matches every position other than 0, 1 and 2, so the fourth entry onward gets this
        // layout.
        return 0 != position && 1 != position && 2 != position;
    }

    @Override
    public void convert(ViewHolder holder, UserRankBean item, int position) {
        // The rank is one-based, taken from the position, so position 3 shows "NO.4".
        holder.setText(R.id.item_txt_index, "NO." + (position + 1));
        holder.setText(R.id.tv_name, item.getUser_name());
        holder.setText(R.id.item_txt_contri, item.getAmount());
        Glide.with(holder.getContext()).load(item.getImg_url()).into((ImageView) holder.getView(R.id.iv_head));
        int lv = item.getLevel();
        // Levels above 28 reuse the top badge: 35 becomes 28 and shows level[27]. A level of zero
        // or below hides the badge in the else branch.
        lv = lv > 28 ? 28 : lv;
        if (lv > 0 && lv < 29) {
            holder.setVisible(R.id.item_img_level, true);
            holder.setBackgroundRes(R.id.item_img_level, level[lv - 1]);
        } else {
            holder.setVisible(R.id.item_img_level, false);
        }
    }
}
