/*
 * Binds each guild to a row with its name, member count over capacity, intro, a rounded cover
 * image and a strip of small badge icons, and opens the guild's detail screen when the row is
 * tapped. Badges come from the guild's image list. Each usable entry gets a fresh ImageView that
 * Glide loads into the strip.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.GuildBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.GuildDetailActivity;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 部落模块部落列表的适配器
 */
public class GuildIndexAdapter extends CommonAdapter<GuildBean> {

    public GuildIndexAdapter(Context context, List<GuildBean> datas) {
        super(context, R.layout.item_guild_index, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GuildBean guild, int position) {
        holder.setText(R.id.tv_guild, guild.getV_guild());
        // Shows members against capacity, so 8 members of 50 reads "8/50".
        holder.setText(R.id.item_txt_num, guild.getMember_count() + "/" + guild.getCount());
        holder.setText(R.id.item_txt_intro, guild.getIntro());
        // The cover corners are rounded with a 5 dp radius and no margin before the image is
        // placed in the view.
        Glide.with(mContext).load(guild.getImg())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dpToPx(5), 0)))
                .into((ImageView) holder.getView(R.id.item_img_guild));
        List<String> list = guild.getRes_guile_img();
        LinearLayout ll_root = holder.getView(R.id.ll_star);
        // Rows are recycled, so old badges must be cleared, also for a guild without badges.
        ll_root.removeAllViews();
        if (list != null && list.size() > 0) {
            // One 13 dp square params object with a 5 dp right margin is shared by every badge in
            // this row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 13), DensityUtils.dp2px(mContext, 13));
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 5), 0);
            for (int i = 0; i < list.size(); i++) {
                // Entries that are empty or lack "http" are skipped, so a list made only of such
                // entries leaves the strip blank.
                if (!StringUtils.isEmpty(list.get(i)) && list.get(i).contains("http")) {
                    ImageView iv = new ImageView(mContext);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setLayoutParams(layoutParams);
                    Glide.with(mContext).load(list.get(i)).into(iv);
                    ll_root.addView(iv);
                }
            }
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GuildDetailActivity.class);
            // The detail screen receives the guild's identifier under the "guild" extra.
            intent.putExtra("guild", guild.getGuild());
            ActivityNavigator.startActivityWithIntent(GuildDetailActivity.class, intent);
        });
    }
}
