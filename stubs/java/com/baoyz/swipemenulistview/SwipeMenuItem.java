package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Stand-in for baoyz SwipeMenuListView 1.3 (com.baoyz.swipemenulistview:library, not served by the registry): one button of a row's menu: its title, colours, background and width. */
public class SwipeMenuItem {
    private final Context context;
    String title;
    int titleSize = 16;
    int titleColor = 0xFFFFFFFF;
    Drawable background = new ColorDrawable(0xFFCCCCCC);
    Drawable icon;
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
        this.width = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId, context.getTheme());
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(int resId) {
        this.icon = context.getResources().getDrawable(resId, context.getTheme());
    }

    /** In px. */
    public void setWidth(int width) {
        this.width = width;
    }
}
