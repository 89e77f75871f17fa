/*
 * Keeps the adapter's current page in step with the pager. Once a swipe settles, it jumps silently
 * from either wrap copy to the real banner that copy mirrors, so the banner can be swiped
 * endlessly both ways.
 */
package com.zentadex.quatetix;

import androidx.viewpager.widget.ViewPager;

/** Keeps the membership page's banner endless (the pager shows the last banner first and the first last). */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    private final VipActivity activity;

    BannerPageChangeListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.bannerAdapter.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        int count = activity.bannerAdapter.getCount();
        int current = activity.bannerPager.getCurrentItem();
        // With three banners the count is 5. Settling on 0, the copy of the last banner, jumps to
        // 3. Settling on 4, the copy of the first banner, jumps to 1. Neither jump is animated.
        if (current == 0) {
            activity.bannerPager.setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            activity.bannerPager.setCurrentItem(1, false);
        }
    }
}
