package com.zentadex.quatetix;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.zentadex.quatetix.util.DisplayUtils;

/** A downloaded book's swipe menu: update it (item 0) or delete it (item 1). */
class DownloadMenuCreator implements SwipeMenuCreator {
    private final MyDownLoadActivity activity;

    DownloadMenuCreator(MyDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        menu.addMenuItem(item("更新", "#08a4df"));
        menu.addMenuItem(item("删除", "#e64340"));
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
