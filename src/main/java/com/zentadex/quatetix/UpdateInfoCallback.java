/*
 * Runs the update check from the settings screen. A failed reply or missing body toasts the
 * handled message. Otherwise the details are stored, and the installed version name is compared
 * with the server's. A newer server version opens an UpdateDialog; otherwise a toast says the app
 * is already up to date.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Update;
import com.zentadex.quatetix.entity.UpdateInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UpdateDialog;
import com.zentadex.quatetix.util.UserPrefs;

/** The settings' update check: a newer version is offered, else the app is up to date. */
class UpdateInfoCallback extends RequestListener<UpdateInfo> {
    private final SettingActivity activity;

    UpdateInfoCallback(SettingActivity activity, Class<UpdateInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, UpdateInfo result) {
        Update update = result == null ? null : result.getBody();
        if (code != CODE_OK || update == null) {
            activity.showToast(handledMsg, activity);
            return;
        }
        UserPrefs.setUpdateJson(activity, JSON.toJSONString(update));
        // A result below zero is taken to mean the installed version is older than the server's.
        if (com.zentadex.quatetix.utils.StringUtils.compareVersion(DisplayUtils.getVersionName(activity, false), update.getVersion()) < 0) {
            // version_limit holds a JSON object keyed by platform, and its "android" entry becomes
            // the dialog's limit. An empty field falls back to "1.0.0".
            String limit = StringUtils.isEmpty(update.getVersion_limit()) ? "1.0.0"
                    : JSON.parseObject(update.getVersion_limit()).getString("android");
            new UpdateDialog(activity, update.getDownload_link(), update.getMemo(), update.getVersion(), limit, null).showDialog();
        } else {
            activity.showToast("已是最新版本", activity);
        }
    }
}
