/*
 * Feeds the find page's ViewPager from the page's pageFragments list, so that list sets the pages'
 * count and order; FragmentPagerAdapter asks getItem only for positions it holds no fragment for
 * yet.
 */
package com.zentadex.quatetix.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The find page's pages: recommended, rankings, classes. */
class SeePagerAdapter extends FragmentPagerAdapter {
    private final SeeFragment fragment;

    SeePagerAdapter(SeeFragment fragment, FragmentManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.pageFragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.pageFragments.size();
    }
}
