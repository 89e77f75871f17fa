/*
 * Updates the book page's follow state from a JSON reply whose body holds is_follow. The type
 * given at construction only picks the toast: type 2 confirms a follow and type 3 confirms an
 * unfollow.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;

import org.json.JSONObject;

/** The follow state (type 1 asks, 2 follows, 3 unfollows): the follow button shows it. */
class ChapterPageCallback extends RequestListener<JSONObject> {
    private final BookInfoFragment f;
    private final int type;

    ChapterPageCallback(BookInfoFragment f, int type) {
        super(JSONObject.class);
        this.f = f;
        this.type = type;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, JSONObject r) {
        if (code != CODE_OK || r == null) {
            f.showToast(handledMsg, f.activity);
            return;
        }
        JSONObject body = r.optJSONObject("body");
        // Any value other than is_follow equal to 1, including a missing body, counts as not
        // followed.
        f.isFollowed = body != null && body.optInt("is_follow") == 1;
        f.followLayout.setSelected(f.isFollowed);
        // Type 1, which only asks for the state, shows no toast.
        if (type == 2) {
            f.showToast("追书成功", f.activity);
        } else if (type == 3) {
            f.showToast("已取消追书", f.activity);
        }
    }
}
