package com.zentadex.quatetix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

/**
 * Offers the new version: its notes, and a button that opens the download link. Below the
 * lowest version still served (versionLimit) the update is forced: the dialog can't be dismissed.
 */
public class UpdateDialog {
    private final Activity activity;
    private final String downloadLink;
    private final String memo;
    private final String version;
    private final String versionLimit;

    public UpdateDialog(Activity activity, String downloadLink, String memo, String version, String versionLimit, View anchor) {
        this.activity = activity;
        this.downloadLink = downloadLink;
        this.memo = memo;
        this.version = version;
        this.versionLimit = versionLimit;
    }

    public void showDialog() {
        boolean forced = com.zentadex.quatetix.utils.StringUtils.compareVersion(DisplayUtils.getVersionName(activity, false), versionLimit) < 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(Html.fromHtml(memo == null ? "" : memo.replace("\n", "<br>")))
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink))));
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
