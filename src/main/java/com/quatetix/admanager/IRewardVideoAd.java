/*
 * Rewarded video contract: load the ad, ask isReady whether it can be shown, show it on an
 * Activity, then destroy it. Its listener adds cache, completion and reward-verification events to
 * load, show, close and error.
 */
package com.quatetix.admanager;

import android.app.Activity;

import com.quatetix.admanger.exception.AdError;

public interface IRewardVideoAd {

  void loadAd();

  void showRewardVideoAd(Activity activity);

  void setInteractionListener(RewardAdInteractionListener interactionListener);

  boolean isReady();

  void destroy();

  interface RewardAdInteractionListener {

    void onAdShow();

    void onAdError(AdError error);

    void onAdClose();

    void onRewardVerify();

    void onAdLoaded();

    void onVideoCached();

    void onVideoComplete();

  }
}
