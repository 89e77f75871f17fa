/*
 * Base activity for a tab screen built on FragmentTabHost. onCreate sets the activity_main layout,
 * lets the subclass prepare resources through initTabHostRes, then adds one tab per TabItem from
 * getTabIterator and selects the tab at index 1. On every tab change it walks the items again and
 * checks only those whose title equals the tab id. Titles therefore act as tab ids, and two items
 * with the same title would both be checked.
 */
package com.zentadex.quatetix.ui.component.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.StatusBarUtils;

import ui.tab.TabItem;

import util.iterable.ItemIterator;

public abstract class BaseTabActivity extends FragmentActivity implements TabHost.OnTabChangeListener {

    /**
     * Looked up from android.R.id.tabhost in the layout set in onCreate.
     */
    private FragmentTabHost fragmentTabHost;

    /**
     * 初始化TabHost
     */
    private void initFragmentTabHost() {
        // activity_main must contain views with the ids android.R.id.tabhost and
        // android.R.id.tabcontent.
        fragmentTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        fragmentTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        fragmentTabHost.getTabWidget().setDividerDrawable(null);
        ItemIterator<TabItem> iterator = getTabIterator();
        int index = 0;
        while (iterator.hasNext()) {
            TabItem item = iterator.next();
            View view = item.builder();
            // The item's title becomes the tab tag, which onTabChanged compares later.
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(item.getTitle()).setIndicator(view);
            fragmentTabHost.addTab(tabSpec, item.getFragmentClass(), null);
            // index matches the child's position in the tab widget because tabs are added in
            // order.
            fragmentTabHost.getTabWidget().getChildAt(index).setBackgroundColor(ContextCompat.getColor(this, R.color.bg_tab_content));
            // Set again on every pass of the loop; the listener stays this activity.
            fragmentTabHost.setOnTabChangedListener(this);
            // Marks the second item checked, matching the setCurrentTab(1) call after the loop.
            if (index == 1) {
                item.setChecked(true);
            }
            index++;
        }
        fragmentTabHost.setCurrentTab(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtils.setDefaultTranslucentStatusBar(this);
        // Runs before the tab host is built, so subclass resources are ready when getTabIterator
        // is used.
        initTabHostRes();
        initFragmentTabHost();
    }

    /**
     * 初始化导航栏的资源
     */
    public abstract void initTabHostRes();

    public abstract ItemIterator<TabItem> getTabIterator();

    @Override
    public void onTabChanged(String tabId) {
        // Relies on getTabIterator yielding every item again on each call.
        ItemIterator<TabItem> iterator = getTabIterator();
        while (iterator.hasNext()) {
            TabItem item = iterator.next();
            if (tabId.equals(item.getTitle())) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
    }
}
