/*
 * Shows one row in a sectioned RecyclerView: a cover image, a title, an intro and a tag, plus a
 * nested four-column grid. The view holder sizes the nested grid and attaches its adapter once,
 * when the holder is created. onBindItemViewHolder then fills the views with fixed literal values
 * and installs click handlers each time the row is bound. Tapping the cover opens
 * RecommendRuleActivity, and tapping any grid cell opens BookListActivity.
 */
package com.zentadex.quatetix.ui.section;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookListActivity;
import com.zentadex.quatetix.ui.activity.look.RecommendRuleActivity;
import com.zentadex.quatetix.ui.adapter.ChannelSectionGridAdapter203;
import com.zentadex.quatetix.ui.base.adapter.BaseAdapter;
import com.zentadex.quatetix.utils.ScreenUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

public class ChannelVerticalGridSection203 extends Section {
    public ChannelVerticalGridSection203() {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.channel_section_layout_203)
                .build());
        Log.d("AAA", "onBindItemViewHolder0  ");
    }

    @Override
    public int getContentItemsTotal() {
        // One content item, so the whole section is a single row.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChannelVerticalGridSection203ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on getItemViewHolder having created this section's holders.
        ChannelVerticalGridSection203ViewHolder itemHolder = (ChannelVerticalGridSection203ViewHolder) holder;
        Log.d("AAA", "onBindItemViewHolder1  " + itemHolder.iv_cover);
        // The cover is loaded with its corners rounded by a radius of 8 dp, converted to pixels.
        Log.d("AAA", "onBindItemViewHolder2  " + itemHolder.tv_title);
        ((RequestBuilder) Glide.with(itemHolder.iv_cover.getContext()).load("https://cdn.example/i/pubwmrs/6o/8w/nzz2j.jpg")
                .transform(new RoundedCorners(ScreenUtils.dpToPx(8)))).into(itemHolder.iv_cover);
        itemHolder.tv_title.setText("龙王医婿");
        itemHolder.tv_intro.setText("眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁眼睛一闭一睁");
        // String concatenation renders the double 164.5 as the text "164.5" between the name and
        // the unit.
        itemHolder.tv_tag.setText("林小舟 | " + 164.5 + "万字");
        // A new listener is set on every bind and replaces the previous one, so listeners do not
        // stack.
        itemHolder.iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityByClass(RecommendRuleActivity.class);
            }
        });
        // Four entries fill exactly one row of the four-column grid set up in the holder.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        itemHolder.adapter.setNewData(list);
        // The listener ignores position, so every grid cell opens the same activity.
        itemHolder.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityNavigator.startActivityByClass(BookListActivity.class);

            }
        });

    }

    class ChannelVerticalGridSection203ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.ry)
        RecyclerView mRecyclerView;

        /**
         * Field initializers run after super(itemView) returns and before the rest of the
         * constructor body, so adapter already exists when setAdapter is called below.
         */
        ChannelSectionGridAdapter203 adapter = new ChannelSectionGridAdapter203();

        public ChannelVerticalGridSection203ViewHolder(@NonNull View itemView) {
            super(itemView);
            // mRecyclerView is used right after super(itemView), so the bound fields must already
            // be set when the base constructor returns.
            int margin = ScreenUtils.dpToPx(20);
            mRecyclerView.getLayoutParams().width = ScreenUtils.getScreenWidth() - margin * 2;

            // This is the space left for the three gaps between four 66 dp columns. For example,
            // with a screen width of 1080 px, dpToPx(20) = 60 and dpToPx(66) = 198, the grid is
            // 960 px wide and reWidth = (1080 - 120 - 792) / 3 = 56 px. Integer division drops any
            // remainder, and the result goes below zero when four columns are wider than the grid.
            int reWidth = (ScreenUtils.getScreenWidth() - margin * 2 - ScreenUtils.dpToPx(66) * 4) / 3;// 四列之间三个间隔的宽度
            ChannelSectionGridAdapter203.SpaceItemDecoration decoration = new ChannelSectionGridAdapter203.SpaceItemDecoration(reWidth);
            mRecyclerView.addItemDecoration(decoration);
            // The four spans match the four columns assumed in the reWidth calculation.
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            mRecyclerView.setAdapter(adapter);
        }
    }
}
