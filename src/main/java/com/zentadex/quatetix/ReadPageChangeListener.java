package com.zentadex.quatetix;

import androidx.viewpager.widget.ViewPager;

/** A page turned in the pager: the progress shows it ("3/12"). */
class ReadPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ReadBookActivity activity;

    ReadPageChangeListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        activity.progressText.setText((position + 1) + "/" + activity.pageCount);
    }
}
