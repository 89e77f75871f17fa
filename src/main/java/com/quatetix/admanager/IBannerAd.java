/*
 * Banner ad contract: load the ad, place the view from getBannerView, and release it with destroy,
 * while the listener reports load, show, click, close, removal and error events.
 */
package com.quatetix.admanager;

import android.view.View;

import com.quatetix.admanger.exception.AdError;

public interface IBannerAd {

  void loadAd();

  View getBannerView();

  void setAdInteractionListener(AdInteractionListener interactionListener);

  void destroy();

  interface AdInteractionListener {

    void onAdShow(View view, int type);

    void onAdError(AdError error);

    void onAdClicked(View view, int type);

    void onAdClose(View view);

    void onAdLoaded();

    void onRemove(View bannerView);
  }
}
