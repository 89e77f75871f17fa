package com.zentadex.quatetix.fragment;

/** A finished work opens its page (as RecommendItemClickListener). */
class PtworkItemClickListener extends RecommendItemClickListener {
    PtworkItemClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
