package com.zentadex.quatetix.fragment;

/** A book like this one opens its page (as RecommendItemClickListener). */
class SameWorkItemClickListener extends RecommendItemClickListener {
    SameWorkItemClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
