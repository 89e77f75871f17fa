/*
 * Moves the membership banner forward one page with animation. The page-change listener then
 * handles landing on the end copy.
 */
package com.zentadex.quatetix;

/** Turns the membership page's banner to the next one. */
class BannerScrollRunnable implements Runnable {
    private final VipActivity activity;

    BannerScrollRunnable(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A count above 2 means at least one real banner besides the two wrap copies.
        if (activity.bannerAdapter != null && activity.bannerAdapter.getCount() > 2) {
            activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() + 1, true);
        }
    }
}
