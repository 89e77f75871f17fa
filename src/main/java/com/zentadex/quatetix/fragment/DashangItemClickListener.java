package com.zentadex.quatetix.fragment;

/** A book of the rewards ranking opens its page (as RecommendItemClickListener). */
class DashangItemClickListener extends RecommendItemClickListener {
    DashangItemClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
