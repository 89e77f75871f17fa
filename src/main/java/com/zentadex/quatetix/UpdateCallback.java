/*
 * Stores the newest version's details in the user preferences when the update check on the welcome
 * screen succeeds, serialized back to JSON from the parsed body. A failed reply is dropped
 * silently, with no toast.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.UpdateInfo;
import com.zentadex.quatetix.util.UserPrefs;

/** Keeps the newest version's details; MainActivity offers the update from them. */
class UpdateCallback extends RequestListener<UpdateInfo> {
    private final WelcomeActivity activity;

    UpdateCallback(WelcomeActivity activity, Class<UpdateInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, UpdateInfo result) {
        // A missing body leaves any update JSON stored earlier in place, since setUpdateJson is
        // not called.
        if (code == CODE_OK && result.getBody() != null) {
            UserPrefs.setUpdateJson(activity, JSON.toJSONString(result.getBody()));
        }
    }
}
