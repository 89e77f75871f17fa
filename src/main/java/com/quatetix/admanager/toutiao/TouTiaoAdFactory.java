/*
 * Factory for the toutiao platform that returns a TouTiao-prefixed implementation for each of the
 * five ad kinds, forwarding the arguments each constructor takes.
 */
package com.quatetix.admanager.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quatetix.admanager.AbsAdFactory;
import com.quatetix.admanager.IBannerAd;
import com.quatetix.admanager.IFeedAd;
import com.quatetix.admanager.INativeAd;
import com.quatetix.admanager.IRewardVideoAd;
import com.quatetix.admanager.ISplashAd;

public class TouTiaoAdFactory extends AbsAdFactory {

    @Override
    public IBannerAd createBannerAd(Activity activity, String codeId, int size) {
        return new TouTiaoBannerAd(activity,codeId,size);
    }

    @Override
    public ISplashAd createSplashAd(Activity activity, ViewGroup container, View skipContainer, String codeId, ISplashAd.SplashAdListener splashAdListener) {
        // Only activity, codeId and the listener reach the splash ad. The container and
        // skipContainer are accepted but not passed on, so the caller's views play no part in this
        // platform's splash.
        return new TouTiaoSplashAd(activity,codeId,splashAdListener);

    }

    @Override
    public IRewardVideoAd createRewardVideoAd(Activity activity, String codeId) {
        return new TouTiaoRewardVideoAd(activity,codeId);
    }

    @Override
    public INativeAd createNativeAd(Activity context, ViewGroup cotainer, String codeId) {
        return new TouTiaoNativeAd(context,cotainer,codeId);
    }

    @Override
    public IFeedAd createFeedAd(Activity activity, String codeId, int i, int width) {
        // The two sizing ints are forwarded in the same order as received.
        return new TouTiaoFeedAd(activity,codeId,i,width);
    }
}
