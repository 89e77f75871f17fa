/*
 * Shows a dialog of three coin amounts. A pick sends one reward request through RequestManager
 * with the type, the book and the matching amount, and the parsed reply is shown as a short toast.
 */
package com.zentadex.quatetix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;

/** Rewards a book with coins: 100, 500 or 1000 (type 1 is a book's reward). */
public class DonatePopup {
    /**
     * Indexed by the picked item's position, so it must match the labels' order: item 2 sends
     * "1000".
     */
    private static final String[] AMOUNTS = {"100", "500", "1000"};

    private final Activity activity;
    private final int book;
    /**
     * Stays 0 until setType is called; its value goes into the request unchanged.
     */
    private int type;

    public DonatePopup(Activity activity, int book) {
        this.activity = activity;
        this.book = book;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void show(View anchor) {
        new AlertDialog.Builder(activity).setTitle("打赏")
                .setItems(new String[]{"100酷币", "500酷币", "1000酷币"}, (dialog, which) ->
                        RequestManager.getInstance().request(activity, 0,
                                ApiUrls.getDashangUrl(activity, "", type, book, AMOUNTS[which]),
                                new RequestListener<String>() {
                                    @Override
                                    public void onParsedInTime(int code, String handledMsg, String result) {
                                        // A success shows a fixed text, and any other code shows
                                        // the server's handled message.
                                        Toast.makeText(activity, code == CODE_OK ? "打赏成功" : handledMsg, Toast.LENGTH_SHORT).show();
                                    }
                                }, false, true))
                .show();
    }
}
