/*
 * Sets up the main screen's four bottom tabs, one image-and-text tab per fragment (FollowFragment,
 * LookFragment, CommunityFragment, MineFragment), by adding a built tab item for each to a
 * TabRegistry. getTabIterator then hands those items back as an iterator, so initTabHostRes must
 * have run first.
 */
package com.zentadex.quatetix.ui.activity;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.component.tab.BaseTabActivity;
import com.zentadex.quatetix.ui.component.tab.tabitem.impl.ImageTextTabItem.ImageTextTabItemBuilder;
import com.zentadex.quatetix.ui.fragment.CommunityFragment;
import com.zentadex.quatetix.ui.fragment.FollowFragment;
import com.zentadex.quatetix.ui.fragment.LookFragment;
import com.zentadex.quatetix.ui.fragment.MineFragment;

import ui.tab.TabItem;
import ui.tab.registry.TabRegistry;
import util.iterable.ItemIterator;

/**
 * 主界面
 */

public class MainActivity extends BaseTabActivity {

    /**
     * Created anew on every initTabHostRes call, so a second call replaces the earlier tabs
     * instead of adding to them.
     */
    private TabRegistry tabController;

    @Override
    public void initTabHostRes() {
        tabController = new TabRegistry();
        // All four tabs share the same indicator layout and the same normal and checked title
        // colors. Only the title, the two icon resources and the fragment class change from one
        // tab to the next.
        tabController.addTab(new ImageTextTabItemBuilder(this, R.layout.tab_indicator)
            .setTitle("追书")
            .setIconRes(R.mipmap.tab_follow_normal)
            .setCheckedIconRes(R.mipmap.tab_follow_selected)
            .setTitleColor(R.color.main_tab_text_normal)
            .setCheckedTitleColor(R.color.main_tab_text_select)
            .setFragmentClass(FollowFragment.class)
            .build());
        tabController.addTab(new ImageTextTabItemBuilder(this, R.layout.tab_indicator)
            .setTitle("看看")
            .setIconRes(R.mipmap.tab_look_normal)
            .setCheckedIconRes(R.mipmap.tab_look_selected)
            .setTitleColor(R.color.main_tab_text_normal)
            .setCheckedTitleColor(R.color.main_tab_text_select)
            .setFragmentClass(LookFragment.class)
            .build());
        tabController.addTab(new ImageTextTabItemBuilder(this, R.layout.tab_indicator)
            .setTitle("社区")
            .setIconRes(R.mipmap.tab_community_normal)
            .setCheckedIconRes(R.mipmap.tab_community_selected)
            .setTitleColor(R.color.main_tab_text_normal)
            .setCheckedTitleColor(R.color.main_tab_text_select)
            .setFragmentClass(CommunityFragment.class)
            .build());
        // Adding or changing a tab means editing one of these builder chains. Each build() yields
        // a single TabItem tied to the fragment class given to it.
        tabController.addTab(new ImageTextTabItemBuilder(this, R.layout.tab_indicator)
            .setTitle("我的")
            .setIconRes(R.mipmap.tab_me_normal)
            .setCheckedIconRes(R.mipmap.tab_me_selected)
            .setTitleColor(R.color.main_tab_text_normal)
            .setCheckedTitleColor(R.color.main_tab_text_select)
            .setFragmentClass(MineFragment.class)
            .build());
    }

    /**
     * tabController stays null until initTabHostRes has run, so calling this first throws a
     * NullPointerException.
     */
    @Override
    public ItemIterator<TabItem> getTabIterator() {
        return tabController.iterator();
    }

}
