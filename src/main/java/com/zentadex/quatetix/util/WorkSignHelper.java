/*
 * Shows a confirmation dialog whose positive button sends the sign request for bookId through
 * RequestManager. The result either notifies the listener or shows the server's message as a
 * toast. Each startSign call builds a new dialog. The listener field is read only when the answer
 * arrives, so setting it after startSign still takes effect.
 */
package com.zentadex.quatetix.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;

/** Asks the author to confirm, then applies to sign the work; the listener hears the application sent. */
public class WorkSignHelper {

    /**
     * Called only when the request returns CODE_OK; failures never reach it.
     */
    public interface WorkSignListener {
        void onApplicationSent();
    }

    private final Context context;
    private final String bookId;
    /**
     * May stay null: a successful answer is then silently ignored.
     */
    private WorkSignListener listener;

    public WorkSignHelper(Context context, String bookId) {
        this.context = context;
        // Used to build the request URL each time the user confirms.
        this.bookId = bookId;
    }

    public void setListener(WorkSignListener listener) {
        this.listener = listener;
    }

    /** The view the action came from is not used. */
    public void startSign(View anchor) {
        // Nothing is sent until the user taps the positive button; cancelling only closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setMessage("请您确认本书已达到或超过30000字，确定申请签约吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("申请签约", (d, which) -> RequestManager.getInstance().request(context, 0,
                        ApiUrls.applySignUrl(context, bookId), new RequestListener<String>() {
                            @Override
                            public void onParsedInTime(int code, String handledMsg, String r) {
                                // A success with no listener shows nothing; any other code shows
                                // the handled message as a toast, whether or not a listener is
                                // set.
                                if (code == CODE_OK && listener != null) {
                                    listener.onApplicationSent();
                                } else if (code != CODE_OK) {
                                    Toast.makeText(context, handledMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, false, true))
                .show();
    }
}
