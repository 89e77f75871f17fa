/*
 * Handles the reply to a dig on one row of the followed list: a failure shows the server's
 * message, and a success raises that row's dig count and redraws the list.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Follow;

/** A dig on a followed book: the book's dig count goes up by one. */
class ExcavateCallback extends RequestListener<String> {
    private final CoolFragment fragment;
    private final int index;

    ExcavateCallback(CoolFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK) {
            fragment.showToast(handledMsg, fragment.activity);
            return;
        }
        Follow follow = fragment.followList.get(index);
        // A null or empty count reads as 0, so "" becomes "1" and "4" becomes "5".
        int count = follow.getExcvavtor_num() == null || follow.getExcvavtor_num().isEmpty() ? 0 : Integer.parseInt(follow.getExcvavtor_num());
        follow.setExcvavtor_num(count + 1 + "");
        fragment.followAdapter.notifyDataSetChanged();
        fragment.showToast("挖坑成功", fragment.activity);
    }
}
