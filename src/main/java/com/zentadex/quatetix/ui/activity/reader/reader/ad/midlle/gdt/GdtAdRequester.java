/*
 * Singleton that wraps the ad SDK's self-render loader and express loader in RxJava Singles. Each
 * subscription builds a new SDK loader whose listener completes the emitter once, with the ad
 * list, an empty list, or a ServerException carrying the SDK's error code and message. Padding
 * values are read from the global ad config once, when the instance is first created, and they
 * size express ads. The express listener also reports exposure and click events through
 * reportAdExposure and reportAdClick.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.gdt;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj.CsjAdRequester;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Collections;
import java.util.List;

import app.session.AppConfigManager;

public class GdtAdRequester {

    /**
     * Both values are in dp, since loadExpressAd passes them through dpToPx, and are fixed for the
     * life of the singleton.
     */
    public int horizontalPadding;
    public int verticalPadding;

    private static GdtAdRequester instance;

    private GdtAdRequester() {
        horizontalPadding = AppConfigManager.getInstance().getGlobalConfig().getAdConfig().getRead_middle_h_ad_padding();
        verticalPadding = AppConfigManager.getInstance().getGlobalConfig().getAdConfig().getRead_middle_v_ad_padding();
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * racing first callers from each creating one.
     */
    public static GdtAdRequester getInstance() {
        if (instance == null) {
            synchronized (CsjAdRequester.class) {
                if (instance == null) {
                    instance = new GdtAdRequester();
                }
            }
        }
        return instance;
    }

    private void loadUnifiedAd(String adId, int requestSize, SingleEmitter<List<NativeUnifiedADData>> emitter) throws Exception {
        // An empty ad id succeeds at once with an empty list and never reaches the SDK.
        if (StringUtils.isEmpty(adId)) {
            emitter.onSuccess(Collections.emptyList());
            return;
        }
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(QuateTixApplication.getContext(), adId,
                new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> list) {
                        LogUtils.debug("GdtAdRequest", "onADLoaded: " + adId);
                        // An empty or null result counts as success with no ads, while onNoAD
                        // below is the error path.
                        if (list == null || list.isEmpty()) {
                            emitter.onSuccess(Collections.emptyList());
                            return;
                        }
                        emitter.onSuccess(list);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtils.debug("GdtAdRequest", "onNoAD: " + adId + "===" + adError.getErrorMsg());
                        // The SDK code and message are carried into ServerException; GdtAdLoader
                        // then turns this error into an empty list.
                        emitter.onError(new ServerException(adError.getErrorCode(),adError.getErrorMsg()));
                    }
                });
        // 视频时长，单位：秒
        nativeUnifiedAD.setMinVideoDuration(0);
        nativeUnifiedAD.setMaxVideoDuration(30);
        nativeUnifiedAD.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
        // requestSize is the number of ads asked for; the list passed to onADLoaded may hold
        // fewer.
        nativeUnifiedAD.loadData(requestSize);
    }

    private void loadExpressAd(String adId, boolean isVertical, int requestSize, SingleEmitter<List<NativeExpressADView>> emitter) throws Exception {
        if (StringUtils.isEmpty(adId)) {
            emitter.onSuccess(Collections.emptyList());
            return;
        }

        int adWidth;

        // Vertical ads must fit both the screen width and a 9:16 frame below the content top; e.g.
        // a 1080 px screen with 24 dp of total padding at 72 px gives 1008, and a 1600 px content
        // height minus 180 px of offsets gives 1420 times 0.5625, which is 798, so 798 wins.
        if (isVertical) {
            adWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(2 * verticalPadding);
            int paddingTop = ScreenUtils.dpToPx(15);
            int paddingBottom = ScreenUtils.dpToPx(15);
            int adMarginTop = ScreenUtils.dpToPx(30);
            // 竖版广告宽高比 9:16
            int adHeight = (int) ((ReaderSettings.getInstance().getContentRect().height() - paddingTop - paddingBottom - adMarginTop) * 0.5625f);
            // Takes the smaller of the two, so the ad is never wider than the padded screen nor
            // than the height budget allows.
            adWidth = adHeight > adWidth ? adWidth : adHeight;
        } else {
            // Horizontal ads only subtract the horizontal padding on both sides from the screen
            // width.
            adWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(2 * horizontalPadding);
        }

        // The pixel width is converted back to dp because ADSize takes dp.
        ADSize adSize = new ADSize(ScreenUtils.pxToDp(adWidth), 0);
        NativeExpressAD adManager = new NativeExpressAD(QuateTixApplication.getContext(), adSize, adId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.debug("getNativeExpressADs", "onADLoaded " + list.size());
                if (list.isEmpty()) {
                    emitter.onSuccess(Collections.emptyList());
                    return;
                }
                emitter.onSuccess(list);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.debug("getNativeExpressADs", "onRenderFail ");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.debug("getNativeExpressADs", "onRenderSuccess");
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.debug("NativeExpressAD", "--->>> onADExposure");
                // Exposure and click are reported from the SDK listener, using the adId this
                // request was made with.
                reportAdExposure(adId);
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.debug("NativeExpressAD", "--->>> onADClicked");
                reportAdClick(adId);
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debug("getNativeExpressADs", "onNoAD " + adError.getErrorMsg());
                emitter.onError(new ServerException(adError.getErrorCode(),adError.getErrorMsg()));
            }
        });

        // Express video plays automatically in every case and starts muted both in the feed and on
        // the detail page, and only 15-second videos are accepted.
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        adManager.setVideoOption(builder.build());
        adManager.setMinVideoDuration(15);
        adManager.setMaxVideoDuration(15);
        adManager.loadAD(requestSize);
    }

    public Single<List<NativeUnifiedADData>> requestUnifiedAds(String adId, int requestSize) {
        // Single.create routes any exception thrown from loadUnifiedAd to the subscriber as an
        // error, and nothing runs until the Single is subscribed.
        return Single.create(emitter -> loadUnifiedAd(adId, requestSize, emitter));
    }

    public Single<List<NativeExpressADView>> requestExpressAds(String adId, int requestSize, boolean isVertical) {
        return Single.create(emitter -> loadExpressAd(adId, isVertical, requestSize, emitter));
    }

    /**
     * 广告点击上报
     *
     * @param adId
     */
    public void reportAdClick(String adId) {
        // A new bean is built on each call and is always sent with the independent-page label,
        // whatever slot the ad came from.
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("gdt");
        adBean.setAdId(adId);
        SensorsUtils.trackAdClick(adBean, "阅读页独立页信息流广告");
    }

    /**
     * 广告曝光上报
     *
     * @param adId
     */
    public void reportAdExposure(String adId) {
        AdBean adBean = new AdBean();
        adBean.setAdPlatform("gdt");
        adBean.setAdId(adId);
        SensorsUtils.trackAdExposure(adBean, "阅读页独立页信息流广告");
    }
}
