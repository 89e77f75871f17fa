/*
 * Keeps a process-wide static stack of activities so any caller can finish the top one, every one,
 * or every one above a given class. Callers push an activity themselves. Popping removes it from
 * the stack and then calls finish(). The pop-all and pop-to loops keep reading the top through
 * currentActivity() until the stack is empty or the wanted class is on top.
 */
package com.zentadex.quatetix.navigation;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity管理
 */

public class ActivityStackManager {

    /**
     * Entries are in push order, and lastElement() is the top; the state is static and shared by
     * every caller.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    public static void popActivity(Activity activity) {
        if (activity != null) {
            // remove(Object) drops only the first equal entry, so an activity pushed twice leaves
            // one copy behind; finish() runs even if the activity was never pushed.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public static void popActivity() {
        if (activityStack.size() > 0) {
            popActivity(activityStack.lastElement());
        }
    }

    public static void pushActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    public static void popAllActivity() {
        while (true) {
            Activity currentActivity = currentActivity();
            if (null == currentActivity) {
                break;
            }
            popActivity(currentActivity);
        }
    }

    public static void popToActivity(Class<? extends Activity> activity) {
        while (true) {
            Activity currentActivity = currentActivity();
            if (null == currentActivity) {
                break;
            }
            // Only the exact class stops the loop, not a subclass; if no entry matches, every
            // activity is popped and finished.
            if (currentActivity.getClass().equals(activity)) {
                break;
            } else {
                popActivity(currentActivity);
            }
        }
    }

    public static Activity currentActivity() {
        Activity activity = null;
        if (activityStack.size() > 0)
            activity = activityStack.lastElement();
        return activity;
    }

    public static boolean containsActivity(Class<? extends Activity> activity) {
        for (Activity stackActivity : activityStack) {
            if (stackActivity.getClass() == activity) {
                return true;
            }
        }
        return false;
    }
}
