package com.zentadex.quatetix.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the banner pager endless: BannerPagerAdapter shows the last banner before the first and
 * the first after the last, and landing on one of those two jumps to the real page.
 */
class BannerPageListener implements ViewPager.OnPageChangeListener {
    private final NewSeeFragment fragment;

    BannerPageListener(NewSeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.bannerAdapter.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        int count = fragment.bannerAdapter.getCount();
        int current = fragment.bannerPager.getCurrentItem();
        if (current == 0) {
            fragment.bannerPager.setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            fragment.bannerPager.setCurrentItem(1, false);
        }
    }
}
