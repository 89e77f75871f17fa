/*
 * Every IAdFactory method is implemented here with a body that returns null, so a platform factory
 * only has to override the ad kinds it supports.
 */
package com.quatetix.admanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AbsAdFactory implements IAdFactory {
    @Override
    public IBannerAd createBannerAd(Activity activity, String codeId, int size) {
        // Callers get null for any ad kind that a subclass does not override, and they must check
        // for it before use.
        return null;

    }

    @Override
    public ISplashAd createSplashAd(Activity activity, ViewGroup container, View skipView, String codeId, ISplashAd.SplashAdListener splashAdListener) {
        return null;
    }

    @Override
    public IRewardVideoAd createRewardVideoAd(Activity activity, String codeId) {
        return null;
    }

    @Override
    public INativeAd createNativeAd(Activity context, ViewGroup cotainer, String codeId) {
        return null;
    }

    @Override
    public IFeedAd createFeedAd(Activity context, String codeId, int width, int height) {
        return null;
    }
}
