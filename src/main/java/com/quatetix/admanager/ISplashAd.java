/*
 * Holds only the splash listener, which is passed to IAdFactory.createSplashAd; it reports load,
 * countdown ticks, show, click, skip, time-over, timeout and errors, and marks load and error as
 * main-thread calls.
 */
package com.quatetix.admanager;

import android.view.View;

import androidx.annotation.MainThread;

import com.quatetix.admanger.exception.AdError;

public interface ISplashAd {

  /**
   * 广告加载监听器
   */
  interface SplashAdListener{

    void onAdShow();

    void onTick(long tick);

    @MainThread
    void onAdLoad(View adHostView);

    void onAdTimeOver();


    @MainThread
    void onAdError(AdError error);


    void onAdSkip();


    void onTimeout();


    void onAdClicked();

  }
}
