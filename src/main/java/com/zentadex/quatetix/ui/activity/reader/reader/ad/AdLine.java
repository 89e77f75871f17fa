/*
 * Base ad line for the reader page. It has zero height and draws nothing, and it tracks its own
 * expiry deadline on the elapsedRealtime clock. When its context is an AppCompatActivity, it
 * follows that activity's lifecycle: resume on ON_RESUME, and destroy plus observer removal on
 * ON_DESTROY. Padding and intercept modes are read once from the global ad config when the line is
 * built. setAdDirection turns the mode for the current orientation into the mIsIntercept flag.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.LogUtils;

import java.util.Random;

import app.session.AppConfigManager;

public class AdLine extends Line implements LifecycleObserver {

    /**
     * Intercept modes read from config. setAdDirection ignores any other value and leaves
     * mIsIntercept as it was.
     */
    public static final int NO_INTERCEPT_MODE = 1;
    public static final int INTERCEPT_MODE = 2;
    public static final int RANDOM_INTERCEPT_MODE = 3;
    private final String TAG = getClass().getSimpleName();
    protected Context mContext;
    public boolean mIsIntercept = false;
    public int mHorizontalAdPadding;
    public int mVerticalAdPadding;
    public int mHorizontalAdInterceptMode;
    public int mVerticalAdInterceptMode;
    private final Random mRandom;
    /**
     * Absolute deadline in elapsedRealtime milliseconds. ExpiringLineProvider sets it from the
     * buffer entry, and zero or a negative value means the line never expires.
     */
    private long expiredTime;

    /**
     * 判断广告是否过期
     */
    public boolean isExpired() {
        // Example: with expiredTime 5000, the line is expired when the clock reads 6000 but not at
        // 4000. With expiredTime 0 it is never expired.
        return expiredTime > 0 && expiredTime < SystemClock.elapsedRealtime();
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public AdLine(Context context) {
        this.mContext = context;
        // The line registers as an observer so that the activity's ON_DESTROY reaches destroy
        // without an explicit call.
        if (context instanceof AppCompatActivity)
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        mHorizontalAdPadding = AppConfigManager.getInstance().getGlobalConfig().getAdConfig().getRead_middle_h_ad_padding();
        mVerticalAdPadding = AppConfigManager.getInstance().getGlobalConfig().getAdConfig().getRead_middle_v_ad_padding();
        //获取广告拦截模式
        mHorizontalAdInterceptMode = AppConfigManager.getInstance().getAdConfig().getReadMiddleHAdInterceptMode();
        mVerticalAdInterceptMode = AppConfigManager.getInstance().getAdConfig().getReadMiddleVAdInterceptMode();
        mRandom = new Random();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The context is released only when it is an AppCompatActivity; any other context stays
        // referenced.
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).getLifecycle().removeObserver(this);
            mContext = null;
        }
    }

    @Override
    public void render(FrameLayout frameLayout, Canvas canvas, Paint paint) {


    }

    @Override
    public float getMeasuredHeight() {
        return 0;
    }


    protected boolean isActivityFinishing() {
        // A null context counts as finishing, which is the state after destroy. A non-null context
        // must be an Activity for the cast to succeed.
        return mContext == null || ((Activity) mContext).isFinishing();
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Runs destroy, which also removes this observer, so the lifecycle stops calling it.
        this.destroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Forwards to resume, which subclasses can override. The base version only logs.
        this.resume();
    }

    public void resume() {
        LogUtils.error(TAG,"ad resume");

    }


    /**
     * 设置广告拦截方向
     */
    public void setAdDirection(boolean vertical) {
        // Example: with vertical true and a vertical mode of 3, mIsIntercept becomes a fresh
        // random boolean on each call. With mode 2 it is always true.
        int setting = vertical ? mVerticalAdInterceptMode : mHorizontalAdInterceptMode;
        switch (setting) {
            case NO_INTERCEPT_MODE:
                mIsIntercept = false;
                break;
            case INTERCEPT_MODE:
                mIsIntercept = true;
                break;
            case RANDOM_INTERCEPT_MODE:
                mIsIntercept = mRandom.nextBoolean();
                break;
        }
    }

}
