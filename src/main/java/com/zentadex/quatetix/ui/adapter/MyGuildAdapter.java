/*
 * Binds the user's guilds to rows of avatar, name and member count, and opens the guild's detail
 * screen on a tap.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyGuildBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.GuildDetailActivity;

import java.util.List;

/**
 * 我的部落列表的适配器
 */
public class MyGuildAdapter extends CommonAdapter<MyGuildBean> {

    public MyGuildAdapter(Context context, List<MyGuildBean> datas) {
        super(context, R.layout.item_my_guild, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyGuildBean guild, int position) {
        // Loads the cover, then sets the name as parsed HTML directly on the TextView, so the
        // styled text is kept rather than flattened to a string.
        Glide.with(mContext).load(guild.getImg()).into((ImageView) holder.getView(R.id.iv_head));
        ((TextView) holder.getView(R.id.tv_guild)).setText(Html.fromHtml(guild.getV_guild()));
        // The count reads members over capacity, for example "12/30".
        holder.setText(R.id.tv_membercount, guild.getMember_count() + "/" + guild.getCount());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GuildDetailActivity.class);
            // The guild's identifier travels in the "guild" extra, and ActivityNavigator starts
            // the detail screen by class.
            intent.putExtra("guild", guild.getGuild());
            ActivityNavigator.startActivityWithIntent(GuildDetailActivity.class, intent);
        });
    }
}
