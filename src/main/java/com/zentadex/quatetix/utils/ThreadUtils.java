/*
 * Hands Runnables either to the main looper or to one shared background HandlerThread, both
 * created once in the static initializer on first use of the class. Background tasks run one at a
 * time in post order on that thread, and their exceptions are caught and logged. Main-thread tasks
 * are posted as they are, so their exceptions propagate on the main thread. Null runnables are
 * ignored.
 */
package com.zentadex.quatetix.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

public class ThreadUtils {

    private static final Handler BACKGROUND_HANDLER;
    private static final Handler MAIN_HANDLER;

    static {
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        HandlerThread backgroundThread = new HandlerThread("background_thread_utils");
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        backgroundThread.start();
        BACKGROUND_HANDLER = new Handler(backgroundThread.getLooper());
        LogUtils.debug("ThreadUtils 初始化完成，currentThread = %s", Thread.currentThread());
    }

    public static Handler getBackgroundHandler() {
        return BACKGROUND_HANDLER;
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static void postBackground(final Runnable r) {
        if (r != null) {
            BACKGROUND_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } catch (Exception e) {
                        LogUtils.error("fail to execute background task, error =%s ", Log.getStackTraceString(e));
                    }
                }
            });
        }
    }

    public static void postBackgroundDelayed(final Runnable r, long delay) {
        if (r != null) {
            // delay is in milliseconds; the try/catch keeps a failing task's exception from
            // escaping into the shared background looper.
            BACKGROUND_HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } catch (Exception e) {
                        LogUtils.error("fail to execute background task, error =%s ", Log.getStackTraceString(e));
                    }
                }
            }, delay);
        }
    }

    public static void postMain(Runnable r) {
        if (r != null) {
            MAIN_HANDLER.post(r);
        }
    }

    public static void postMainDelayed(Runnable r, long delay) {
        if (r != null) {
            MAIN_HANDLER.postDelayed(r, delay);
        }
    }
}
