package com.zentadex.quatetix.fragment;

/** A book of the whole library opens its page (as RecommendItemClickListener). */
class BookItemClickListener extends RecommendItemClickListener {
    BookItemClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
