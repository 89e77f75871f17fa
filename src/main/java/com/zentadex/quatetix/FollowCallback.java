/*
 * Updates the book page's follow state from the server's reply and shows it through the follow
 * button's selected state.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** Follow (type 2), unfollow (3) or the follow state (1, body {"is_follow"}): the follow button shows it; a change refreshes the follow tab. */
class FollowCallback extends RequestListener<String> {
    private final NewBookInfoActivity s;
    private final int type;

    FollowCallback(NewBookInfoActivity s, int type) {
        this.s = s;
        this.type = type;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            // Types 2 and 3 change the state, so it comes from the type itself; any other type
            // reads is_follow, where only "1" means followed. Example: type 3 with code OK sets
            // isFollowed false, toasts 已取消追书 and unselects the button.
            if (type == 2 || type == 3) {
                s.isFollowed = type == 2;
                s.showToast(s.isFollowed ? "追书成功" : "已取消追书", s);
                com.zentadex.quatetix.application.MainApplication.getInstance().inited = true;
            } else {
                s.isFollowed = "1".equals(JSON.parseObject(r).getString("is_follow"));
            }
            s.followLayout.setSelected(s.isFollowed);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.recommendLoaded = false;
    }
}
