package com.zentadex.quatetix;

/** A recommended book on the dig page opens its page (as SameWorkItemClickListener). */
class RecommendItemClickListener extends SameWorkItemClickListener {
    RecommendItemClickListener(BaseActivity activity) {
        super(activity);
    }
}
