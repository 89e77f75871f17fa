/*
 * Wraps CsjAdRequester loads in RxJava Singles that emit reader ad lines. Each subscription
 * records a request event, records a fill event when the SDK answers, converts the SDK ads into
 * AdLine objects, and turns any error into an empty list. The isMiddleScene flag given at
 * construction picks the analytics label at every step, and picks whether middle-scene classes
 * from this package or chapter-end classes are built. Self-render feed ads become lines that get
 * the interaction listener and are preloaded at once. Template express ads are filtered by image
 * mode first and built without a listener. The SDK load call is made from the io scheduler.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.CsjChapterEndSelfRenderAdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.CsjChapterEndTemplateAdLine;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.quatetix.admanger.base.IFeedAd;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AdLine加载器
 * 穿山甲的广告共四种
 */
public class CsjAdLineLoader {

    /**
     * Used both as the SDK code id for every request and as the ad id handed to each created line.
     */
    private final String placementId;
    private final AdBean adBean;
    /**
     * Attached only to self-render feed lines; template lines built here never receive it.
     */
    private final IFeedAd.IFeedAdInteractionListener interactionListener;

    /**
     * Chooses both the label string passed to SensorsUtils and the concrete line class in every
     * method below.
     */
    private boolean isMiddleScene;

    public CsjAdLineLoader(String placementId, IFeedAd.IFeedAdInteractionListener interactionListener, boolean isMiddleScene) {
        this.placementId = placementId;
        this.interactionListener = interactionListener;

        this.isMiddleScene = isMiddleScene;

        // One bean is shared by every request and fill event from this loader, with the platform
        // tag fixed to "toutiao".
        adBean = new AdBean();
        adBean.setAdId(placementId);
        adBean.setAdPlatform("toutiao");
    }

    /**
     * The result can be shorter than the input because rejected ads are skipped; for example,
     * three ads with one null give two lines. The capacity is sized for the case where every ad
     * passes.
     */
    private List<AdLine> toAdLines(List<TTNativeExpressAd> expressAdList, boolean isVertical) {
        List<AdLine> adLines = new ArrayList<>(expressAdList.size());
        for (TTNativeExpressAd ad : expressAdList) {
            if (isValidExpressAd(ad)) {
                adLines.add(createExpressAdLine(ad, isVertical));
            }
        }
        return adLines;
    }

    private boolean isValidExpressAd(TTNativeExpressAd ad) {
        if (ad == null) {
            return false;
        }
        // Three numeric modes and the two SDK video constants are accepted; any other mode is
        // logged and the ad is dropped.
        int mode = ad.getImageMode();
        if (mode == 2 ||
                mode == 3 ||
                mode == 4 ||
                mode == TTAdConstant.IMAGE_MODE_VIDEO ||
                mode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            return true;
        }
        LogUtils.error("丢弃了广告, mode = %s", ad.getImageMode());
        return false;
    }

    /**
     * Map step of loadFeedAds: the fill event is tracked for every successful response, including
     * an empty list, before conversion.
     */
    private List<AdLine> reportAndConvertFeedAds(List<TTFeedAd> ttFeedAdList) throws Exception {
        if (isMiddleScene) {
            SensorsUtils.trackAdFill(adBean, "\u9605\u8bfb\u9875\u72ec\u7acb\u9875\u4fe1\u606f\u6d41\u5e7f\u544a");
        } else {
            SensorsUtils.trackAdFill(adBean, "\u9605\u8bfb\u9875\u5f3a\u5236\u505c\u7559\u5e7f\u544a");
        }
        return toFeedAdLines(ttFeedAdList);
    }

    /**
     * Error handler for loadFeedAds: it logs the stack trace and returns an immutable empty list,
     * so subscribers see success and cannot tell a failure from no fill.
     */
    private static List<AdLine> emptyFeedAdsOnError(Throwable throwable) throws Exception {
        LogUtils.error("请求穿山甲广告失败,error = %s", Log.getStackTraceString(throwable));
        return Collections.emptyList();
    }

    /**
     * Map step of loadExpressAds; isVertical is captured from the load call and passed through
     * unchanged to each line.
     */
    private List<AdLine> onExpressAdsLoaded(boolean isVertical, List<TTNativeExpressAd> expressAdList) throws Exception {
        if (isMiddleScene) {
            SensorsUtils.trackAdFill(adBean, "\u9605\u8bfb\u9875\u72ec\u7acb\u9875\u4fe1\u606f\u6d41\u5e7f\u544a");
        } else {
            SensorsUtils.trackAdFill(adBean, "\u9605\u8bfb\u9875\u5f3a\u5236\u505c\u7559\u5e7f\u544a");
        }
        LogUtils.info("请求穿山甲广告成功,size = %s", expressAdList.size());
        return toAdLines(expressAdList, isVertical);
    }

