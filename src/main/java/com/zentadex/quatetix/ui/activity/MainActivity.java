package com.zentadex.quatetix.ui.activity;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.component.tab.BaseTabActivity;
import com.zentadex.quatetix.ui.component.tab.item.Tab;
import com.zentadex.quatetix.ui.component.tab.item.impl.TabItem;
import com.zentadex.quatetix.ui.component.tab.container.TabContainer;
import com.zentadex.quatetix.ui.component.tab.container.impl.TabController;
import com.zentadex.quatetix.ui.fragment.CommunityFragment;
import com.zentadex.quatetix.ui.fragment.FollowFragment;
import com.zentadex.quatetix.ui.fragment.LookFragment;
import com.zentadex.quatetix.ui.fragment.MineFragment;

/**
 * 主界面
 */

public class MainActivity extends BaseTabActivity {

    private TabController tabController;

    /**
     * Builds the four main tabs. All share the tab_indicator layout and the same normal and
     * selected text colours; only the title, icons and fragment class differ.
     */
    @Override
    public void createTabs() {
        tabController = new TabController();
        // The tab gets the fragment class rather than an instance.
        tabController.addTab(new TabItem.Builder(this, R.layout.tab_indicator)
            .setTitle("追书")
            .setNormalIcon(R.mipmap.tab_follow_normal)
            .setSelectedIcon(R.mipmap.tab_follow_selected)
            .setNormalColor(R.color.main_tab_text_normal)
            .setSelectedColor(R.color.main_tab_text_select)
            .setFragment(FollowFragment.class)
            .build());
        tabController.addTab(new TabItem.Builder(this, R.layout.tab_indicator)
            .setTitle("看看")
            .setNormalIcon(R.mipmap.tab_look_normal)
            .setSelectedIcon(R.mipmap.tab_look_selected)
            .setNormalColor(R.color.main_tab_text_normal)
            .setSelectedColor(R.color.main_tab_text_select)
            .setFragment(LookFragment.class)
            .build());
        tabController.addTab(new TabItem.Builder(this, R.layout.tab_indicator)
            .setTitle("社区")
            .setNormalIcon(R.mipmap.tab_community_normal)
            .setSelectedIcon(R.mipmap.tab_community_selected)
            .setNormalColor(R.color.main_tab_text_normal)
            .setSelectedColor(R.color.main_tab_text_select)
            .setFragment(CommunityFragment.class)
            .build());
        tabController.addTab(new TabItem.Builder(this, R.layout.tab_indicator)
            .setTitle("我的")
            .setNormalIcon(R.mipmap.tab_me_normal)
            .setSelectedIcon(R.mipmap.tab_me_selected)
            .setNormalColor(R.color.main_tab_text_normal)
            .setSelectedColor(R.color.main_tab_text_select)
            .setFragment(MineFragment.class)
            .build());
    }

    /**
     * tabController stays null until createTabs has run, so calling this first throws a
     * NullPointerException.
     */
    @Override
    public TabContainer<Tab> getTabContainer() {
        return tabController.getContainer();
    }

}
