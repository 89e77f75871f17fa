package com.baoyz.swipemenulistview;

/** Stand-in for baoyz SwipeMenuListView 1.3 (com.baoyz.swipemenulistview:library, not served by the registry): fills the menu of a row (of the row's view type) with its items. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
