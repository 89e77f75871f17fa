package com.zentadex.quatetix;

/** A book like this one opens its page. */
class SameWorkItemClickListener extends BookItemClickListener {

    SameWorkItemClickListener(BaseActivity activity) {
        super(activity);
    }
}
