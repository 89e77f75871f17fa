/*
 * Shows a dialog of three counts. A pick sends one request through RequestManager with the book
 * and the matching count from COUNTS. If a listener is set, it hears the parsed reply as success
 * or failure, with a message.
 */
package com.zentadex.quatetix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;

/** Gives a book devil fruits (its monthly votes): 1, 5 or 10; the listener hears the outcome. */
public class DevilRewardPopup {
    /**
     * Indexed by the dialog's item position, so it must stay in step with the labels shown: item 1
     * sends "5".
     */
    private static final String[] COUNTS = {"1", "5", "10"};

    public interface OnRewardListener {
        void onRewarded(boolean done, String message);
    }

    private final Activity activity;
    private final int book;
    private OnRewardListener listener;

    public DevilRewardPopup(Activity activity, int book) {
        this.activity = activity;
        this.book = book;
    }

    public void setListener(OnRewardListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        new AlertDialog.Builder(activity).setTitle("投恶魔果实")
                .setItems(new String[]{"1个", "5个", "10个"}, (dialog, which) ->
                        RequestManager.getInstance().request(activity, 0,
                                ApiUrls.getDashangUrl(activity, "", "devil", book, COUNTS[which]),
                                new RequestListener<String>() {
                                    @Override
                                    public void onParsedInTime(int code, String handledMsg, String result) {
                                        if (listener != null) {
                                            // On success the message is a fixed text; otherwise
                                            // the server's handled message is passed on.
                                            listener.onRewarded(code == CODE_OK, code == CODE_OK ? "投票成功" : handledMsg);
                                        }
                                    }
                                }, false, true))
                .show();
    }
}
