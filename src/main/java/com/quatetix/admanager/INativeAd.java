/*
 * Native ad contract: load and destroy, plus a listener for load, show, click, close and error
 * events; it returns no view to callers.
 */
package com.quatetix.admanager;

import com.quatetix.admanger.exception.AdError;

public interface INativeAd {

  void loadAd();

  void setAdInteractionListener(NativeAdInteractionListener adInteractionListener);

  interface NativeAdInteractionListener {

    void onAdShow();

    void onAdError(AdError error);

    void onAdClicked();

    void onAdClose();

    void onAdLoaded();
  }

  void destroy();
}
