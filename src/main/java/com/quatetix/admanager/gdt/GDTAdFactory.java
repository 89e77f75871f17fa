/*
 * Factory for the gdt platform that returns a GDT-prefixed implementation for each of the five ad
 * kinds and passes every argument through unchanged.
 */
package com.quatetix.admanager.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quatetix.admanager.AbsAdFactory;
import com.quatetix.admanager.IBannerAd;
import com.quatetix.admanager.IFeedAd;
import com.quatetix.admanager.INativeAd;
import com.quatetix.admanager.IRewardVideoAd;
import com.quatetix.admanager.ISplashAd;

public class GDTAdFactory extends AbsAdFactory {
    @Override
    public IBannerAd createBannerAd(Activity activity, String codeId, int size) {
        return new GDTBannerAd(activity,codeId,size);
    }

    @Override
    public ISplashAd createSplashAd(Activity activity, ViewGroup container, View skipContainer, String codeId, ISplashAd.SplashAdListener splashAdListener) {
        // The splash ad receives the container and the skip view as well as the activity, code id
        // and listener.
        return new GDTSplashAd(activity,container,skipContainer,codeId,splashAdListener);
    }

    @Override
    public IRewardVideoAd createRewardVideoAd(Activity activity, String codeId) {
        return new GDTRewardVideoAd(activity,codeId);
    }

    @Override
    public INativeAd createNativeAd(Activity context, ViewGroup cotainer, String codeId) {
        return new GDTNativeAd(context,cotainer,codeId);
    }

    @Override
    public IFeedAd createFeedAd(Activity context, String mCodeId, int i, int width) {
        // The two int arguments are forwarded in the order received; the interface names them i
        // and width.
        return new GDTFeedAd(context,mCodeId,i,width);
    }
}
