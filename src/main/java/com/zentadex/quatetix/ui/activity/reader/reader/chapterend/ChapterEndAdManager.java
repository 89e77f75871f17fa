/*
 * Builds and holds the chapter-end ad line providers in one process-wide instance, and returns an
 * ad line per request unless the reward-free state is active. setAdBeans stores the ad
 * configuration and calls prepareAds. When no list is given, prepareAds fills in a one-entry
 * default list. While adProviders is empty, it runs loadProviders, which turns each AdBean into a
 * CompositeLineProvider wrapping one ExpiringAdLineProvider. The loaders capture feedAdListener
 * when the providers are built, so setFeedAdListener must come before setAdBeans for the listener
 * to reach them. getAdLine hands the provider list to the inherited obtainFirstLine, and reset
 * clears providers, configuration and listener so the next setAdBeans rebuilds everything.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLineLoader;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.ExpiringAdLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.CompositeLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.ExpiringLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.LineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj.CsjAdLineLoader;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.gdt.GdtAdLoader;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.ui.activity.reader.reader.model.TextSpan;
import com.zentadex.quatetix.utils.CollectionUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.quatetix.admanger.base.IFeedAd;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.session.AppConfigManager;

/**
 * 章末广告管理器
 */
public class ChapterEndAdManager extends AdLineLoader {

    /**
     * 3000 * 1000 = 3,000,000 ms, passed as the first argument of every ExpiringAdLineProvider
     * built here.
     */
    private static final int AD_TIMEOUT_MS = 3000 * 1000;
    /**
     * 60 * 1000 = 60,000 ms, set as the cooldown of every provider built here.
     */
    private static final int AD_CACHE_DURATION_MS = 60 * 1000;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ChapterEndAdManager sInstance;

    /**
     * Null until setAdBeans or prepareAds sets it; reset returns it to null, which makes the next
     * prepareAds fall back to the default bean.
     */
    private List<AdBean> adBeans;

    /**
     * Read when a loader is created, so changing it later does not reach providers that already
     * exist.
     */
    private IFeedAd.IFeedAdInteractionListener feedAdListener;

    /**
     * Copy-on-write, so obtainFirstLine can iterate while providers are appended or cleared.
     */
    public final List<LineProvider<AdLine>> adProviders = new CopyOnWriteArrayList<>();

    private ChapterEndAdManager() {
    }

    /**
     * 创建穿山甲广告Provider
     */
    private List<ExpiringLineProvider<AdLine>> createCsjProviders(AdBean adBean) {
        // The "template" ad type requests express ads and any other type requests feed ads, one ad
        // per request in both cases; the returned list always holds exactly one provider.
        List<ExpiringLineProvider<AdLine>> expiringProviders = new ArrayList<>();
        CsjAdLineLoader csjAdLineLoader = new CsjAdLineLoader(adBean.getAdId(), feedAdListener, false);
        Single<List<AdLine>> lineSingle = "template".equals(adBean.getAdType()) ? csjAdLineLoader.loadExpressAds(1, adBean.isVertical()) : csjAdLineLoader.loadFeedAds(1, adBean.isVertical());
        ExpiringLineProvider<AdLine> provider = new ExpiringAdLineProvider(AD_TIMEOUT_MS, lineSingle);
        provider.setProviderName("章末广告-穿山甲 id = " + adBean.getAdId());
        provider.setCooldownMillis(AD_CACHE_DURATION_MS);
        expiringProviders.add(provider);
        return expiringProviders;
    }

    /**
     * 创建广点通广告Provider
     */
    private List<ExpiringLineProvider<AdLine>> createGdtProviders(AdBean adBean) {
        List<ExpiringLineProvider<AdLine>> expiringProviders = new ArrayList<>();
        GdtAdLoader gdtAdLoader = new GdtAdLoader(adBean.getAdId(), feedAdListener, false);
        // The "template" type requests template ads with the bean's orientation; any other type
        // requests self-render ads, which take no orientation argument.
        Single<List<AdLine>> lineSingle = "template".equals(adBean.getAdType()) ? gdtAdLoader.requestTemplateAds(1, adBean.isVertical()) : gdtAdLoader.requestSelfRenderAds(1);
        ExpiringLineProvider<AdLine> provider = new ExpiringAdLineProvider(AD_TIMEOUT_MS, lineSingle);
        provider.setProviderName("章末广告-广点通 id = " + adBean.getAdId());
        provider.setCooldownMillis(AD_CACHE_DURATION_MS);
        expiringProviders.add(provider);
        return expiringProviders;
    }

