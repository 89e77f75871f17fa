package com.zentadex.quatetix.util;

/** Who hears a change of the reviews' filter. */
public class SortMenu {

    public interface SortMenuListener {
        void onSortChanged(String filter);
    }
}
