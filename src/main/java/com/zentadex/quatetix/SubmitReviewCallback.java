package com.zentadex.quatetix;

/** The post (with the pictures uploaded before it) sent: the composer closes with RESULT_OK. */
class SubmitReviewCallback extends SubmitPostCallback {

    SubmitReviewCallback(PostTieziActivity activity) {
        super(activity);
    }
}
