/*
 * Keeps one process-wide pool of interstitial ad providers for the reader. setAdBeans stores the
 * ad slot configuration and triggers a background build. The build turns each bean into a
 * CompositeLineProvider wrapping an ExpiringAdLineProvider, whose loader requests three ads.
 * requestAds checks how many unexpired ads the remote providers still hold. Only when none remain
 * does it queue a background task that fetches from the providers in order until one is ready.
 * nextAdLine hands out the next cached line, or a freshly created self-render line when none is
 * available.
 */
package app.reader.ad;

import androidx.annotation.Nullable;

import app.session.AppConfigManager;
import app.ui.util.Logger2;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.WeightRandom;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.AdLineLoader;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.CompositeLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.ExpiringAdLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.ExpiringLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.LineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj.CsjAdLineLoader;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj.CsjMiddleSelfRenderAdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.gdt.GdtAdLoader;
import com.zentadex.quatetix.utils.CollectionUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.quatetix.admanger.base.IFeedAd;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager extends AdLineLoader {

    /**
     * Volatile so that the double-checked locking in getInstance does not publish a partially
     * constructed manager to another thread.
     */
    private static volatile AdManager instance;

    // 缓存有效时长 50 分钟
    private static final int TIMEOUT_MS = 50 * 60 * 1000;


    // 1分钟
    private static final int REFRESH_INTERVAL_MS = 60 * 1000;

    /**
     * Filled from the io thread in buildProviders and iterated from callers' threads, hence the
     * copy-on-write list. Being empty is one of the conditions preloadAds needs before it starts a
     * build.
     */
    public final List<LineProvider<AdLine>> providers = new CopyOnWriteArrayList<>();

    /**
     * Every loader captures this value when providers are built, so it must be set before
     * setAdBeans for built ads to report interactions. The fallback line in nextAdLine reads it at
     * call time.
     */
    private IFeedAd.IFeedAdInteractionListener interactionListener;
    private List<AdBean> adBeans;
    private WeightRandom<LineProvider<AdLine>, Integer> weightedProviders;
    /**
     * Prevents a second build from starting while one is running. It is set under the instance
     * lock in preloadAds and cleared in onBuildFinished, whether the build succeeds or fails.
     */
    private boolean building;

    public static AdManager getInstance(){
        if (instance == null){
            synchronized (AdManager.class){
                if (instance == null){
                    instance = new AdManager();
                }
            }
        }

        return instance;
    }

    private AdManager() {
        preloadAds();
    }

    /**
     * Starts a build only when ad beans have been supplied, no providers exist yet and no build is
     * running. Calling setAdBeans again while providers are present therefore rebuilds nothing
     * until clear empties them.
     */
    private synchronized void preloadAds() {
        if(adBeans == null){
            return;
        }

        if(this.providers.isEmpty() && !building){
            building = true;
            // The build runs on the io scheduler, and doFinally resets building on completion,
            // error or disposal.
            Completable.fromCallable(this::buildProviders)
                    .subscribeOn(Schedulers.io())
                    .doFinally(this::onBuildFinished)
                    .subscribe();
        }
    }

    private synchronized void onBuildFinished() {
        building = false;
    }

    /**
     * Walks adBeans in order and appends one composite provider per bean whose loader produced
     * lines, so provider order follows bean order. fromCallable ignores the returned Completable
     * and only waits for this call to finish.
     */
    private Object buildProviders() throws Exception {
        List providers = new ArrayList<>();
        for (AdBean bean : adBeans) {
            //广点通
            if ("gdt".equals(bean.getAdPlatform())){
                List<ExpiringLineProvider<AdLine>> lines = buildGdtLines(bean);
                if(!CollectionUtils.isNullOrEmpty(lines)){
                    CompositeLineProvider<AdLine> compositeLineProvider = new CompositeLineProvider<>(lines);
                    compositeLineProvider.putAttribute("key_provider_name", "章间广告-广点通");
                    compositeLineProvider.setProviderType("type_gdt");
                    this.providers.add(compositeLineProvider);
                }
            }else if ("toutiao".equals(bean.getAdPlatform())){
                List<ExpiringLineProvider<AdLine>> lines = buildToutiaoLines(bean);
                if(!CollectionUtils.isNullOrEmpty(lines)){
                    CompositeLineProvider<AdLine> compositeLineProvider = new CompositeLineProvider<>(lines);
                    compositeLineProvider.putAttribute("key_provider_name", "章间广告-穿山甲");
                    compositeLineProvider.setProviderType("type_csj");
                    this.providers.add(compositeLineProvider);
                }
            }else if("mediation".equals(bean.getAdPlatform())){//聚合
                // The "mediation" platform uses the same loader path as "toutiao" and differs only
                // in the name and provider type it records.
                List<ExpiringLineProvider<AdLine>> lines = buildToutiaoLines(bean);
                if(!CollectionUtils.isNullOrEmpty(lines)){
                    CompositeLineProvider<AdLine> compositeLineProvider = new CompositeLineProvider<>(lines);
                    compositeLineProvider.putAttribute("key_provider_name", "章间广告-聚合");
                    compositeLineProvider.setProviderType("type_mediation");
                    this.providers.add(compositeLineProvider);
                }
            }else{
                // Any other platform value is rewritten on the bean itself to a horizontal
                // self-render slot on "gdt". The bean is then built exactly like the "gdt" case.
                bean.setAdPlatform("gdt");
                bean.setAdId("YOUR_GDT_AD_SLOT_ID");
                bean.setAdType("self_render");
                bean.setVertical(false);

                List<ExpiringLineProvider<AdLine>> lines = buildGdtLines(bean);
                if(!CollectionUtils.isNullOrEmpty(lines)){
                    CompositeLineProvider<AdLine> compositeLineProvider = new CompositeLineProvider<>(lines);
                    compositeLineProvider.putAttribute("key_provider_name", "章间广告-广点通");
                    compositeLineProvider.setProviderType("type_gdt");
                    this.providers.add(compositeLineProvider);
                }
            }
        }
        if(!providers.isEmpty()){
            weightedProviders = new WeightRandom<>(providers);
        }
        return Completable.complete();
    }

    //穿山甲
    private List<ExpiringLineProvider<AdLine>> buildToutiaoLines(AdBean adBean) {
        // Always returns a one-element list.
        List<ExpiringLineProvider<AdLine>> lines = new ArrayList<>();

        CsjAdLineLoader toutiaoLineLoader = new CsjAdLineLoader(adBean.getAdId(), interactionListener, true);
        // Asks for three ads with the bean's vertical setting: express ads when the ad type is
        // "template", feed ads otherwise.
        Single<List<AdLine>> singles = "template".equals(adBean.getAdType()) ?
                toutiaoLineLoader.loadExpressAds(3, adBean.isVertical())
                :
                toutiaoLineLoader.loadFeedAds(3, adBean.isVertical());

        // The ad request is handed over as a Single, together with TIMEOUT_MS (3,000,000 ms) as
        // the expiry and REFRESH_INTERVAL_MS (60,000 ms) as the cooldown.
        ExpiringLineProvider<AdLine> csjAdLineProvider = new ExpiringAdLineProvider(TIMEOUT_MS, singles);
        csjAdLineProvider.setProviderName("章间广告-穿山甲 id = " + adBean.getAdId());
        csjAdLineProvider.setCooldownMillis(REFRESH_INTERVAL_MS);
        lines.add(csjAdLineProvider);

        return lines;
    }

    //广点通
    private List<ExpiringLineProvider<AdLine>> buildGdtLines(AdBean adBean) {
        List<ExpiringLineProvider<AdLine>> lines = new ArrayList<>();

        // Template beans request three template ads that honour the vertical flag. Other types
        // request three self-render ads, and the vertical flag is not passed to them.
        GdtAdLoader gdtAdLoader = new GdtAdLoader(adBean.getAdId(), interactionListener, true);
        //请求
        Single<List<AdLine>> singles = "template".equals(adBean.getAdType()) ?
                gdtAdLoader.requestTemplateAds(3, adBean.isVertical())
                :
                gdtAdLoader.requestSelfRenderAds(3);

        ExpiringLineProvider<AdLine> gdtAdLineProvider = new ExpiringAdLineProvider(TIMEOUT_MS, singles);
        gdtAdLineProvider.setProviderName("章间广告-广点通 id = " + adBean.getAdId());
        gdtAdLineProvider.setCooldownMillis(REFRESH_INTERVAL_MS);

        lines.add(gdtAdLineProvider);

        return lines;
    }

    /**
     * Runs on the io thread through requestAds. It fetches each provider in list order, blocking
     * until that fetch reports, and stops at the first that reports ready. It emits false when
     * none does or the list is empty.
     */
    private SingleSource prepareIfEmpty() throws Exception {
        for (LineProvider<AdLine> provider: providers) {
            Logger2.log("章间prepareIfEmpty provider：%1s", provider.getAttribute("key_provider_name", ""));
            Boolean isReady = provider.fetchLines().blockingGet();
            if(isReady){
                return Single.just(true);
            }
        }
        return Single.just(false);
    }



    /**
     * 获取提供者数量。
     *
     * @return providers
     */
    public int getProviderCount() {
        // Zero means no build has added a provider yet, or clear has run. AdLineProvider uses this
        // to skip creating ad lines.
        return providers.size();
    }

    /**
     * Drops all providers and the ad configuration so that a later setAdBeans can build again. A
     * build already running on the io thread can still add providers after this returns.
     */
    public void clear(){
        providers.clear();
        adBeans = null;

        if(interactionListener != null){
            interactionListener = null;
        }
    }
    @Nullable
    public AdLine nextAdLine() {
        // Takes the first available line from the providers through the inherited obtainFirstLine.
        // When that yields nothing, a self-render line is created on the top activity with the
        // current interaction listener, so a line is returned even when no providers were built.
        AdLine adLine;

        LogUtils.debug("CsjAdRequest","CsjAdRequest: " + providers);
        adLine = obtainFirstLine(providers);
        LogUtils.debug("CsjAdRequest","adLine: " + adLine);

        if(adLine == null){
            adLine = new CsjMiddleSelfRenderAdLine(ActivityStack.getTopActivity(), "YOUR_CSJ_AD_SLOT_ID");
            ((CsjMiddleSelfRenderAdLine)adLine).setAdInteractionListener(interactionListener);
        }
        return adLine;
    }

    /**
     * Purges expired entries first for expiring providers, so the count reflects only lines still
     * usable. A null provider counts as zero.
     */
    private int prepareAndCount(LineProvider<AdLine> provider){
        if(provider == null) return 0;
        if(provider instanceof ExpiringLineProvider) {
            ((ExpiringLineProvider<AdLine>) provider).removeExpired();
        }
        return provider.count();
    }

    /**
     * Matches the provider's "key_provider_type" attribute against the four remote type strings.
     * Anything else, including a missing attribute that defaults to an empty string, is left out
     * of the count in requestAds.
     */
    private boolean isRemoteProvider(LineProvider<AdLine> provider){
        if(provider == null) return false;
        return "type_gdt".equals(provider.getAttribute("key_provider_type", "")) ||
                "type_csj".equals(provider.getAttribute("key_provider_type", "")) ||
                "type_mediation".equals(provider.getAttribute("key_provider_type", "")) ||
                "type_kuaishou".equals(provider.getAttribute("key_provider_type", ""));
    }

    private boolean isAdFree(){
        return AppConfigManager.getInstance().isRewardFreeActive();
    }

    /**
     * Skipped entirely during ad-free time. For example, if one remote provider still holds two
     * unexpired lines, totalCount is 2 and no fetch is queued. A prepareIfEmpty task is queued and
     * started only when every remote provider is empty after expiry purging.
     */
    public void requestAds() {
        Logger2.log("尝试加载章间广告");
        if(isAdFree()){
            Logger2.log("免广告，章间不需要准备广告了");
            return;
        }

        int totalCount = 0;
        for (LineProvider<AdLine> provider: providers) {
            if(isRemoteProvider(provider)){
                totalCount += prepareAndCount(provider);
                Logger2.log("%s 有效缓存个数 = %s", provider.getAttribute("key_provider_name", ""), provider.count());
            }
        }
        if(totalCount > 0){
            Logger2.log("不需要补充章间广告，totalCount = %s", totalCount);
            return;
        }

        // Single.defer delays prepareIfEmpty until subscription, so its blocking fetches run on
        // the io scheduler and not on the calling thread.
        addTask(
                Single.defer(this::prepareIfEmpty)
                        .subscribeOn(Schedulers.io())
        );

        startPendingTasks();
    }

    /**
     * Calls onPreload on just one line, the head of the first non-empty provider in list order,
     * without removing that line.
     */
    public void preloadLines() {
        if(providers.isEmpty()) return;

        for (LineProvider<AdLine> provider: providers) {
            if(!provider.isEmpty()){
                AdLine adLine = provider.peekLine();
                if(adLine != null){
                    adLine.onPreload();
                    break;
                }
            }
        }
    }

    public void setInteractionListener(IFeedAd.IFeedAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }



    /**
     * Replaces the configuration and attempts a build; preloadAds decides whether the build
     * actually starts.
     */
    public void setAdBeans(List<AdBean> adBeans) {
        this.adBeans = adBeans;
        preloadAds();
    }
}
