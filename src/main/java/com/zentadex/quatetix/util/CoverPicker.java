/*
 * Fills a popup menu from a static list of category names shared by every picker, and writes the
 * chosen name into the target text view. setCategories must run before show, or the menu is empty.
 */
package com.zentadex.quatetix.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Picks a work's category from the server's categories (loaded once for all pickers) into the given text. */
public class CoverPicker {
    private static final List<String> categories = new ArrayList<>();

    private final Context context;
    private final TextView target;

    public CoverPicker(Context context, TextView target) {
        this.context = context;
        this.target = target;
    }

    public static void setCategories(List<String> list) {
        categories.clear();
        categories.addAll(list);
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < categories.size(); i++) {
            // Each item's id and order are its index in the list, so items appear in list order.
            menu.getMenu().add(0, i, i, categories.get(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            target.setText(item.getTitle());
            return true;
        });
        menu.show();
    }
}
