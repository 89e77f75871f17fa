package com.zentadex.quatetix.fragment;

/** A book of the TV room's list opens its page (as RecommendItemClickListener). */
class TvItemClickListener extends RecommendItemClickListener {
    TvItemClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
