/*
 * Keeps a process-wide static list of activities in push order, with the last entry as the top,
 * plus the simple class name of the most recently finished activity and a page name set by
 * callers. Activities enter through pushActivity and leave through finishActivity, which removes
 * and finishes them, or removeActivity, which only removes them. The bulk finishing methods keep
 * taking the top and finishing it until a stop condition holds, each pass shrinking the list by
 * one.
 */
package com.zentadex.quatetix.navigation;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity Stack
 * 活动堆管理
 *
 */

public class ActivityStack  {

    /**
     * Index 0 holds the first pushed activity, and lastElement() is the top. Entries are removed
     * by finishActivity, or by removeActivity when an activity is destroyed beneath the top.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static String finishedActivityName = null;
    /**
     * Null until setPageName is first called, and returned unchanged by getPageName.
     */
    private static String pageName = null;

    /**
     * 是否打开了同一个Activity
     *
     */
    public static boolean isActivityOpen(Class<? extends Activity> activity1) {
        for (Activity activity2: activityStack) {
            // Compares exact runtime classes, so a subclass instance does not count as open.
            if (activity2.getClass() == activity1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取顶部Activity
     */
    public static Activity getTopActivity() {
        return activityStack.size() > 0 ? activityStack.lastElement() : null;
    }

    public static String getPageName() {
        return pageName;
    }

    public static String getFinishedActivityName() {
        return finishedActivityName;
    }

    /**
     * 结束栈顶Activity
     */
    public static void finishTopActivity() {
        if (activityStack.size() > 0) {
            finishActivity(activityStack.lastElement());
        }
    }

    /**
     * 结束指定Activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // Overwritten on each finish, so only the latest finished activity's simple name is
            // kept.
            finishedActivityName = activity.getClass().getSimpleName();

            // Removed before finish() so later top lookups no longer return it; remove drops only
            // the first equal entry.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 移除指定Activity，不结束它
     */
    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivities() {
        while (true) {
            Activity mActivity = getTopActivity();
            if (mActivity == null)
                return;

            finishActivity(mActivity);
        }
    }

    /**
     * 获取指定Class的Activity
     */
    public static Activity getActivity(Class<? extends Activity> clazz) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Scanning starts at index 0, so with several matches the earliest pushed one is
                // returned.
                if (activity.getClass().equals(clazz)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 结束指定Class指定类上面的Activity
     */
    public static void finishActivitiesAbove(Class<? extends Activity> clazz) {
        // Stops when an activity of exactly clazz is on top, and finishes every activity if none
        // matches. Example: with stack A, B, C and clazz B, C is finished and A, B remain.
        while (true) {
            Activity mActivity = getTopActivity();
            if (mActivity == null)
                return;

            // 若用getClass()比较,则不会找到父类
            if (mActivity.getClass().equals(clazz)) {
                return;
            }

            finishActivity(mActivity);
        }
    }


    /**
     * 添加Activity 到堆
     */
    public static void pushActivity(Activity activity) {
        if (activity != null) {
            // No duplicate check is made, so the same activity can be pushed twice.
            activityStack.add(activity);
        }
    }

    /**
     * 设置当前活动名称
     */
    public static void setPageName(String pageName) {
        ActivityStack.pageName = pageName;
    }
}
