/*
 * Singleton that issues Bytedance open ad SDK loads and adapts their callbacks to RxJava Singles.
 * requestFeedAds and requestExpressAds only wrap a load in Single.create, so nothing is requested
 * until subscription, and each subscription starts a new load. Both paths build an AdSlot with a
 * muted mediation slot. Both emit an empty list when the code id is empty or the SDK returns no
 * ads, and turn an SDK error code into a ServerException. Express slots get a width derived from
 * the screen, the configured middle paddings and, for vertical ads, the reader content height;
 * feed slots use fixed image sizes.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Collections;
import java.util.List;

import app.session.AppConfigManager;

/**
 * <p>文件描述：穿山甲广告请求类<p>
 */
public class CsjAdRequester {

    /**
     * These dp values are read once from the global ad config in the private constructor, so later
     * config changes only apply if these public fields are set directly.
     */
    public int middleHorizontalPadding;
    public int middleVerticalPadding;

    private static CsjAdRequester instance;

    /**
     * Created lazily on the first call; the constructor reads AppConfigManager at that moment.
     */
    public static CsjAdRequester getInstance() {
        if (instance == null) {
            synchronized (CsjAdRequester.class) {
                if (instance == null) {
                    instance = new CsjAdRequester();
                }
            }
        }
        return instance;
    }

    private CsjAdRequester() {
        middleHorizontalPadding = AppConfigManager.getInstance().getGlobalConfig().getAdConfig().getRead_middle_h_ad_padding();
        middleVerticalPadding = AppConfigManager.getInstance().getGlobalConfig().getAdConfig().getRead_middle_v_ad_padding();
    }

    public TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public TTAdNative createAdNative() {
        // Each call creates a new TTAdNative bound to the application context.
        return getAdManager().createAdNative(QuateTixApplication.getInstance());
    }

    /**
     * 构建信息流模板广告的AdSlot
     */
    private AdSlot buildExpressAdSlot(int count, String codeId, boolean isVertical) {
        int width;

        if (isVertical) {
            // Vertical width starts as the screen width minus the vertical padding on both sides,
            // in px.
            width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(middleVerticalPadding * 2);

            int h1 = ScreenUtils.dpToPx(15);
            int h2 = ScreenUtils.dpToPx(15);
            int h3 = ScreenUtils.dpToPx(30);
            // This is 9/16 of the content height left after 60dp of fixed gaps. For example, at
            // density 3 the gaps are 180px; a 1600px content height then gives (1600 - 180) *
            // 0.5625 = 798.
            int h4 = (int) (0.5625f * (ReaderSettings.getInstance().getContentRect().height() - h1 - h2 - h3));

            // The smaller of the padded screen width and the height-derived width is kept; with a
            // 984px padded width and the 798 above, 798 is used.
            if (h4 <= width) {
                width = h4;
            }

        } else {
            width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(middleHorizontalPadding * 2);
        }

        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true)
                .build();

        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(ScreenUtils.pxToDp(width), 0)
                .setAdCount(count)

                .setMediationAdSlot(mediationAdSlot)
                .build();
    }

    /**
     * 信息流自渲染广告
     */
    public Single<List<TTFeedAd>> requestFeedAds(String codeId, int count, boolean isVertical) {
        // Deferred: loadFeedAd runs only when the Single is subscribed.
        return Single.create(emitter -> loadFeedAd(codeId, isVertical, count, emitter));
    }

    private void loadFeedAd(String codeId, boolean isVertical,
                             final int count, SingleEmitter emitter) throws Exception {
        // An empty code id ends the Single successfully with no SDK call.
        if (StringUtils.isEmpty(codeId)) {
            emitter.onSuccess(Collections.emptyList());
            return;
        }

        // The requested image size is fixed at 320x640 for vertical and 640x320 otherwise.
        int w = isVertical ? 320 : 640;
        int h = isVertical ? 640 : 320;
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(true)
                .build();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(w, h)
                .setAdCount(count)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        // Exactly one of the two callbacks settles the emitter, as success or as error.
        createAdNative().loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debug("CsjAdRequest", "onError...." + message);
                // The SDK code and message travel in a ServerException; CsjAdLineLoader turns it
                // into an empty list.
                emitter.onError(new ServerException(code, message));
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.debug("CsjAdRequest", "onFeedAdLoad....");
                for (TTNativeAd ad : list) {
                    LogUtils.debug("CsjAdRequest", "onFeedAdLoad...." + ad.getTitle() + "===" + ad.getImageMode());
                }
                // An empty SDK list is replaced by the immutable Collections.emptyList; a
                // non-empty list is passed through as given.
                if (list.isEmpty()) {
                    emitter.onSuccess(Collections.emptyList());
                } else {
                    emitter.onSuccess(list);
                }
            }
        });
    }

    /**
     * 信息流模板广告
     */
    public Single<List<TTNativeExpressAd>> requestExpressAds(String codeId, int count, boolean isVertical) {
        // Deferred like requestFeedAds; the slot width is computed at subscribe time from the
        // current screen and content size.
        return Single.create(emitter -> loadExpressAd(codeId, count, isVertical, emitter));
    }

    private void loadExpressAd(String codeId, int count, boolean isVertical, SingleEmitter emitter) throws Exception {
        if (StringUtils.isEmpty(codeId)) {
            emitter.onSuccess(Collections.emptyList());
            return;
        }

        AdSlot adSlot = buildExpressAdSlot(count, codeId, isVertical);

        createAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                emitter.onError(new ServerException(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result both become an immutable empty list, so subscribers never
                // receive null.
                if (ads == null || ads.isEmpty()) {
                    emitter.onSuccess(Collections.emptyList());
                } else {
                    emitter.onSuccess(ads);
                }
            }
        });
    }
}
