/*
 * Shows one feed ad, chosen by weighted random, inside a RelativeLayout supplied by the caller for
 * the exit dialog. The first showExitAd call has no picker yet, so it fetches the ad list from
 * ExitAdModel; onAdsLoaded builds a WeightRandom from each entry's weight and then calls showAd.
 * Later calls go straight to showAd. showAd picks an entry, reuses or creates an IFeedAd keyed by
 * platform plus ad id, and loads it; the load callback puts the ad's first view into the
 * container. disposeAll destroys every cached ad, and the ad's VIP button leads either to login or
 * to the member page.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ExitAdView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.ExitAdModel;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.WeightRandom;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IFeedAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.session.UserSession;

public class ExitAdPresenter extends BasePresenter<ExitAdView> {

    /**
     * Held weakly so the presenter does not keep the activity alive; every use reads it again and
     * stops when it is gone or finishing.
     */
    private final WeakReference<Activity> activityRef;
    private final ExitAdModel adRepository;
    private WeightRandom<AdBean, Integer> adPicker;
    private IFeedAd currentAd;
    /**
     * Created lazily in showAd. A key seen again reuses the same IFeedAd and only calls loadAd on
     * it again.
     */
    private ConcurrentHashMap<String, IFeedAd> adCache;
    private RelativeLayout adContainer; // 广告容器
    public static final String EXIT_APP_TAG = "ExitAppDialog"; // 退出APP广告

    public ExitAdPresenter(Context context) {
        super(context);
        // Casts the context to Activity, so passing any other Context throws ClassCastException
        // here.
        activityRef = new WeakReference<>((Activity) context);
        adRepository = new ExitAdModel();
    }

    /**
     * The container is stored first because bindAdView and onRemove write into it. A failed fetch
     * only shows a toast and leaves adPicker null, so the next call fetches again.
     */
    public void showExitAd(RelativeLayout container) {
        this.adContainer=container;
        if (adPicker == null) {
            addDisposable(adRepository.getHomeExitAds()
                    .subscribe(this::onAdsLoaded, ExitAdPresenter::toastLoadError));
        } else {
            showAd();
        }
    }

    /**
     * Uses only the first view, which replaces anything already in the container and fills it. A
     * null or empty view list leaves the container as it was.
     */
    private void bindAdView(Object ad) {
        if (ad instanceof IFeedAd) {
            IFeedAd iAd = (IFeedAd) ad;
            List<View> listViews = iAd.adViews();
            if (listViews != null&&listViews.size()>0) {
                View adView = iAd.adViews().get(0);
                ViewGroup.LayoutParams layoutParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adContainer.removeAllViews();
                adContainer.addView(adView,layoutParams);
            }
        }
    }
    // 显示广告信息
    public void showAd() {
        if (adCache == null) {
            adCache = new ConcurrentHashMap<>();
        }
        AdBean pickItem = adPicker.random();
        // When random() returns null, fixed default strings are used for the platform and the id.
        String adPlatform = pickItem!=null?pickItem.getAdPlatform():"toutiao";
        String adId = pickItem!=null?pickItem.getAdId():"YOUR_FEED_AD_ID";
        if (pickItem != null) {
            pickItem.getAdType();
        }
        // The cache key is plain concatenation, so platform "toutiao" with id "123" gives the key
        // "toutiao123".
        String adKey = adPlatform+adId;
        LogUtils.error(EXIT_APP_TAG, "showHomeExitAd: "+adKey );
        currentAd = adCache.get(adKey);
        // Checked before any ad is built or loaded, because AdParams needs a live activity.
        if (activityRef.get() ==null||activityRef.get().isFinishing())return;

        if (currentAd == null) {
            // Leaves 16 dp on each side: at 1080 px width and 3x density this is 1080 - 2*48 = 984
            // px.
            int adWidth = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dpToPx(16);
            AdParams adParams = new AdParams.Builder()
                    .setActivity(activityRef.get())
                    .setAdType(AdType.feed)
                    .setAdId(adId) //设置广告位
                    .setAdPlatform(AdPlatform.valueOf(adPlatform)) //广告平台
                    .setTemplate(false) // 模板广告
                    .setImageWith(adWidth) //设置广告位宽
                    .setCount(1)
                    .build();
            currentAd = (IFeedAd) AdManagerEngine.INSTANCE.getAd(adParams);
            currentAd.setAdInteractionListener(new IFeedAd.IFeedAdInteractionListener() {
                @Override
                public void onAdLoad() {
                    bindAdView(currentAd);
                    LogUtils.debug(EXIT_APP_TAG, "onAdLoad");
                }

                @Override
                public void onAdShow(@Nullable String app, @Nullable String adSource, @Nullable String adId) {
                    LogUtils.debug(EXIT_APP_TAG, "onAdShow");
                }

                @Override
                public void onAdClose() {
                }

                @Override
                public void onRemove(int type) {
                    // 广告关闭
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                }
                @Override
                public void onAdClicked(@NonNull String app, @Nullable String adSource, @Nullable String adId) {
                    LogUtils.debug(EXIT_APP_TAG, "onAdClicked: ");
                }

                @Nullable
                @Override
                public View customAdView(@NonNull Object view) {
                    return null;
                }

                @Override
                public void onError(AdError error) {
                    LogUtils.debug(EXIT_APP_TAG, "onError:" + error.getErrorMessage());
                }

                @Override
                public void onOpenVipClick() {
                    openVipPage();
                }

                @Override
                public void onWatchVideoClick() {

                }

                @Override
                public void onReportClick() {

                }
            });
            // Cached after its listener is set, so a reused ad keeps the listener that was set
            // when it was created.
            adCache.put(adKey, currentAd);
        }
        // Runs for new and cached ads alike, so each showAd call requests fresh content.
        currentAd.loadAd();

    }

    // 开通VIP
    private void openVipPage() {
        // A logged-out user gets the one-click login flow instead of the member page.
        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
            } else {
                Intent intent = new Intent(activityRef.get(), MemberActivity.class);
                intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
                intent.putExtra("extra_params", "from=read-vip");
                ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
            }
        }
    }

    /**
     * Each entry's weight is its getAdWeight value. Building a new picker replaces any earlier
     * one, and showAd runs straight away.
     */
    private void onAdsLoaded(final List<AdBean> result) throws Exception {
        List<Pair<AdBean, Integer>> weights = new ArrayList<>();
        for (AdBean extra : result) {
            weights.add(new Pair<>(extra, extra.getAdWeight()));
        }
        adPicker = new WeightRandom<>(weights);
        showAd();
    }

    private static void toastLoadError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private void destroyAds() {
        if (adCache != null) {
            Enumeration<IFeedAd> adList = adCache.elements();
            while (adList.hasMoreElements()) {
                adList.nextElement().destroy();
            }
        }
    }

    /**
     * Base disposal runs first, then the cached ads are destroyed.
     */
    @Override
    protected void disposeAll() {
        super.disposeAll();
        destroyAds();
    }



}
