/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, in list order. As a
 * FragmentStatePagerAdapter, it lets pages far from the current one be destroyed and saves their
 * state.
 */
package com.zentadex.quatetix.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ChannelSection204ChildVpAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragmentList;

    public ChannelSection204ChildVpAdapter(List<Fragment> fragmentList, @NonNull FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never called for it.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance from the list rather than a new one, so the page at each position
        // is always that same fragment object.
        return fragmentList.get(position);
    }
}
