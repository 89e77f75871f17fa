/*
 * Confirms the guild dialog's action, and only the quit action does anything: it asks the server
 * to leave activity.guild and, on success, toasts and calls onRefresh.
 */
package com.zentadex.quatetix;

import android.content.DialogInterface;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;

/** The guild's confirm dialog: confirming 退出公会 leaves the current guild, then the guilds load again. */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Compared with the action given at construction; any other action only closes the dialog.
     */
    static final String QUIT = "退出公会";
    private final MyGuildActivity activity;
    private final String action;

    ConfirmDialogListener(MyGuildActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!QUIT.equals(action)) {
            return;
        }
        // guild must already be loaded when this dialog is confirmed, because its id is read here.
        RequestManager.getInstance().request(activity, 0, ApiUrls.getQuitGuildUrl(activity, activity.guild.getGuild()),
                new RequestListener<String>() {
                    @Override
                    public void onParsedInTime(int code, String handledMsg, String result) {
                        // A failure shows the server's handled message and leaves the current
                        // guild list as it is.
                        activity.showToast(code == CODE_OK ? "已退出公会" : handledMsg, activity);
                        if (code == CODE_OK) {
                            activity.onRefresh();
                        }
                    }
                }, false, true);
    }
}
