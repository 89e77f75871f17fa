/*
 * Shows a two-item popup menu under the anchor and passes the chosen order string to the listener.
 * If no listener is set, a tap only closes the menu.
 */
package com.zentadex.quatetix.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/** The replies' order menu: oldest first (ASC) or newest first (DESC). */
public class ShareListener {

    public interface SortMenuListener {
        void onSortChanged(String order);
    }

    private final Context context;
    private SortMenuListener listener;

    public ShareListener(Context context) {
        this.context = context;
    }

    public void setListener(SortMenuListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenu().add(0, 0, 0, "正序");
        menu.getMenu().add(0, 1, 1, "倒序");
        menu.setOnMenuItemClickListener(item -> {
            if (listener != null) {
                // Id 0 maps to ASC; any other id, here only 1, maps to DESC.
                listener.onSortChanged(item.getItemId() == 0 ? "ASC" : "DESC");
            }
            return true;
        });
        menu.show();
    }
}
