/*
 * Routes a swipe-menu tap on a followed book: item 0 hands the row to the fragment's dig request,
 * and any other item sends an unfollow request whose reply goes to DeleteFollowCallback.
 */
package com.zentadex.quatetix.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Follow;

/** The swipe menu's dig (0) digs the book; its delete (1) unfollows it. */
class FollowMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    private final CoolFragment fragment;

    FollowMenuItemClickListener(CoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        Follow follow = fragment.followList.get(position);
        if (index == 0) {
            fragment.sendExcavate(follow, position);
        } else {
            // The book id goes into the delete URL with a trailing comma.
            RequestManager.getInstance().request(fragment.activity, 0,
                    ApiUrls.getDeleteFollowUrl(fragment.activity, follow.getBook() + ","),
                    new DeleteFollowCallback(fragment), false, true);
        }
        // Returning false lets the swipe list close the open menu.
        return false;
    }
}
