/*
 * Lists each guard by name and price in a dialog. Picking one sends a buy request through
 * RequestManager with the guard's code and count and the book. The listener then hears of the
 * success, or gets the server's message.
 */
package com.zentadex.quatetix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Guard;

import java.util.List;

/** The guards on sale for a book (name and price); buying one tells the listener. */
public class GuardPopup {

    public interface RewardDialogListener {
        void onGuardBought();

        void onToast(String message);
    }

    private final Activity activity;
    private final int book;
    /**
     * Held as given, not copied; the dialog's item positions index into it, so it must not change
     * while the dialog is open.
     */
    private final List<Guard> guards;
    private final RewardDialogListener listener;

    public GuardPopup(Activity activity, int book, List<Guard> guards, RewardDialogListener listener) {
        this.activity = activity;
        this.book = book;
        this.guards = guards;
        this.listener = listener;
    }

    public void show(View anchor) {
        String[] items = new String[guards.size()];
        for (int i = 0; i < items.length; i++) {
            // For a guard named A priced 30, the item reads "A  ￥30".
            items[i] = guards.get(i).getLabel_name() + "  ￥" + guards.get(i).getLabel_price();
        }
        new AlertDialog.Builder(activity).setTitle("守护").setItems(items, (dialog, which) -> {
            Guard guard = guards.get(which);
            RequestManager.getInstance().request(activity, 0,
                    ApiUrls.getBuyGuardUrl(activity, "", guard.getProg_code(), book, guard.getProg_count()),
                    new RequestListener<String>() {
                        @Override
                        public void onParsedInTime(int code, String handledMsg, String result) {
                            if (code == CODE_OK) {
                                // The listener is called with no null check, so the constructor
                                // must be given one.
                                listener.onGuardBought();
                            } else {
                                listener.onToast(handledMsg);
                            }
                        }
                    }, false, true);
        }).show();
    }
}
