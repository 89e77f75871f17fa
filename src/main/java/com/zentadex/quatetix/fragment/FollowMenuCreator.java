package com.zentadex.quatetix.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.zentadex.quatetix.util.DisplayUtils;

/** A followed book's swipe menu: dig (挖坑, item 0) and unfollow (删除, item 1). */
class FollowMenuCreator implements SwipeMenuCreator {
    private final CoolFragment fragment;

    FollowMenuCreator(CoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        menu.addMenuItem(item("挖坑", "#f39700"));
        menu.addMenuItem(item("删除", "#e64340"));
    }

    private SwipeMenuItem item(String title, String color) {
        SwipeMenuItem item = new SwipeMenuItem(fragment.activity);
        item.setTitle(title);
        item.setTitleSize(16);
        item.setTitleColor(Color.WHITE);
        item.setBackground(new ColorDrawable(Color.parseColor(color)));
        item.setWidth(DisplayUtils.dip2px(fragment.activity, 72));
        return item;
    }
}
