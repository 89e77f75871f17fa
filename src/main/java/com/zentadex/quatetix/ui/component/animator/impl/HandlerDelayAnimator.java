/*
 * Ignores its view and calls done about a second later, from a background thread that sleeps and
 * then sends an empty message.
 */
package com.zentadex.quatetix.ui.component.animator.impl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.ui.viewaction.ViewAction;

public class HandlerDelayAnimator implements ViewAction {

    @Override
    public void dispatch(View target, final Done done) {
        // The no-argument Handler binds to the calling thread's Looper, so dispatch needs a Looper
        // thread, and done runs there.
        final    Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                done.call();
            }
        };

        new Thread() {
            @Override
            public void run() {
               try {
                   Thread.sleep(1000L);
                   handler.sendEmptyMessage(0);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
            }
        }.start();


    }
}
