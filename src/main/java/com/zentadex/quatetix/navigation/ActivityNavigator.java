/*
 * Launches and finishes activities without a caller-supplied context by taking the current top
 * activity from ActivityStack and acting through it. When the stack is empty, every method that
 * looks up the top activity does nothing.
 */
package com.zentadex.quatetix.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ActivityNavigator {
    public static void finishCurrentActivity() {
        ActivityStack.finishTopActivity();
    }


    public static void startActivity(@NonNull Context context, @NonNull Intent intent) {
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 启动Activity
     */
    public static void startActivityByClass(@NonNull Class<? extends Activity> cls) {
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null) {
            // Builds an explicit intent with the top activity as its context and passes it on,
            // where the top activity is looked up again to start it.
            startActivityWithIntent(cls, new Intent(topActivity, cls));
        }
    }

    /**
     * 带参数启动Activity
     */
    public static void startActivityWithIntent(@NonNull Class<? extends Activity> cls, @NonNull Intent intent) {
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null) {
            ActivityNavigator.startActivity(topActivity, intent);
        }
    }

    public static void startActivityForResult(@NonNull Intent intent, int requestCode) {
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null) {
            // Started from the top activity, so the result is delivered to that activity's
            // onActivityResult with this requestCode.
            topActivity.startActivityForResult(intent, requestCode);
        }
    }
}
