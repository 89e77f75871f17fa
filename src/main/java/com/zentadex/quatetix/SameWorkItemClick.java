package com.zentadex.quatetix;

/** A book like this one on the dig page opens its page (as SameWorkItemClickListener). */
class SameWorkItemClick extends SameWorkItemClickListener {
    SameWorkItemClick(BaseActivity activity) {
        super(activity);
    }
}
