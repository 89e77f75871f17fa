/*
 * Fills the personal center grid, giving each text item the icon at the same index in menuIcons.
 * The first cell can show an unread message count and the fourth a badge dot. Both the count and
 * the badge flag are set from outside and only appear once the grid is rebound.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;

import java.util.List;

/**
 * @描述: 个人中心Gridview适配器
 */

public class MineGridAdapter extends CommonAdapter<String> {

    private int[] menuIcons = new int[]{
            R.mipmap.ic_me_message,
            R.mipmap.ic_me_read,
            R.mipmap.ic_me_download,
            R.mipmap.ic_me_official,
            R.mipmap.ic_me_guild,
            R.mipmap.ic_me_prize,
            R.mipmap.ic_me_author,
            R.mipmap.ic_me_bookdecorate,
            R.mipmap.ic_me_dressup,
            R.mipmap.ic_me_setting
    };
    private boolean showBadge = false;
    private int msgNum;

    public MineGridAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_mine_grid, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {

        holder.setText(R.id.tv_text, item);
        // Items past the end of menuIcons show only their text and skip the icon, count and badge
        // updates.
        if (position >= menuIcons.length)
            return;

        holder.setImageResource(R.id.iv_icon, menuIcons[position]);

        // Example: with msgNum 5 the first cell shows "5"; with 0 or a negative value the counter
        // is hidden.
        if (position == 0 && getMsgNum() > 0) {
            holder.setVisible(R.id.tv_msg_num, true);
            holder.setText(R.id.tv_msg_num, "" + getMsgNum());
        } else {
            holder.setVisible(R.id.tv_msg_num, false);
        }
        // Each branch sets visibility both ways, so a recycled cell never keeps another cell's
        // count or badge.
        if (position == 3 && showBadge) {
            holder.setVisible(R.id.view_badge, true);
        } else {
            holder.setVisible(R.id.view_badge, false);
        }
    }


    public int getMsgNum() {
        return msgNum;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
