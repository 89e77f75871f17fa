package com.zentadex.quatetix.fragment;

/** A book of the digs ranking opens its page (as RecommendItemClickListener). */
class WaItemClickListener extends RecommendItemClickListener {
    WaItemClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
