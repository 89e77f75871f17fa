/*
 * Turns ad responses from the ad SDK into reader-page AdLine objects for either the independent
 * middle page or the chapter-end slot. requestSelfRenderAds and requestTemplateAds wrap the
 * matching GdtAdRequester Single, send a request event on subscribe and a return event on success
 * through SensorsUtils, then map the raw ads into AdLines. Any error becomes an empty list, so
 * subscribers only ever see a list. isIndependentPage, fixed at construction, picks both the
 * AdLine class family and the analytics label, and one shared adBean carries the ad id and
 * platform for every event.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.gdt;

import android.util.Log;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.GdtChapterEndSelfRenderAdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.GdtChapterEndTemplateAdLine;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.quatetix.admanger.base.IFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GdtAdLoader {


    private final String adId;
    private final IFeedAd.IFeedAdInteractionListener interactionListener;
    /**
     * Set only in the constructor here; it picks Middle versus ChapterEnd line classes and which
     * of the two analytics labels every event uses.
     */
    private boolean isIndependentPage;
    private final AdBean adBean;

    public GdtAdLoader(String adId, IFeedAd.IFeedAdInteractionListener interactionListener, boolean isIndependentPage) {
        this.adId = adId;
        this.interactionListener = interactionListener;
        this.isIndependentPage = isIndependentPage;

        // Built once and reused for every request and return event from this loader, so all events
        // carry the same id and the platform "gdt".
        adBean = new AdBean();
        adBean.setAdId(adId);
        adBean.setAdPlatform("gdt");
    }

    /**
     * The result can be shorter than the input because rejected ads are skipped; for example,
     * three ads with one null give two lines, in the original order.
     */
    private List<AdLine> buildSelfRenderLines(List<NativeUnifiedADData> nativeUnifiedADDataList) {
        List<AdLine> adLines = new ArrayList<>(nativeUnifiedADDataList.size());
        for (NativeUnifiedADData nativeUnifiedADData : nativeUnifiedADDataList) {
            if (!isValidAd(nativeUnifiedADData)) {
                continue;
            }
            adLines.add(createSelfRenderLine(nativeUnifiedADData));
        }
        return adLines;
    }

    /**
     * Unlike the self-render path there is no filtering here, so each express view yields exactly
     * one line, in order.
     */
    private List<AdLine> buildTemplateLines(List<NativeExpressADView> nativeExpressADViewList, boolean isVertical) {
        List<AdLine> adLines = new ArrayList<>(nativeExpressADViewList.size());
        for (NativeExpressADView nativeExpressADView : nativeExpressADViewList) {
            adLines.add(createTemplateLine(nativeExpressADView, isVertical));
        }
        return adLines;
    }

    /**
     * A null ad and any pattern type outside 1 to 4 are rejected, and rejected non-null ads are
     * logged before being dropped.
     */
    private boolean isValidAd(NativeUnifiedADData ad) {
        if (ad == null) {
            return false;
        }
        switch (ad.getAdPatternType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                LogUtils.error("丢弃了广告");
                return false;
        }
    }

    /**
     * Uses the top activity from ActivityStack as the context, attaches the shared interaction
     * listener and then calls onPreload before handing the line back, on both branches.
     */
    public AdLine createSelfRenderLine(NativeUnifiedADData adData) {
        if (isIndependentPage) {
            GdtMiddleSelfRenderAdLine selfRenderAdLine = new GdtMiddleSelfRenderAdLine(
                    ActivityStack.getTopActivity(),
                    adData,
                    adId
            );
            selfRenderAdLine.setAdInteractionListener(interactionListener);
            selfRenderAdLine.onPreload();
            return selfRenderAdLine;
        } else {
            GdtChapterEndSelfRenderAdLine selfRenderAdLine = new GdtChapterEndSelfRenderAdLine(
                    ActivityStack.getTopActivity(),
                    adData,
                    adId
            );
            selfRenderAdLine.setAdInteractionListener(interactionListener);
            selfRenderAdLine.onPreload();
            return selfRenderAdLine;
        }
    }

    /**
     * No listener is attached and no preload is triggered here; isVertical is passed on unchanged
     * so the line lays out to match the size that was requested.
     */
    public AdLine createTemplateLine(NativeExpressADView adData, boolean isVertical) {
        if (isIndependentPage) {
            return new GdtMiddleTemplateAdLine(
                    ActivityStack.getTopActivity(),
                    adData,
                    adId,
                    isVertical
            );
        } else {
            return new GdtChapterEndTemplateAdLine(
                    ActivityStack.getTopActivity(),
                    adData,
                    adId,
                    isVertical
            );
        }
    }

    /**
     * Single.create in the requester is cold, so each subscription starts a new SDK load and sends
     * a new request event, and subscribeOn makes that load start on the io scheduler.
     */
    public Single<List<AdLine>> requestSelfRenderAds(int requestSize) {
        return GdtAdRequester.getInstance()
                .requestUnifiedAds(adId, requestSize)
                .doOnSubscribe(disposable->{
                    if (isIndependentPage){
                        SensorsUtils.trackAdRequest(adBean,"阅读页独立页信息流广告");
                    }else {
                        SensorsUtils.trackAdRequest(adBean,"阅读页强制停留广告");
                    }
                })
                .map(nativeUnifiedADDataList -> {
                    // The return event and the logged size reflect the raw SDK list before
                    // isValidAd filtering.
                    if (isIndependentPage){
                        SensorsUtils.trackAdReturn(adBean,"阅读页独立页信息流广告");
                    }else {
                        SensorsUtils.trackAdReturn(adBean,"阅读页强制停留广告");
                    }
                    LogUtils.info("请求广点通自渲染广告成功,size = %s", nativeUnifiedADDataList.size());
                    return buildSelfRenderLines(nativeUnifiedADDataList);
                })
                .onErrorReturn(ex -> {
                    LogUtils.error("请求广点通自渲染广告失败,error = %s", Log.getStackTraceString(ex));
                    return Collections.emptyList();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same flow as requestSelfRenderAds, except isVertical both sizes the SDK request and is
     * passed into every line that gets built.
     */
    public Single<List<AdLine>> requestTemplateAds(int requestSize, boolean isVertical) {
        return GdtAdRequester.getInstance()
                .requestExpressAds(adId, requestSize, isVertical)
                .doOnSubscribe(disposable->{
                    if (isIndependentPage){
                        SensorsUtils.trackAdRequest(adBean,"阅读页独立页信息流广告");
                    }else {
                        SensorsUtils.trackAdRequest(adBean,"阅读页强制停留广告");
                    }
                })
                .map(nativeExpressADViewList -> {
                    if (isIndependentPage){
                        SensorsUtils.trackAdReturn(adBean,"阅读页独立页信息流广告");
                    }else {
                        SensorsUtils.trackAdReturn(adBean,"阅读页强制停留广告");
                    }
                    LogUtils.info("请求广点通模板广告成功,size = %s", nativeExpressADViewList.size());
                    return buildTemplateLines(nativeExpressADViewList, isVertical);
                })
                .onErrorReturn(ex -> {
                    LogUtils.error("请求广点通模板告失败,error = %s", Log.getStackTraceString(ex));
                    return Collections.emptyList();
                })
                .subscribeOn(Schedulers.io());
    }





}
