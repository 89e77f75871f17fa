package com.zentadex.quatetix.fragment;

/** Turns the discover page's banner to the next one (on the main thread). */
class BannerSwitchTask implements Runnable {
    private final NewSeeFragment fragment;

    BannerSwitchTask(NewSeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.bannerAdapter != null && fragment.bannerAdapter.getCount() > 2) {
            fragment.bannerPager.setCurrentItem(fragment.bannerPager.getCurrentItem() + 1, true);
        }
    }
}