    public static ChapterEndAdManager getInstance() {
        // The unsynchronized null test skips the lock once the instance exists; the second test
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (ChapterEndAdManager.class) {
                if (sInstance == null) {
                    sInstance = new ChapterEndAdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 准备广告配置并加载广告Provider
     */
    private void prepareAds() {
        // With no configuration, one default bean is used; its "mediation" platform takes the
        // fallback branch of loadProviders.
        if (adBeans == null) {
            adBeans = new ArrayList<>();
            AdBean adBean = new AdBean();
            adBean.setAdId("YOUR_AD_SLOT_ID");
            adBean.setAdType("self_render");
            adBean.setAdPlatform("mediation");
            adBean.setAdWeight(3);
            adBean.setVertical(false);
            adBeans.add(adBean);
        }
        // Providers are built only while the list is empty, so a second setAdBeans without reset
        // keeps the old providers. fromCallable with no scheduler runs loadProviders synchronously
        // on the calling thread during subscribe.
        if (adProviders.isEmpty()) {
            Completable.fromCallable(() -> loadProviders()).subscribe();
        }
    }

    /**
     * 是否免广告
     */
    private boolean isAdFree() {
        return AppConfigManager.getInstance().isRewardFreeActive();
    }

    /**
     * 加载广告Provider
     */
    private Object loadProviders() throws Exception {
        // Each bean adds at most one composite provider, in list order. Example: beans for "gdt"
        // then "toutiao" give two providers, typed "type_gdt" then "type_csj".
        for (AdBean adBean : adBeans) {
            if ("gdt".equals(adBean.getAdPlatform())) {
                List<ExpiringLineProvider<AdLine>> providers = createGdtProviders(adBean);
                if (!CollectionUtils.isNullOrEmpty(providers)) {
                    CompositeLineProvider<AdLine> provider = new CompositeLineProvider<>(providers);
                    provider.putAttribute("key_provider_name", "章末广告-广点通");
                    provider.setProviderType("type_gdt");
                    adProviders.add(provider);
                }
            } else if ("toutiao".equals(adBean.getAdPlatform())) {
                List<ExpiringLineProvider<AdLine>> providers = createCsjProviders(adBean);
                if (!CollectionUtils.isNullOrEmpty(providers)) {
                    CompositeLineProvider<AdLine> provider = new CompositeLineProvider<>(providers);
                    provider.putAttribute("key_provider_name", "章末广告-穿山甲");
                    provider.setProviderType("type_csj");
                    adProviders.add(provider);
                }
            } else {
                // Any platform other than "gdt" or "toutiao" overwrites this bean in place with
                // the default slot, type and orientation, then builds a CSJ provider from it.
                adBean.setAdPlatform("mediation");
                adBean.setAdId("YOUR_AD_SLOT_ID");
                adBean.setAdType("self_render");
                adBean.setVertical(false);
                List<ExpiringLineProvider<AdLine>> providers = createCsjProviders(adBean);
                if (!CollectionUtils.isNullOrEmpty(providers)) {
                    CompositeLineProvider<AdLine> provider = new CompositeLineProvider<>(providers);
                    provider.putAttribute("key_provider_name", "章末广告-穿山甲");
                    provider.setProviderType("type_csj");
                    adProviders.add(provider);
                }
            }

        }
        return Completable.complete();
    }

    /**
     * 重置管理器
     */
    public void reset() {
        // Emptying the list is what lets the next prepareAds load providers again.
        adProviders.clear();
        adBeans = null;
        feedAdListener = null;
    }

    /**
     * 获取广告行
     */
    @Nullable
    public Line getAdLine(TextSpan args) {
        LogUtils.debug("handleAdInterceptor", "adLine: 111");
        // A null span or empty text yields no ad line.
        if (args == null || StringUtils.isEmpty(args.text)) {
            LogUtils.error("getAdLine args或args.chapterId为空");
            return null;
        }
        // 如果免广告，则不加载广告
        if (isAdFree()) {
            LogUtils.error("getAdLine 免广告");
            return null;
        } else {
            LogUtils.debug("handleAdInterceptor", "adLine: 222 " + adProviders);
            // Before setAdBeans has run, the list passed here is empty.
            return obtainFirstLine(adProviders);
        }
    }

    public void setFeedAdListener(IFeedAd.IFeedAdInteractionListener listener) {
        this.feedAdListener = listener;
    }

    /**
     * Stores the list as given and triggers prepareAds; passing null falls back to the default
     * bean.
     */
    public void setAdBeans(List<AdBean> adBeans) {
        this.adBeans = adBeans;
        prepareAds();
    }
}
