package com.zentadex.quatetix;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.zentadex.quatetix.util.DisplayUtils;

/** A guild's swipe menu: its options (item 0) and leaving it (item 1). */
class GuildMenuCreator implements SwipeMenuCreator {
    private final MyGuildActivity activity;

    GuildMenuCreator(MyGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        menu.addMenuItem(item("操作", "#08a4df"));
        menu.addMenuItem(item("退出", "#e64340"));
    }

    private SwipeMenuItem item(String title, String color) {
        SwipeMenuItem item = new SwipeMenuItem(activity);
        item.setTitle(title);
        item.setTitleSize(16);
        item.setTitleColor(Color.WHITE);
        item.setBackground(new ColorDrawable(Color.parseColor(color)));
        item.setWidth(DisplayUtils.dip2px(activity, 72));
        return item;
    }
}
