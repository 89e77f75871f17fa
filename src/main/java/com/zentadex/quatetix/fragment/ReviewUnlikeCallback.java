package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.entity.Review;

/** A review unliked: its like count goes down by one. */
class ReviewUnlikeCallback extends ReviewLikeCallback {

    ReviewUnlikeCallback(BookInfoFragment f, Review review) {
        super(f, review, -1);
    }
}
