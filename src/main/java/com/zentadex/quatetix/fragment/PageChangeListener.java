package com.zentadex.quatetix.fragment;

import androidx.viewpager.widget.ViewPager;

/** A page swiped to: its tab is marked, as a tap on the tab does. */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final SeeFragment fragment;

    PageChangeListener(SeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.onClick(fragment.getView().findViewById(fragment.tabIds[position]));
    }
}
