/*
 * Declares one factory method per ad kind; each takes the hosting Activity and a code id and
 * returns an ad object that the caller drives through that kind's interface.
 */
package com.quatetix.admanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface IAdFactory {
    IBannerAd createBannerAd(Activity activity,String codeId, int size);
    ISplashAd createSplashAd(Activity context, ViewGroup container, View skipContainer, String codeId, ISplashAd.SplashAdListener splashAdListener);
    IRewardVideoAd createRewardVideoAd(Activity context, String  codeId);
    INativeAd createNativeAd(Activity context, ViewGroup cotainer, String codeId);
    IFeedAd createFeedAd(Activity context, String mCodeId, int i, int width);
}
