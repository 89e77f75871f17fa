/*
 * Binds book items into ranking-style rows. Each bind loads the cover with rounded corners, fills
 * the name, intro and tag text, marks the first three adapter positions with medal images, and
 * records an exposure event. A row tap takes one of two paths. For an ad, the tap hands the item's
 * action URI to any app that can view it. For an ordinary book, it records a click and opens
 * SchemeActivity with the action and source details as extras. The host context must be an
 * AppCompatActivity, because both click paths cast to it.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;

public class ChannelSectionChildRyAdapter204 extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    public ChannelSectionChildRyAdapter204() {
        super(R.layout.channel_item_section_child_ranking_204);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean bean) {
        View root = helper.getView(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ad items take the external-intent path. An item whose action is null does
                // nothing on click, whether it is an ad or not.
                if (bean.isIs_ad()) {
                    // 广告
                    if (bean.getAction() == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(bean.getAction());
                    intent.setData(uri);
                    // FLAG_ACTIVITY_NEW_TASK lets the viewing app start in a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppCompatActivity activity = (AppCompatActivity) root.getContext();
                    // If no installed app can handle the URI, the exception is caught and the tap
                    // is dropped instead of crashing the screen.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this action.
                    }

                } else {
                    if (bean.getAction() != null) {
                        SensorsUtils.trackNovelClick(bean);

                        AppCompatActivity activity = (AppCompatActivity) root.getContext();

                        // The extras tell SchemeActivity which URI to route and where the tap came
                        // from. source_location is turned into text, so position 3 is sent as "3".
                        Intent intent = new Intent(activity, SchemeActivity.class);
                        intent.putExtra("uri", bean.getAction());
                        intent.putExtra("extra_params", "from=home");

                        intent.putExtra("source_channel", SensorsUtils.userId);
                        intent.putExtra("source_page", "首页");
                        intent.putExtra("source_section", bean.getSection());
                        intent.putExtra("source_location", "" + bean.getPos());
                        ActivityNavigator.startActivity(activity, intent);
                    }
                }
            }
        });

        ImageView iv = helper.getView(R.id.iv_cover);
        ImageView tv_rank = helper.getView(R.id.tv_rank);
        TextView tv_book_name = helper.getView(R.id.tv_book_name);
        TextView tv_info = helper.getView(R.id.tv_intro);
        TextView tv_tag = helper.getView(R.id.tv_book_tag);

        // getAdapterPosition gives the holder's current position. It is -1 while the holder is not
        // attached to the adapter, and that value falls through to the invisible branch.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setImageResource(R.mipmap.ic_rank_1);
        } else if (position == 1) {
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setImageResource(R.mipmap.ic_rank_2);
        } else if (position == 2) {
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setImageResource(R.mipmap.ic_rank_3);
        } else {
            // The other positions must set INVISIBLE explicitly, because a recycled holder that
            // once showed a top-three medal would otherwise keep it. INVISIBLE, unlike GONE, keeps
            // the space the badge takes up.
            tv_rank.setVisibility(View.INVISIBLE);
        }
        Glide.with(iv.getContext()).load(bean.getImg_url()).transform(new RoundedCorners(ScreenUtils.dpToPx(8))).into(iv);
        tv_book_name.setText(bean.getV_book());

        tv_info.setText(bean.getIntro());
        tv_tag.setText(bean.getShow_string());
        // The exposure event fires on every bind, so a row scrolled away and back is reported
        // again.
        SensorsUtils.trackNovelExposure(bean);
    }
}
