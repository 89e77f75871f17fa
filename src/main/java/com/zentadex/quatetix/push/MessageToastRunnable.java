package com.zentadex.quatetix.push;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a push message's body as a toast; MiPushActivity posts it to the UI thread.
 */
public class MessageToastRunnable implements Runnable {

    private final Context context;
    private final String body;

    public MessageToastRunnable(Context context, String body) {
        this.context = context;
        this.body = body;
    }

    @Override
    public void run() {
        Toast.makeText(context, body, Toast.LENGTH_LONG).show();
    }
}