    /**
     * Same handling as emptyFeedAdsOnError, but for the express path; callers must not add to the
     * returned list.
     */
    private static List<AdLine> emptyExpressAdsOnError(Throwable throwable) throws Exception {
        LogUtils.error("请求穿山甲广告失败,error = %s", Log.getStackTraceString(throwable));
        return Collections.emptyList();
    }

    /**
     * Converts every feed ad in order, with no null or image-mode check, unlike the express path.
     */
    public List<AdLine> toFeedAdLines(List<TTFeedAd> feedAdList) {
        List<AdLine> adLines = new ArrayList<>(feedAdList.size());
        for (TTFeedAd ad : feedAdList) {
            adLines.add(createFeedAdLine(ad));
        }
        return adLines;
    }

    /**
     * 自渲染信息流
     */
    public AdLine createFeedAdLine(TTFeedAd csjFeedAd) {
        // The top activity from ActivityStack is the context for the line. The listener is set
        // before onPreload so it is already in place when preloading starts.
        if (isMiddleScene) {
            CsjMiddleSelfRenderAdLine line = new CsjMiddleSelfRenderAdLine(ActivityStack.getTopActivity(), csjFeedAd, placementId);
            line.setAdInteractionListener(interactionListener);
            line.onPreload();
            return line;
        } else {
            CsjChapterEndSelfRenderAdLine line = new CsjChapterEndSelfRenderAdLine(ActivityStack.getTopActivity(), placementId, csjFeedAd);
            line.setAdInteractionListener(interactionListener);
            line.onPreload();
            return line;
        }
    }

    /**
     * 模板渲染信息流
     */
    public AdLine createExpressAdLine(TTNativeExpressAd ttNativeExpressAd, boolean isVertical) {
        // No listener is set and no preload is called here; CsjMiddleTemplateAdLine starts
        // rendering inside its own constructor.
        if (isMiddleScene) {
            return new CsjMiddleTemplateAdLine(ActivityStack.getTopActivity(), ttNativeExpressAd, placementId, isVertical);
        } else {
            return new CsjChapterEndTemplateAdLine(ActivityStack.getTopActivity(), ttNativeExpressAd, placementId, isVertical);
        }
    }

    /**
     * 用于信息流自渲染广告
     */
    public Single<List<AdLine>> loadFeedAds(int count, boolean isVertical) {
        // The Single is cold, so each subscription issues a new SDK request and tracks a new
        // request event in doOnSubscribe.
        return CsjAdRequester.getInstance()
                .requestFeedAds(placementId, count, isVertical)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isMiddleScene) {
                            SensorsUtils.trackAdRequest(adBean, "\u9605\u8bfb\u9875\u72ec\u7acb\u9875\u4fe1\u606f\u6d41\u5e7f\u544a");
                        } else {
                            SensorsUtils.trackAdRequest(adBean, "\u9605\u8bfb\u9875\u5f3a\u5236\u505c\u7559\u5e7f\u544a");
                        }
                    }
                })
                .map(ttFeedAdList -> reportAndConvertFeedAds(ttFeedAdList))
                .onErrorReturn(throwable -> emptyFeedAdsOnError(throwable))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 用于信息流模板广告
     */
    public Single<List<AdLine>> loadExpressAds(int count, boolean isVertical) {
        // Same chain as loadFeedAds, but for template express ads, which are filtered by image
        // mode during conversion.
        return CsjAdRequester.getInstance()
                .requestExpressAds(placementId, count, isVertical)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isMiddleScene) {
                            SensorsUtils.trackAdRequest(adBean, "\u9605\u8bfb\u9875\u72ec\u7acb\u9875\u4fe1\u606f\u6d41\u5e7f\u544a");
                        } else {
                            SensorsUtils.trackAdRequest(adBean, "\u9605\u8bfb\u9875\u5f3a\u5236\u505c\u7559\u5e7f\u544a");
                        }
                    }
                })
                .map(expressAdList -> onExpressAdsLoaded(isVertical, expressAdList))
                .onErrorReturn(throwable -> emptyExpressAdsOnError(throwable))
                .subscribeOn(Schedulers.io());
    }
}
