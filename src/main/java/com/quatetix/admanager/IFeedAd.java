/*
 * Feed ad contract that hands its ads back as a list of views from getFeedViews, with load, resume
 * and destroy controls and a listener for load, show, click, close and errors.
 */
package com.quatetix.admanager;

import android.view.View;

import com.quatetix.admanger.exception.AdError;

import java.util.List;

public interface IFeedAd {

    void loadAd();

    List<View> getFeedViews();

    void setAdInteractionListener(FeedAdInteractionListener adInteractionListener);

    interface FeedAdInteractionListener {

        void onAdShow();

        void onAdError(AdError error);

        void onAdClicked();

        void onAdClose();

        void onAdLoaded();
    }

    void resume();

    void destroy();
}
