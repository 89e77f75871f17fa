/*
 * Binds each guild from a profile to a row of cover image and name, and opens that guild's detail
 * screen when the row is tapped.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ProfileInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.GuildDetailActivity;

import java.util.List;

/**
 * 个人信息页部落列表
 */
public class ProfileGuildAdapter extends CommonAdapter<ProfileInfoBean.MyGuildsBean> {

    public ProfileGuildAdapter(Context context, List<ProfileInfoBean.MyGuildsBean> datas) {
        super(context, R.layout.item_profile_guild, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ProfileInfoBean.MyGuildsBean guild, int position) {
        // The cover comes from the image URL field and is loaded by Glide into the row's image
        // view.
        Glide.with(mContext).load(guild.getImg_url()).into((ImageView) holder.getView(R.id.item_img_guild));
        holder.setText(R.id.tv_name, guild.getV_guild());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GuildDetailActivity.class);
            // The guild's identifier goes in the "guild" extra; unlike the other guild lists, this
            // one starts the screen from the adapter's own context.
            intent.putExtra("guild", guild.getGuild());
            ActivityNavigator.startActivity(mContext, intent);
        });
    }
}
