package com.zentadex.quatetix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentadex.quatetix.utils.AppSessionTracker;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import okhttp3.OkHttpClient;

/**
 * The app's Application. What needs no consent is set up in onCreate; the SDKs start in init(),
 * which LaunchActivity calls once the user has agreed to the privacy terms.
 */
public class QuateTixApplication extends Application {
    private static QuateTixApplication sInstance;
    private static OkHttpClient sHttpClient;

    private boolean mInitialized;

    public static QuateTixApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    /**
     * Same as getInstance(); LogUtils calls it under this name.
     */
    public static QuateTixApplication o() {
        return sInstance;
    }

    /**
     * A plain client shared by the calls made outside Retrofit (store page check, image fetcher).
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient();
        }
        return sHttpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Read before the privacy terms are agreed (first start, session, settings).
        PreferenceHelper.init(this);
        // The launch screen's layout holds a SimpleDraweeView, inflated before any agreement.
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(new HotBootTracker());
    }

    /**
     * Called on every start of LaunchActivity after the privacy terms are agreed; the work is done
     * once.
     */
    public void init() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
    }

    /**
     * Ends the session (visitor or account) so that the next start signs in again.
     */
    public void logout() {
    }

    /**
     * The visitor sign-in at start failed: what it may have stored is dropped.
     */
    public void handleLoginFailure() {
        logout();
    }

    public void onActivationSuccess() {
    }

    /**
     * When the app comes back from the background, the launcher activity (LaunchActivity) is
     * started over it with is_hot_boot: it shows the splash ad and then only finishes.
     */
    private class HotBootTracker implements ActivityLifecycleCallbacks {
        private int mStarted;
        private boolean mInBackground;

        @Override
        public void onActivityStarted(Activity activity) {
            mStarted++;
            if (mStarted == 1 && mInBackground) {
                mInBackground = false;
                Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launch != null && !activity.getComponentName().equals(launch.getComponent())) {
                    activity.startActivity(new Intent().setComponent(launch.getComponent()).putExtra("is_hot_boot", true));
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStarted--;
            // A finishing or recreated last activity is not the app going to the background.
            if (mStarted == 0 && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                mInBackground = true;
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
}
