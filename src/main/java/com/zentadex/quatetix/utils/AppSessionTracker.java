package com.zentadex.quatetix.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.bean.AdConfigBean;

import app.session.AppConfigManager;

/**
 * Tells when the app comes back from the background. It counts the started activities; when the
 * last one stops, the app went to the background. When an activity restarts after the app spent
 * at least the ad config's splash interval (minutes) there, the launch screen opens as a hot boot
 * ("is_hot_boot") to show the splash ad, then returns to the screen underneath.
 */
public class AppSessionTracker implements Application.ActivityLifecycleCallbacks {
    private static final String LAUNCH_ACTIVITY = "com.zentadex.quatetix.ui.activity.LaunchActivity";
    private static AppSessionTracker instance;
    private int startedActivities;
    private long backgroundSince;

    public static synchronized AppSessionTracker getInstance() {
        if (instance == null) {
            instance = new AppSessionTracker();
            QuateTixApplication.getInstance().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void onAppRestart(Activity activity) {
        long since = backgroundSince;
        backgroundSince = 0;
        if (since == 0 || LAUNCH_ACTIVITY.equals(activity.getClass().getName())) {
            return;
        }
        AdConfigBean adConfig = AppConfigManager.getInstance().getAdConfig();
        Integer minutes = adConfig == null ? null : adConfig.getSplashIntervalTime();
        if (minutes != null && System.currentTimeMillis() - since >= minutes * 60_000L) {
            Intent intent = new Intent().setClassName(activity, LAUNCH_ACTIVITY);
            intent.putExtra("is_hot_boot", true);
            activity.startActivity(intent);
        }
    }

    public void onActivityRestarted(Activity activity) {
        onAppRestart(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
        if (startedActivities == 0) {
            backgroundSince = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
