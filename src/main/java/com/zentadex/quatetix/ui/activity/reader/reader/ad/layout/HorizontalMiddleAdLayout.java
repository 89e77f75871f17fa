/*
 * A reader-page ad panel that inflates a layout holding an ad container, a membership prompt and a
 * video-ad button. Callers pass a weighted list of ad configs to setReadMiddleAdList and a
 * reward-video config to setReadMiddleVideoAd. loadFeedOrNativeAd then picks one config by weight,
 * reuses or creates its ad through AdManager in a cache keyed by platform plus id, and draws it
 * into the container with showAd. Tapping the video button loads a reward video; its verify
 * callback stores an ad-free deadline in ConfigManager. destroyAd releases the video ad and every
 * cached ad, and exposure and click callbacks report to MobclickAgent and EventCounter.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.layout;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.ReadMiddleAdBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.bean.WeightRandom;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.manager.common.ConfigManager;
import com.zentadex.quatetix.manager.common.UserManager;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.DensityUtils;
import com.quatetix.admanager.AdManager;
import com.quatetix.admanager.DefaultADListener;
import com.quatetix.admanager.DefaultFeedAdListener;
import com.quatetix.admanager.DefaultRewardVideoAdListener;
import com.quatetix.admanager.IFeedAd;
import com.quatetix.admanager.INativeAd;
import com.quatetix.admanager.IRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stats.event.counter.EventCounter;

public class HorizontalMiddleAdLayout extends FrameLayout {
    static final String TAG = "HorizontalMiddleAdLayout";

    private ViewGroup adContainer;
    private TextView openMemberText;
    private ImageView videoAdView;

    /**
     * Stays null until setReadMiddleAdList gets a non-empty list, and loadFeedOrNativeAd returns
     * early while it is null.
     */
    private WeightRandom<AdBean, Integer> adRandom;
    /**
     * Created lazily by loadFeedOrNativeAd and set back to null by destroyAd. Keys are platform
     * concatenated with adId, and values are IFeedAd or INativeAd instances.
     */
    private ConcurrentHashMap<String, Object> adCache;
    /**
     * Built on the first video-button tap and reused for later taps until destroyAd clears it.
     */
    IRewardVideoAd videoAd;
    /**
     * Holds the feed or native ad whose listener most recently reported a load. destroyAd clears
     * it.
     */
    Object pendingAd;
    private ReadMiddleAdBean readMiddleAd;

    public HorizontalMiddleAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalMiddleAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMiddleAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_read_middle_ad, this);
        adContainer = findViewById(R.id.fl_ad_container);
        openMemberText = findViewById(R.id.tv_open_member);
        videoAdView = findViewById(R.id.iv_open_video_ad);
        openMemberText.setOnClickListener(this::onViewClicked);
        videoAdView.setOnClickListener(this::onViewClicked);

        SpannableString spannableString = new SpannableString("会员全站书籍无广告 去开通");
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_text_9F9076));
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_ad_button));
        // The first span colors the whole prompt. The second span overrides only indices 10 to 13,
        // which in this 13-character string are the last three characters, 去开通.
        spannableString.setSpan(whiteSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(orangeSpan, 10, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        openMemberText.setText(spannableString);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_member:
                openMemberPage();
                break;
            case R.id.iv_open_video_ad:
                loadVideoAd();
                break;
        }
    }

    private void openMemberPage() {
        // Logged-out users are sent to login first. Logged-in users open the member page with a
        // source code and a from=read-vip parameter.
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startActivityByClass(LoginActivity.class);
        } else {
            Intent intent = new Intent(getContext(), MemberActivity.class);
            intent.putExtra("page_from", 7);
            intent.putExtra("extra_params", "from=read-vip");
            ActivityNavigator.startActivity(getContext(), intent);
        }
    }

    private void loadVideoAd() {
        // Without a prior setReadMiddleVideoAd call, the tap does nothing.
        if (readMiddleAd == null) {
            return;
        }
        //去加载视频广告
        if (videoAd == null) {
            String platform = readMiddleAd.getAd_reminder().getVideo_ad_platform();
            String adId = readMiddleAd.getAd_reminder().getVideo_ad_id();
            // The application context is passed rather than the view's own context.
            videoAd = AdManager.provider(platform).rewardVideo(getContext().getApplicationContext(), adId);
            videoAd.setAdListener(new DefaultRewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    reportVideoAdExposure(platform, adId);
                }

                @Override
                public void onAdClick() {
                    reportVideoAdClick(platform, adId);
                }

                @Override
                public void onAdRewardVideoVerify() {
                    // Only the reward-verified callback grants ad-free time. Showing or clicking
                    // the video only reports events.
                    grantVideoFreeTime();
                }
            });
        }

        // Each tap reloads the same instance, whether it was just created or reused.
        videoAd.loadAd();
    }

    public void setReadMiddleAdList(List<AdBean> list) {
        // A null or empty list leaves any earlier weighted selector in place.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<Pair<AdBean, Integer>> weightList = new ArrayList<>();
        for (AdBean bean : list) {
            // Each config's getAdWeight value becomes its weight in the random pick.
            weightList.add(new Pair<>(bean, bean.getAdWeight()));
        }
        this.adRandom = new WeightRandom<>(weightList);
    }

    public void setReadMiddleVideoAd(ReadMiddleAdBean ad) {
        readMiddleAd = ad;
    }

    public void loadFeedOrNativeAd() {
        // VIP users get no feed or native ad, and neither does a view that has no ad list yet.
        if (adRandom == null || UserManager.getInstance().isVip()) {
            return;
        }
        if (adCache == null) {
            adCache = new ConcurrentHashMap<>();
        }
        // A new weighted pick happens on every call, so consecutive calls can show different
        // platforms.
        AdBean selectedAd = adRandom.random();
        String platform = selectedAd.getAdPlatform();
        String adId = selectedAd.getAdId();
        String adType = selectedAd.getAdType();
        // Platform and id together identify the ad instance, so picking the same config again
        // reuses the cached object.
        String cacheKey = platform + adId;
        LogUtils.d(TAG, "platform:" + platform);
        LogUtils.d(TAG, "adId:" + adId);
        LogUtils.d(TAG, "adType:" + adType);
        LogUtils.d(TAG, "isVertical:" + selectedAd.isVertical());

        if ("feed".equals(adType)) {
            IFeedAd ad = (IFeedAd) adCache.get(cacheKey);
            if (ad == null) {
                // The requested width is the screen width less a vertical or horizontal margin.
                // For example, on a 1080-pixel screen where dp(40) is 120, a horizontal ad is 960
                // pixels wide.
                int width = DensityUtils.getScreenWidth() - DensityUtils.dp(selectedAd.isVertical() ? 100 : 40);
                ad = AdManager.provider(platform).feed(getContext().getApplicationContext(), adId, 1, width);
                adCache.put(cacheKey, ad);
                // This final copy lets the anonymous listener capture the instance, because ad is
                // reassigned.
                IFeedAd loadedAd = ad;
                ad.setAdListener(new DefaultFeedAdListener() {
                    @Override
                    public void onAdLoaded(List<View> ads) {
                        // When a load finishes, the loaded ad is remembered and the container is
                        // redrawn with it.
                        pendingAd = loadedAd;
                        HorizontalMiddleAdLayout.this.showAd(pendingAd);
                    }
                    @Override
                    public void onAdShow() {
                        reportAdExposure(platform, adId, adType);
                    }

                    @Override
                    public void onAdClick() {
                        reportAdClick(platform, adId, adType);
                    }
                });
            }
            // showAd first draws whatever the ad currently holds, and loadAd then requests fresh
            // content. The listener redraws the container when that content arrives.
            showAd(ad);
            ad.loadAd();
        } else {
            // Every type other than feed takes the native path, including a null or empty type.
            INativeAd ad = (INativeAd) adCache.get(cacheKey);
            if (ad == null) {
                ad = AdManager.provider(platform).nativeAd(getContext().getApplicationContext(), adId);
                adCache.put(cacheKey, ad);
                INativeAd loadedAd = ad;
                // Unlike the feed listener, this one calls the base onAdLoaded before showing the
                // ad.
                ad.setAdListener(new DefaultADListener<View>() {
                    @Override
                    public void onAdLoaded(View view) {
                        super.onAdLoaded(view);
                        pendingAd = loadedAd;
                        HorizontalMiddleAdLayout.this.showAd(pendingAd);
                    }

                    @Override
                    public void onAdShow() {
                        reportAdExposure(platform, adId, adType);
                    }

                    @Override
                    public void onAdClick() {
                        reportAdClick(platform, adId, adType);
                    }
                });
            }
            showAd(ad);
            ad.loadAd();
        }
    }

    /**
     * show ad
     *
     * @param ad IFeedAd or INativeAd
     */
    private void showAd(Object ad) {
        // Clearing first keeps at most one ad in the container. An object that is neither type
        // leaves the container empty.
        adContainer.removeAllViews();
        if (ad instanceof IFeedAd) {
            IFeedAd f = (IFeedAd) ad;
            // Only the first of the feed's views is shown.
            View adView = f.getAdViews().get(0);
            adContainer.addView(adView);
            ViewUtils.setRoundCorner(adView, DensityUtils.dp(5));
        } else if (ad instanceof INativeAd) {
            INativeAd n = (INativeAd) ad;
            View adView = n.getAdView();
            // Native views fill the width with 20dp side margins and a 50dp bottom margin, while
            // feed views use their own width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtils.dp(20);
            params.rightMargin = DensityUtils.dp(20);
            params.bottomMargin = DensityUtils.dp(50);
            adContainer.addView(adView, params);
            ViewUtils.setRoundCorner(adView, DensityUtils.dp(5));
        }
    }

    public void pauseAds() {

    }

    public void destroyAd() {
        LogUtils.d(TAG, "destroyAd");

        // The video ad is released and nulled, so the next tap creates a fresh one from the
        // current readMiddleAd.
        if (videoAd != null) {
            videoAd.destroy();
            videoAd = null;
        }

        pendingAd = null;

        if (adCache == null) {
            return;
        }
        // Listeners are detached before destroy so that no callbacks reach this view afterwards.
        Enumeration<Object> elements = adCache.elements();
        while (elements.hasMoreElements()) {
            Object o = elements.nextElement();
            if (o instanceof INativeAd) {
                LogUtils.d(TAG, "destroyAd INativeAd");
                INativeAd ad = (INativeAd) o;
                ad.setAdListener(null);
                ad.destroy();
            } else if (o instanceof IFeedAd) {
                LogUtils.d(TAG, "destroyAd IFeedAd");
                IFeedAd ad = (IFeedAd) o;
                ad.setAdListener(null);
                ad.destroy();
            }
        }
        // Dropping the cache makes the next loadFeedOrNativeAd build a new map and create new ad
        // instances.
        adCache = null;
    }

    private void grantVideoFreeTime() {
        ConfigInfoBean configInfo = ConfigManager.getInstance().getConfigInfo();
        // If the config or its read_ad section is missing, no free time is granted.
        if (configInfo == null) {
            return;
        }
        if (configInfo.getRead_ad() == null) {
            return;
        }
        // The configured seconds are converted to milliseconds. For example, 1800 seconds gives
        // 1,800,000 ms, so the deadline is 30 minutes from now.
        long freeSeconds = configInfo.getRead_ad().getVideo_free_seconds() * 1000;
        long futureTime = System.currentTimeMillis() + freeSeconds;
        ConfigManager.getInstance().setVideoFreeTime(futureTime);
        // After the deadline is stored, an RxEvent with code 21 is posted on the default RxBus.
        RxBus.getDefault().post(new RxEvent(21));
    }

    /**
     * 上报广告曝光率
     */
    final void reportAdExposure(String channel, String adId, String adType) {
        // Falls back to native when the type is empty, so the reported category is never blank.
        String adCategory = "native";
        if (!StringUtils.isEmpty(adType)) {
            adCategory = adType;
        }
        UserBean user = UserManager.getInstance().getUser();
        Map<String, String> params = new HashMap<>();
        params.put("ad_id", adId);
        params.put("ad_location", "阅读页");
        params.put("ad_channel", channel);
        params.put("ad_category", adCategory);
        // User fields are added only when a user object exists. Otherwise the event carries only
        // the ad fields.
        if (user != null) {
            params.put("user_id", user.getUser());
            params.put("user_type", user.getUserType());
            params.put("user_level", user.getUserLevel());
        }
        MobclickAgent.onEvent(getContext(), "Event_ADExposure", params);
        // Besides the analytics event, the local counter for reading-page middle ad exposures is
        // incremented by one.
        EventCounter.count("AdReadMidlleE", 1L);
    }

    /**
     * 上报广告点击率
     */
    final void reportAdClick(String channel, String adId, String adType) {
        // Applies the same category fallback and parameters as reportAdExposure, but sends the
        // click event and counter.
        String adCategory = "native";
        if (!StringUtils.isEmpty(adType)) {
            adCategory = adType;
        }
        UserBean user = UserManager.getInstance().getUser();
        Map<String, String> params = new HashMap<>();
        params.put("ad_id", adId);
        params.put("ad_location", "阅读页");
        params.put("ad_channel", channel);
        params.put("ad_category", adCategory);
        if (user != null) {
            params.put("user_id", user.getUser());
            params.put("user_type", user.getUserType());
            params.put("user_level", user.getUserLevel());
        }
        MobclickAgent.onEvent(getContext(), "Event_ADClick", params);
        EventCounter.count("AdReadMidlleC", 1L);
    }

    /**
     * 上报广告曝光率
     */
    final void reportVideoAdExposure(String channel, String adId) {
        // Video events always report the category video, so no type argument is needed.
        UserBean user = UserManager.getInstance().getUser();
        Map<String, String> params = new HashMap<>();
        params.put("ad_id", adId);
        params.put("ad_location", "阅读页");
        params.put("ad_channel", channel);
        params.put("ad_category", "video");
        if (user != null) {
            params.put("user_id", user.getUser());
            params.put("user_type", user.getUserType());
            params.put("user_level", user.getUserLevel());
        }
        MobclickAgent.onEvent(getContext(), "Event_ADExposure", params);
        // Uses a separate counter from the feed and native exposures, although the analytics event
        // name is the same.
        EventCounter.count("AdReadVideoE", 1L);
    }

    /**
     * 上报广告点击率
     */
    final void reportVideoAdClick(String channel, String adId) {
        UserBean user = UserManager.getInstance().getUser();
        Map<String, String> params = new HashMap<>();
        params.put("ad_id", adId);
        params.put("ad_location", "阅读页");
        params.put("ad_channel", channel);
        params.put("ad_category", "video");
        if (user != null) {
            params.put("user_id", user.getUser());
            params.put("user_type", user.getUserType());
            params.put("user_level", user.getUserLevel());
        }
        MobclickAgent.onEvent(getContext(), "Event_ADClick", params);
        // Counts video clicks apart from feed and native clicks, which use AdReadMidlleC.
        EventCounter.count("AdReadVideoC", 1L);
    }
}
