/*
 * A one-row list section that shows a tab strip over a view pager of ranking pages. Each bind
 * builds one child fragment per title and wraps the pages in a pager adapter run by the host
 * fragment's child fragment manager. It then links the tabs to the pager using the same titles.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.adapter.ChannelSection204ChildVpAdapter;
import com.zentadex.quatetix.ui.base.adapter.BaseAdapter;
import com.zentadex.quatetix.ui.fragment.ChannelSection204ChildFragment;
import com.flyco.tablayout.SlidingTabLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道排行榜
 */
public class ChannelRankingSection204 extends Section {

    /**
     * These are the tab labels; their count also sets how many child pages are built, so the two
     * always match.
     */
    private String[] titles = new String[]{"恶魔果实榜", "新书恶魔果实帮", "追书榜", "人气榜", "周追榜", "推荐榜"};

    /**
     * Host fragment whose child fragment manager owns the pager's pages. It must be attached when
     * binding runs, or getChildFragmentManager throws.
     */
    private Fragment fragment;

    public ChannelRankingSection204(Fragment fragment) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.channel_section_layout_204)
                .build());
        this.fragment = fragment;
    }

    @Override
    public int getContentItemsTotal() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChannelRankingSection204ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelRankingSection204ViewHolder viewHolder = (ChannelRankingSection204ViewHolder) holder;

        List<Fragment> fragments = new ArrayList<>();
        // The title itself is not passed to the page; the loop only makes the page count equal the
        // tab count, six here.
        for(String title : titles){
            ChannelSection204ChildFragment section204ChildFragment = new ChannelSection204ChildFragment();
            fragments.add(section204ChildFragment);
        }

        // A new adapter and new fragments are created on every bind, replacing whatever the pager
        // held before.
        ChannelSection204ChildVpAdapter adapter = new ChannelSection204ChildVpAdapter(fragments, fragment.getChildFragmentManager());
        viewHolder.mViewPager.setAdapter(adapter);
        viewHolder.mSlidingTabLayout.setViewPager(viewHolder.mViewPager, titles);
    }

    class ChannelRankingSection204ViewHolder extends BaseAdapter.BaseViewHolder{

        @BindView(R.ViewIds.tab)
        SlidingTabLayout mSlidingTabLayout;

        @BindView(R.ViewIds.vp)
        ViewPager mViewPager;

        public ChannelRankingSection204ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
