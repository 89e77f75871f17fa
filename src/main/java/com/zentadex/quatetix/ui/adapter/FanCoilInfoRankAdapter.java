/*
 * Binds a fan ranking list. Each row shows the user's avatar, a medal frame for the top three
 * positions, a level badge, the name and the growth value.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FanCoilInfoRankAdapter extends CommonAdapter<FanCoilUserInfoBean> {
    /**
     * Badge images ordered by level, where user_level n uses index n - 1, so level 1 shows the
     * first image.
     */
    private int[] mLevelImages = {R.mipmap.ic_fan_coil_level1,
            R.mipmap.ic_fan_coil_level2,
            R.mipmap.ic_fan_coil_level3,
            R.mipmap.ic_fan_coil_level4,
            R.mipmap.ic_fan_coil_level5,
            R.mipmap.ic_fan_coil_level6,
            R.mipmap.ic_fan_coil_level7,
            R.mipmap.ic_fan_coil_level8};

    public FanCoilInfoRankAdapter(Context context, List<FanCoilUserInfoBean> datas) {
        super(context, R.layout.item_fan_coil_info_rank, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FanCoilUserInfoBean item, int position) {
        SimpleDraweeView avatarView = (SimpleDraweeView) holder.getView(R.id.iv_avatar);
        ImageLoader2.loadAvatar(avatarView, item.getUser_avatar());
        ImageView avatarDress = (ImageView) holder.getView(R.id.iv_avatar_dress);

        // The frame is made visible again first, because a recycled row from position 3 or later
        // may have been hidden.
        avatarDress.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 get gold, silver and bronze frames. Any later position hides the
        // frame with INVISIBLE, which keeps the avatar's layout unchanged.
        if (position == 0) {
            avatarDress.setImageResource(R.mipmap.ic_fan_coil_avatar_gold);
        } else if (position == 1) {
            avatarDress.setImageResource(R.mipmap.ic_fan_coil_avatar_sliver);
        } else if (position == 2) {
            avatarDress.setImageResource(R.mipmap.ic_fan_coil_avatar_bronze);
        } else {
            avatarDress.setVisibility(View.INVISIBLE);
        }

        ((ImageView) holder.getView(R.id.iv_level)).setImageResource(mLevelImages[item.getUser_level() - 1]);

        holder.setText(R.id.tv_name, item.getUser_name());
        // The up value is shown with the 成长值 suffix, so 120 shows as 120成长值.
        holder.setText(R.id.tv_up, item.getUp_value() + "成长值");
    }
}
