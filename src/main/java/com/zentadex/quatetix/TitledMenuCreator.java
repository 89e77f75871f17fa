/*
 * Builds swipe menu items from a flat list of title and colour pairs, one item per pair in the
 * order given, each with the same text size, white title and width.
 */
package com.zentadex.quatetix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.zentadex.quatetix.util.DisplayUtils;

/** A list row's swipe menu: its items in order, each a white title on its colour. */
public class TitledMenuCreator implements SwipeMenuCreator {
    private final Context context;
    private final String[] titlesAndColors;

    /** titlesAndColors: item 0's title and colour, then item 1's, ... */
    public TitledMenuCreator(Context context, String... titlesAndColors) {
        this.context = context;
        this.titlesAndColors = titlesAndColors;
    }

    @Override
    public void create(SwipeMenu menu) {
        // Stepping by two while i plus one stays in range drops an odd trailing string; for
        // example, five strings give two items, from indices 0 and 1 and from 2 and 3.
        for (int i = 0; i + 1 < titlesAndColors.length; i += 2) {
            menu.addMenuItem(item(titlesAndColors[i], titlesAndColors[i + 1]));
        }
    }

    private SwipeMenuItem item(String title, String color) {
        SwipeMenuItem item = new SwipeMenuItem(context);
        item.setTitle(title);
        item.setTitleSize(16);
        item.setTitleColor(Color.WHITE);
        // The colour string goes to Color.parseColor, so it must be a form that method accepts,
        // such as #RRGGBB; any other string throws IllegalArgumentException when the menu is
        // built.
        item.setBackground(new ColorDrawable(Color.parseColor(color)));
        // The width is 72 dp converted to pixels for the device's density, so every item is
        // equally wide on any screen.
        item.setWidth(DisplayUtils.dip2px(context, 72));
        return item;
    }
}
