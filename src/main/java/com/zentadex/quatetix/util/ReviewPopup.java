/*
 * Builds a popup menu under the anchor with one item per filter and passes the chosen filter key
 * to a SortMenu listener. Each item's id is its index, which is shared by NAMES and FILTERS.
 */
package com.zentadex.quatetix.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/** The book page's review filter: all reviews (""), the author's ("author") or the featured ones ("top"). */
public class ReviewPopup {
    private static final String[] NAMES = {"全部", "作者", "精华"};
    /**
     * Must match NAMES in length and order, because the clicked item's id is used to index this
     * array.
     */
    private static final String[] FILTERS = {"", "author", "top"};

    private final Context context;
    private SortMenu.SortMenuListener listener;

    public ReviewPopup(Context context) {
        this.context = context;
    }

    public void setListener(SortMenu.SortMenuListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < NAMES.length; i++) {
            menu.getMenu().add(0, i, i, NAMES[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            if (listener != null) {
                listener.onSortChanged(FILTERS[item.getItemId()]);
            }
            return true;
        });
        menu.show();
    }
}
