package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.TitledMenuCreator;

/** A followed book's swipe menu: dig (挖坑, item 0) and unfollow (删除, item 1). */
class FollowMenuCreator extends TitledMenuCreator {

    FollowMenuCreator(CoolFragment fragment) {
        super(fragment.activity, "挖坑", "#f39700", "删除", "#e64340");
    }
}
