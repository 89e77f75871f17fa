/*
 * Takes the user-info reply for the my tab: it saves the user as JSON through UserPrefs, fills the
 * name, avatar and membership views, and sets refreshed. A failed reply or missing body returns at
 * once, leaving the views and refreshed as they were.
 */
package com.zentadex.quatetix.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.entity.Userinfo;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;

/** The "my" tab's user: name, avatar and membership, kept as the stored user too. */
class UserInfoCallback extends RequestListener<Userinfo> {
    private final UserFragment fragment;

    UserInfoCallback(UserFragment fragment, Class<Userinfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, Userinfo result) {
        if (code != CODE_OK || result.getBody() == null) {
            return;
        }
        User user = result.getBody();
        UserPrefs.setUserJson(fragment.activity, JSON.toJSONString(user));
        fragment.nameText.setText(user.getV_user());
        ImageLoader.getInstance().displayImage(user.getAvatar(), fragment.loginHead, ImageOptions.getAvatarOptions());
        // A user is a member when is_member is non-empty by StringUtils and not "0": "1" is a
        // member, while "0" or an empty value is not.
        boolean member = !StringUtils.isEmpty(user.getIs_member()) && !"0".equals(user.getIs_member());
        fragment.vipImage.setSelected(member);
        fragment.vipDateText.setVisibility(member ? View.VISIBLE : View.GONE);
        // For non-members the date text is cleared as well as hidden.
        fragment.vipDateText.setText(member ? "会员至" + user.getVip_time() : "");
        fragment.refreshed = true;
    }
}
