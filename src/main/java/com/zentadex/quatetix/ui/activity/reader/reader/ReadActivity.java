/*
 * Runs the book reading screen. It builds a ReaderClient from book, chapter-index, chapter-data
 * and layout providers plus page plugins, hands it to the reader layout, and listens on the
 * client's render cache for page changes. Those page events drive the bottom banner rotation, the
 * in-chapter ad switch, chapter comment counts and the reading-time counters saved through
 * BookRepository. The presenter delivers book-user data, ad lists and read progress through the
 * view callbacks, while RxBus events and local broadcasts trigger reloads, rewards, text-to-speech
 * and page turns. Lifecycle callbacks start and stop the banner timer and the brightness observer,
 * and save progress and reading time.
 */
package com.zentadex.quatetix.ui.activity.reader.reader;

import app.contract.ReadPageView;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.reader.ad.AdManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.reader.process.BookCoverProcessor;
import app.reader.process.ChapterEndProcessor;
import app.reader.process.MiddleAdProcessor;
import app.reader.process.PageNameProcessor;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.ReadBottomAdBean;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.bean.WeightRandom;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReaderPresenter2;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadEncourageAuthorActivityV2;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.MiddleAdPageData;
import com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ParagraphIdeaManager;
import com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ParagraphMarkingHelper;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.AdInterceptor;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.BookDetailProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ChapterDataProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.PageLayoutConfig;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.PageStatusRenderer;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderIndexProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.ui.activity.reader.reader.widget.ReaderViewLayout;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookSupportingDialogFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.ui.dialog.ReadParagraphCommentDialogFragment;
import com.zentadex.quatetix.utils.CollectBookManager;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.SystemUiUtils;
import com.zentadex.quatetix.utils.TtsManager;
import com.zentadex.quatetix.utils.NetworkUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IAd;
import com.quatetix.admanger.base.IBannerAd;
import com.quatetix.admanger.base.IRewardVideoAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.BookChapterInfo;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.ParagraphData;
import com.quatetix.reader.readerlib.model.PageIndex;
import com.quatetix.reader.readerlib.pager.FlipListener;
import com.quatetix.reader.readerlib.pager.TouchListener;
import com.quatetix.reader.readerlib.pager.TouchState;
import com.quatetix.reader.readerlib.receiver.DataListener;
import com.quatetix.reader.readerlib.utils.CommonBroadcastReceiver;
import app.ui.util.PageTextUtils;
import app.ui.util.ViewUtils;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.umeng.analytics.MobclickAgent;

import reader.paging.PagingStep;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.session.AppConfigManager;
import app.session.UserSession;

import pay.PayManager;

public class ReadActivity extends BaseMvpActivity<ReadPageView, ReaderPresenter2> implements ReadPageView {

    private static final String TAG = "ReadActivity";

    @BindView(R.id.reader_view_layout)
    ReaderViewLayout mReaderViewLayout;

    @BindView(R.id.rl_root)
    View mRootView;

    @BindView(R.id.rl_bannerAd)
    View mBannerAdView;

    @BindView(R.id.bannerContainer)
    ViewGroup mBannerContainer;

    /**
     * Holds the repeating banner refresh subscription. startIntervalShowBannerAd disposes any
     * earlier one before storing a new one, so at most one timer is held in this field.
     */
    private Disposable bottomBannerAdTimerDisposable;

    @BindView(R.id.tv_vip_prompt)
    TextView mVipPromptTv;

    /**
     * Built in initContentView and set to null in onDestroy; most methods dereference it without a
     * check, so they depend on running between those two points.
     */
    private ReaderClient mReaderClient;

    /**
     * Set by bindBookUser; showParagraphComment reads its super-role flag and treats a null value
     * as no super role.
     */
    private BookUserBean mBookUserBean;

    /**
     * Banner and reward-video ad instances cached under the platform name concatenated with the ad
     * id. A slot is built and given its listener once, and later loads of the same slot reuse it.
     * Both maps are created lazily on first use.
     */
    private ConcurrentHashMap<String, IBannerAd> mBannerAdConcurrentHashMap;
    private ConcurrentHashMap<String, IRewardVideoAd> mVideoAdConcurrentHashMap;
    /**
     * Reward video candidates tried in round-robin order; bindVideoAd only replaces the list with
     * a non-empty one.
     */
    private List<AdBean> mReadVideoAdBeans;
    /**
     * Bottom-ad config taken from the book-user data. While it is null no banner is requested, and
     * changeReadViewLayout does not reserve the 55 dp margin.
     */
    private Map<String, Object> mBottomBannerAdConfigMap;
    private ReadBottomAdBean mBottomAdBean;
    /**
     * Weighted picker built from the bottom ad list and used for normal requests; while an
     * error-retry window is open the list is walked in order instead.
     */
    private WeightRandom<AdBean, Integer> mBottomAdWeightRandom;
    /**
     * Last current page seen by the banner visibility listener. showBottomBannerAdIfNeeded skips
     * intercept and middle-ad pages based on it, so before the first page event it is null and
     * does not block anything.
     */
    private PageData mCurrentPageData;

    /**
     * Round-robin positions into the bottom and video ad lists. Both wrap to 0 once past the end,
     * and both go back to 0 when an ad is shown.
     */
    private int mBannerAdIndex = 0;
    private int mVideoAdIndex = 0;
    /**
     * Automatic retries left after reward video errors, reset to 3 when an ad is shown. From a
     * full budget a run of failures makes at most four loads: the first one plus three retries.
     */
    private int mVideoAdRetryTime = 3;
    /**
     * Baseline for the page reading timer, in elapsedRealtime milliseconds, which do not jump when
     * the wall clock changes. updateReadTime and uploadReadTime measure from it and move it
     * forward after each credit.
     */
    private long mReadLastTime = SystemClock.elapsedRealtime();
    private int mReadChapterCount = 0;//每次上传阅读的章节数量（算上之前的章节数量）
    private int mReadPageCount = 0;//每次上传阅读的页数（算上之前的页数）
    private int mReadWordCount = 0;//每次上传阅读的字数（算上之前的字数）
    private int mReadTime = 0;//每次上传阅读的时长
    /**
     * Baseline for per-chapter timing; chapterReadTime below holds the seconds summed for the
     * chapter in progress until they are saved on a chapter start or in onStop.
     */
    private long mLastChapterReadTime=SystemClock.elapsedRealtime();
    private long chapterReadTime=0;
    /**
     * Zero means no retry window is open; while it is nonzero, banner picks walk the list in
     * order.
     */
    private long mEffectiveReTryTime;//上一次广告拉取失败后的重试截止时间
    /**
     * Date key saved with reading-time records, formatted with zero-padded year, month and day.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");

    private ReadParagraphCommentDialogFragment mReadParagraphCommentDialogFragment;

    private BookSupportingDialogFragment mBookRewardDialogFragment;

    private DialogFragment mDialogFragment;

    private CommonBroadcastReceiver mBroadcastReceiver;

    /**
     * Raised only around the banner refresh done on chapter boundaries; while it is raised, a
     * banner that is already visible is kept instead of being replaced.
     */
    private boolean skipChapterLock;

    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    public static final String EXTRA_CHAPTER = "extra_chapter";

    private CollectBookBean mCollBook;
    private String mBookId;
    private String mChapterId;
    private boolean isCollected = false;

    /**
     * Settings URIs watched by mBrightObserver; onChange compares the changed URI with them to
     * choose a branch.
     */
    private final Uri BRIGHTNESS_MODE_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * Tracks registration so that the onStart and onStop calls neither register twice nor
     * unregister twice.
     */
    private boolean isRegistered = false;
    /**
     * Wall-clock time of the last onStop; onRestart compares it with the bottom ad interval.
     */
    private long leaveTime;
    /**
     * Server flag from the book-user data. preparedMiddleAdIfNeeded still forces in-chapter ads
     * off for members, during a reward ad-free period, or when the global ad switch is off.
     */
    private boolean isShowReadMiddleAd = false;
    /**
     * Bottom margin in pixels below the reader; 0 means no room is kept for the banner.
     */
    private int mMarginBottom = 0;
    /**
     * Applies system brightness changes only while the reader setting follows system brightness;
     * changes flagged as made by this process are ignored.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Forwards with a null URI, which matches neither watched URI and so reaches only the
            // logging branch.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            if (selfChange || !ReaderSettings.getInstance().isBrightnessAuto()) {
                return;
            }

            // When the system switches to automatic mode, the window goes back to following the
            // system value.
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                LogUtils.debug(TAG, "亮度模式改变");
                if (BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                    LogUtils.debug(TAG, "亮度模式为自动模式 值改变");
                    BrightnessUtils.useSystemBrightness(ReadActivity.this);
                }
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                LogUtils.debug(TAG, "亮度模式为手动模式 值改变");
                BrightnessUtils.setBrightness(ReadActivity.this, BrightnessUtils.getScreenBrightness(ReadActivity.this));
            } else {
                LogUtils.debug(TAG, "亮度调整 其他");
            }
        }
    };

    /**
     * Stores the bean even when its list is null or empty, so later checks can see it. Only a
     * non-empty list builds the weight table, requests a banner and recomputes the margin.
     */
    private void bindReadBottomAd(ReadBottomAdBean readBottomAdBean) {
        mBottomAdBean = readBottomAdBean;
        if (readBottomAdBean.getAdBeanList() == null) {
            return;
        }
        if (readBottomAdBean.getAdBeanList().isEmpty()) {
            return;
        }
        // Each ad is paired with its own configured weight for WeightRandom.
        List<Pair<AdBean, Integer>> adList = new ArrayList<>();
        for (AdBean adBean : readBottomAdBean.getAdBeanList()) {
            adList.add(new Pair<>(adBean, adBean.getAdWeight()));
        }
        mBottomAdWeightRandom = new WeightRandom<>(adList);
        showBottomBannerAdIfNeeded();
        changeReadViewLayout();
    }

    @Override
    public void bindReadPageAd(Map<String, Object> readPageAdMap) {

    }

    /**
     * A null or empty list keeps the previous candidates, so fetchRewardVideoAdAndShow goes on
     * using them.
     */
    @Override
    public void bindVideoAd(List<AdBean> readVideoAdBeans) {
        if (readVideoAdBeans == null) {
            return;
        }
        if (readVideoAdBeans.isEmpty()) {
            return;
        }
        this.mReadVideoAdBeans = readVideoAdBeans;
    }

    /**
     * Only ever raises isCollected and never lowers it, so a book already marked collected stays
     * collected. A null bottom-ad map leaves the VIP prompt text unchanged and keeps later banner
     * requests off. The cast expects "close_info" to hold a String.
     */
    @Override
    public void bindBookUser(BookUserBean bookUserBean) {
        this.mBookUserBean = bookUserBean;
        if (bookUserBean.getZhuishu() == 1) {
            isCollected = true;
        }
        Map<String, Object> readBottomAd = bookUserBean.getRead_bottom_ad();
        mBottomBannerAdConfigMap = readBottomAd;
        if (readBottomAd != null) {
            mVipPromptTv.setText((String) readBottomAd.get("close_info"));
        }
        isShowReadMiddleAd = bookUserBean.isIs_show_read_middle_ad();
    }

    private void destroyAd() {
        AdManager.getInstance().clear();
    }

    /**
     * Bottom margin rule: 55 dp when the bottom-ad config map exists, and 0 for VIP or reward
     * ad-free users. It is also 0 when either the global show flag or the read-bottom flag is off.
     * A null config map leaves whatever margin was
     * set before.
     */
    private void changeReadViewLayout() {
        // Set before the override checks so that the rules below can still bring it down to 0.
        if (mBottomBannerAdConfigMap != null) {
            mMarginBottom = ScreenUtils.dp2px(55);
        }
        if (UserSession.getInstance().isMember() || AppConfigManager.getInstance().isRewardFreeActive()) {
            mMarginBottom = 0;
        } else {
            if (!AppConfigManager.getInstance().getAdConfig().isShowAd || !AppConfigManager.getInstance().getAdConfig().isReadBottomAdShow()) {
                mMarginBottom = 0;
            }
        }
        // With a zero margin there is no room for the banner, so the container is made invisible
        // and the VIP prompt removed.
        if (mMarginBottom == 0 && mBannerContainer != null) {
            mBannerContainer.setVisibility(View.INVISIBLE);
            mVipPromptTv.setVisibility(View.GONE);
        }
        if (mReaderViewLayout == null) {
            return;
        }
        // The cast needs the reader layout's parent to be a FrameLayout; the new margin only takes
        // effect after requestLayout.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mReaderViewLayout.getLayoutParams();
        frameLayoutParams.setMargins(0, 0, 0, mMarginBottom);
        //requestLayout()进行一次重新布局
        mReaderViewLayout.requestLayout();
    }

    /**
     * The four report methods differ only in event name (click or exposure) and ad category
     * (banner or video). User fields are added only when a user object is present.
     */
    private void reportBottomBannerAdClicked(String adChannel, String adId) {
        UserBean userBean = UserSession.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("ad_id", adId);
        map.put("ad_location", "阅读页");
        map.put("ad_channel", adChannel);
        map.put("ad_category", "banner");
        if (userBean != null) {
            map.put("user_id", userBean.getUser());
            map.put("user_type", userBean.getUserType());
            map.put("user_level", userBean.getUserLevel());
        }
        MobclickAgent.onEvent(this, "Event_ADClick", map);
    }

    private void reportBottomBannerAdShow(String adChannel, String adId) {
        UserBean userBean = UserSession.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("ad_id", adId);
        map.put("ad_location", "阅读页");
        map.put("ad_channel", adChannel);
        map.put("ad_category", "banner");
        if (userBean != null) {
            map.put("user_id", userBean.getUser());
            map.put("user_type", userBean.getUserType());
            map.put("user_level", userBean.getUserLevel());
        }
        MobclickAgent.onEvent(this, "Event_ADExposure", map);
    }

    private void reportVideoAdClicked(String adChannel, String adId) {
        UserBean userBean = UserSession.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("ad_id", adId);
        map.put("ad_location", "阅读页");
        map.put("ad_channel", adChannel);
        map.put("ad_category", "video");
        if (userBean != null) {
            map.put("user_id", userBean.getUser());
            map.put("user_type", userBean.getUserType());
            map.put("user_level", userBean.getUserLevel());
        }
        MobclickAgent.onEvent(this, "Event_ADClick", map);
    }

    private void reportVideoAdShow(String adChannel, String adId) {
        UserBean userBean = UserSession.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("ad_id", adId);
        map.put("ad_location", "阅读页");
        map.put("ad_channel", adChannel);
        map.put("ad_category", "video");
        if (userBean != null) {
            map.put("user_id", userBean.getUser());
            map.put("user_type", userBean.getUserType());
            map.put("user_level", userBean.getUserLevel());
        }
        MobclickAgent.onEvent(this, "Event_ADExposure", map);
    }

    /**
     * Picks the next reward video in round-robin order, builds or reuses its cached ad and loads
     * it; the listener shows it as soon as it loads. A daily allowance in AppConfigManager limits
     * uses: a new calendar day refills it from the configured free count, and at 0 a toast is
     * shown instead.
     */
    private void fetchRewardVideoAdAndShow() {
        int freeTime = AppConfigManager.getInstance().getAdConfig().getReadRewardAdFreeTime();
        //处理一下跨天重置
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day string has no zero padding; it only needs to differ from one day to the next for
        // the comparison with the stored day.
        String year = calendar.get(Calendar.YEAR) + "";
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        //今天的日期
        String nowDate = year + "-" + month + "-" + day;
        if (!nowDate.equals(AppConfigManager.getInstance().getToday())) {
            AppConfigManager.getInstance().setToday(nowDate);
            //一天的次数重置
            AppConfigManager.getInstance().setReadVideoAdTime(freeTime);
        }

        // Checked after the refill, so the first call of a new day goes ahead even if the previous
        // day ended at 0.
        if (AppConfigManager.getInstance().getReadVideoAdTime() <= 0) {
            ToastUtils.show("今日免广告次数已达上限");
            return;
        }
        // With no candidates nothing happens, not even a toast.
        if (mReadVideoAdBeans == null || mReadVideoAdBeans.size() == 0) {

            return;
        }
        if (mVideoAdConcurrentHashMap == null) {
            mVideoAdConcurrentHashMap = new ConcurrentHashMap<>();
        }


        // Wraps around: with two ads, an index of 2 goes back to 0.
        if (mVideoAdIndex > mReadVideoAdBeans.size() - 1) {
            mVideoAdIndex = 0;
        }
        AdBean adBean = mReadVideoAdBeans.get(mVideoAdIndex);
        String adPlatform = adBean.getAdPlatform();
        String adId = adBean.getAdId();
        String key = adPlatform + adId;
        LogUtils.error(TAG, "fetchRewardVideoAdAndShow: " + key + "==" + mVideoAdRetryTime);
        // Advanced before loading so that a later call, or a retry from onError, moves on to
        // another ad.
        mVideoAdIndex++;

        IRewardVideoAd rewardVideoAd = mVideoAdConcurrentHashMap.get(key);
        // Only a newly built ad gets a listener. A cached ad keeps the listener from its first
        // creation, including the AdBean that listener reports with.
        if (rewardVideoAd == null) {
            AdParams adParams = new AdParams.Builder().setActivity(this)
                    .setAdType(AdType.reward)
                    .setAdId(adId)
                    .setAdPlatform(AdPlatform.valueOf(adPlatform))
                    .setCount(1)
                    .build();
            rewardVideoAd = (IRewardVideoAd) AdManagerEngine.INSTANCE.getAd(adParams);

            mVideoAdConcurrentHashMap.put(key, rewardVideoAd);

            IRewardVideoAd finalRewardVideoAd = rewardVideoAd;
            rewardVideoAd.setAdInteractionListener(new IRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdLoad() {
                    SensorsUtils.reportAdLoad(adBean, "免广告阅读激励视频广告");
                    if (isDestroyed()) {
                        return;
                    }
                    // Shown straight after loading; the check stops it from being shown over a
                    // destroyed activity.
                    finalRewardVideoAd.showAd(ReadActivity.this);
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onRewardArrived() {
                    // One use is taken from the allowance only when the reward arrives, not on
                    // load or show.
                    int num = AppConfigManager.getInstance().getReadVideoAdTime() - 1;
                    AppConfigManager.getInstance().setReadVideoAdTime(num);
                    //给用户免广告,然后更新ui
                    rewardAdFreeTime();
                }

                @Override
                public void onAdShow(@Nullable String platform, @Nullable String adId, @Nullable String adType) {
                    SensorsUtils.reportAdShow(adBean, "免广告阅读激励视频广告");
                    LogUtils.error(TAG, "fetchRewardVideoAdAndShow: onAdLoad " + mVideoAdRetryTime);
                    // A successful show restores the full retry budget and starts the next
                    // rotation from the first ad.
                    mVideoAdRetryTime = 3;
                    mVideoAdIndex = 0;
                }

                @Override
                public void onAdClicked(@NonNull String platform, @Nullable String adId, @Nullable String adType) {
                    SensorsUtils.reportAdClick(adBean, "免广告阅读激励视频广告");
                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onError(AdError adError) {
                    LogUtils.error(TAG, "fetchRewardVideoAdAndShow: " + adError.getErrorMessage());
                    if (isDestroyed()) {
                        return;
                    }
                    // onError advances the index once more on top of the advance made in the
                    // fetch, so with three ads a failure on ad 0 next tries ad 2. Retries stop
                    // once the budget reaches 0.
                    if (mVideoAdRetryTime > 0) {
                        mVideoAdRetryTime--;
                        mVideoAdIndex++;
                        fetchRewardVideoAdAndShow();
                    }
                }
            });
        }

        SensorsUtils.reportAdRequest(adBean, "免广告阅读激励视频广告");
        rewardVideoAd.loadAd();
    }


    /**
     * Restores full-screen immersive mode; the dialog and popup dismissal paths in this class call
     * it.
     */
    private void hideSystemBar() {
        ScreenUtils.setFullScreen(this);
        SystemUiUtils.setImmersiveStickyHideNav(this);
        SystemUiUtils.setHideNavigation(this);
    }

    /**
     * The receiver object is created once and reused; it is registered for four actions.
     */
    private void initBroadcastReceiver() {
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = getBroadcastReceiver(this);
        }
        mBroadcastReceiver.registerReceiver(new String[]{"reader_lib_theme_changed", "reader_lib_eye_protection_change",
                "reader_lib_idea_visible_changed", "action_refresh_reader"});
    }


    private CommonBroadcastReceiver getBroadcastReceiver(Context context) {
        return new CommonBroadcastReceiver(context) {
            @Override
            public void onActionReceived(@NonNull Context context, @NonNull Intent intent, @NonNull String action) {

                // A theme change repaints the root with the new frame background so the margin
                // area matches the page.
                if (TextUtils.equals("reader_lib_theme_changed", action)) {
                    int bgColor = mReaderClient.getFrameProvider().getBackgroundColor();
                    mRootView.setBackgroundColor(bgColor);
                } else if (TextUtils.equals("action_refresh_reader", action)
                        || TextUtils.equals("reader_lib_idea_visible_changed", action)) {
                    // Both actions redraw the pager; addCommentSuccess sends the idea action after
                    // it adds a count.
                    if (mReaderViewLayout != null) {
                        mReaderViewLayout.refreshPager();
                    }
                }
            }
        };
    }

    private void initEmoticonsKeyBoardBar() {

    }

    /**
     * Wires the layout's back button, the first/last page flip listener and the RxBus
     * subscriptions; each subscription is tracked with addDisposable.
     */
    private void initListener() {
        if (mReaderViewLayout != null) {
            mReaderViewLayout.setOnBackClickListener(new ReaderViewLayout.OnBackClickListener() {
                private void backAfterDelay(Integer integer) {
                    showBackDialog();
                }

                @Override
                public void onBackClick() {
                    LogUtils.error(TAG, "onBack:---> ");
                    // The exit flow opens 300 ms later on the main thread; the pending delay is
                    // tracked with addDisposable.
                    Disposable disposable = Single.just(1).delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                        backAfterDelay(integer);
                    });
                    addDisposable(disposable);
                }
            });
        }


        if (mReaderViewLayout != null) {
            // Flipping before the first page shows a toast; flipping past the last page opens the
            // author encouragement screen.
            mReaderViewLayout.getPager().setFirstFinalListener(new FlipListener() {
                @Override
                public void onFlipStart() {
                    ToastUtils.show(R.string.toast_read_page_is_first);
                }

                @Override
                public void onFlipEnd() {
                    navigateToToRecommendPage();
                }
            });
        }


        //打赏
        addDisposable(RxBus.getDefault().toObservable(20).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxEvent -> {
                    showRewardDialog();
                }));
        addDisposable(RxBus.getDefault().toObservable(21).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxEvent -> {
                    rewardAdFreeTime();
                }));
        //重新加载章节
        addDisposable(RxBus.getDefault().toObservable(3).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxEvent -> {
                    // A null chapter id reloads the current chapter and also refreshes book-user
                    // data.
                    reloadChapterContent(null);
                }));
        //加载指定章节
        addDisposable(RxBus.getDefault().toObservable(22).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxEvent -> {
                    // The event data must be a chapter id String, otherwise the cast throws
                    // ClassCastException.
                    reloadChapterContent((String) rxEvent.getData());
                }));

        // throttleFirst drops repeats within 500 ms, so a double tap starts one reward load. The
        // error handler keeps a stream error from going to RxJava's global error handler.
        addDisposable(RxBus.getDefault().toObservable(801, String.class).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    fetchRewardVideoAdAndShow();
                }, throwable -> {

                }));

        addDisposable(RxBus.getDefault().toObservable(803, String.class).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    if (mReaderViewLayout != null) {
                        mReaderViewLayout.getPager().scrollToNext();
                    }
                }, throwable -> {

                }));

        addDisposable(RxBus.getDefault().toObservable(807, String.class)
                .subscribe(s -> {
                    if (mReaderViewLayout == null) {
                        return;
                    }

                    // Until the TTS engine is ready, a request only triggers downloadTts. A ready
                    // engine requested from the "ReadSetting" source is enabled and started; a
                    // request from any other source toggles reading.
                    if (!mReaderViewLayout.isTtsReady()) {
                        mReaderViewLayout.downloadTts();
                    } else {
                        if ("ReadSetting".equals(s)) {
                            TtsManager.getInstance().setEnabled(true);
                            mReaderViewLayout.startAudioReading();
                        } else {
                            mReaderViewLayout.toggleAudioReading();
                        }
                    }
                }));

        addDisposable(RxBus.getDefault().toObservable(806, String.class)
                .subscribe(s -> {
                    mReaderViewLayout.pauseTts();
                }));

    }

    /**
     * Loads the book detail with the intent's extra_params and then the chapter list, in that
     * order through andThen. Only after both complete is the layout initialised and the BookRead
     * event sent; a failure is only logged and the reader stays uninitialised.
     */
    private void initReader() {
        Intent intent = getIntent();
        ReaderIndexProvider indexProvider = (ReaderIndexProvider) mReaderClient.getIndexProvider();

        BookDetailProvider bookDataProvider = (BookDetailProvider) mReaderClient.getBookDataProvider();

        Log.d(TAG, "track: reportBookReadEvent initReader  start");
        Disposable disposable =
                bookDataProvider.loadBookDetail(intent.getStringExtra("extra_params"))
                        .andThen(indexProvider.loadChapters())
                        .compose(RxUtils.completableToMain(true))
                        .subscribe(() -> {
                            Log.d(TAG, "track: reportBookReadEvent prepare");
                            mReaderViewLayout.initReader();
                            reportBookReadEvent();
                            LogUtils.debug("init----success");
                        }, throwable -> {
                            Log.d(TAG, "track: reportBookReadEvent throwable " + throwable.getMessage());
                            LogUtils.error(throwable.getMessage());
                        });
        addDisposable(disposable);
    }

    /**
     * Assembles the reader from providers for mBookId and mChapterId as they stand at call time.
     * One ParagraphIdeaManager is shared by the chapter data provider and the line provider; it is
     * the instance that addCommentSuccess later updates through the data provider.
     */
    private ReaderClient getReaderClient() {
        BookDetailProvider bookDataProvider = new BookDetailProvider(mBookId);
        ReaderIndexProvider indexProvider = new ReaderIndexProvider(bookDataProvider, mChapterId, 0);
        ChapterDataProvider dataProvider = new ChapterDataProvider();

        TouchListener gestureListener = new TouchListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchMove(@NonNull final TouchState state) {
                // Dragging with no previous page shows the first-page toast, and releasing with no
                // next page opens the encouragement screen, the same results as the pager's flip
                // listener.
                if (!mReaderClient.getPageController().hasPrev()) {
                    ToastUtils.show(R.string.toast_read_page_is_first);
                }
            }

            @Override
            public void onTouchUp(@NonNull TouchState state) {
                if (!mReaderClient.getPageController().hasNext()) {
                    navigateToToRecommendPage();
                }
            }

            @Override
            public void onTouchCancel(@NonNull TouchState state) {

            }

            @Override
            public void onScrollFinished() {

            }
        };

        ParagraphIdeaManager paragraphIdeaManager = new ParagraphIdeaManager();
        dataProvider.setPageView(paragraphIdeaManager);

        ReaderLineProvider bookLoader = new ReaderLineProvider();
        bookLoader.setPageView(paragraphIdeaManager);

        return new ReaderClient.ReaderClientBuilder(this)
                .frameProvider(ReaderSettings.getInstance())
                .bookDataProvider(bookDataProvider)
                .indexProvider(indexProvider)
                .dataProvider(dataProvider)
                .pageRenderer(new PageLayoutConfig())
                .readerListener(new PageStatusRenderer())
                .bookLoader(bookLoader)
                .eventHandler(new AdInterceptor())
                .pagerGestureListener(gestureListener)
                .addPlugins(new BookCoverProcessor(this, true), new PageNameProcessor(), new MiddleAdProcessor(), new ChapterEndProcessor(this))
                .build();
    }


    /**
     * 创建阅读器并注册翻页、段落等回调
     */
    private void initReaderClient() {
        // Five receivers are registered on the render cache: comment counts, banner visibility,
        // the middle-ad switch, paragraph comments and reading time.
        mReaderClient = getReaderClient();
        mReaderClient.getRenderCache().registerReceiver(new DataListener<PageIndex>() {

            @Override
            public void accept(@NonNull PageIndex pageIndex) {

                // The event type is compared with 1, -1 and 0. A 1 that lands on page 0 of a
                // chapter, or a -1 that lands on its last page, marks a chapter boundary; a 0 also
                // loads the comment count.
                int type = pageIndex.getIndex();
                PageData pageData = mReaderClient.getPageController().getCurrentPage();
                if (pageData == null) {
                    return;
                }
                // Intercept pages and single-page chapters load no comment count.
                if (pageData instanceof InterceptPageData) {
                    return;
                }
                int totalCount = pageData.getCount();
                if (totalCount <= 1) {
                    return;
                }

                skipChapterLock = false;
                boolean isOpenBottom = false;
                // On a boundary the banner is refreshed with skipChapterLock raised, so a banner
                // that is already visible stays; the lock is lowered again right after.
                if (pageData.getIndex() == 0 && type == 1) {
                    ReaderSettings.getInstance().onNewChapter();
                    isOpenBottom = true;
                    skipChapterLock = true;
                    showBottomBannerAdIfNeeded();
                    skipChapterLock = false;
                } else if (pageData.getIndex() == pageData.getCount() - 1 && type == -1) {
                    isOpenBottom = true;
                    skipChapterLock = true;
                    showBottomBannerAdIfNeeded();
                    skipChapterLock = false;
                }

                if (type == 0) {
                    isOpenBottom = true;
                }

                if (isOpenBottom) {
                    // Long.valueOf needs a numeric chapter id, otherwise it throws
                    // NumberFormatException.
                    getPresenter().loadChapterCommentCount(mBookId, Long.valueOf(pageData.getChapterId()));
                }

            }
        });

        mReaderClient.getRenderCache().registerReceiver(new DataListener<PageIndex>() {
            @Override
            public void accept(@NonNull PageIndex pageIndex) {
                mCurrentPageData = mReaderClient.getPageController().getCurrentPage();
                // Intercept and middle-ad pages hide the banner. Any other page shows the
                // container again unless membership, reward ad-free time or the global switch
                // rules it out. Only visibility changes here; no ad is requested.
                if (mCurrentPageData instanceof InterceptPageData || mCurrentPageData instanceof MiddleAdPageData) {
                    if (mBannerContainer != null) {
                        mBannerContainer.setVisibility(View.GONE);
                    }
                    return;
                }

                if (mBannerContainer == null) {
                    return;
                }
                if (mBannerAdView == null) {
                    return;
                }


                if (skipChapterLock && mBannerContainer.getVisibility() == View.VISIBLE) {
                    return;
                }

                if (UserSession.getInstance().isMember() || AppConfigManager.getInstance().isRewardFreeActive()) {
                    return;
                }

                if (!AppConfigManager.getInstance().getAdConfig().getShowAd()) {
                    return;
                }
                mBannerContainer.setVisibility(View.VISIBLE);
            }
        });


        mReaderClient.getRenderCache().registerReceiver(new DataListener<PageIndex>() {
            @Override
            public void accept(@NonNull PageIndex pageIndex) {
                // Checked again on every page event, so a change in membership or reward status is
                // picked up on the next turn.
                preparedMiddleAdIfNeeded();
            }
        });

        mReaderClient.getRenderCache().registerReceiver(new DataListener<ParagraphData>() {
            @Override
            public void accept(@NonNull ParagraphData paragraphData) {
                boolean openKeyboard = paragraphData.isOpenKeyboard();
                showParagraphComment(paragraphData, openKeyboard);
            }
        });

        // Both reading timers run on every page event; each one filters the event type itself.
        mReaderClient.getRenderCache().registerReceiver(new DataListener<PageIndex>() {
            @Override
            public void accept(@NonNull PageIndex pageIndex) {
                //更新章节阅读时间
                updateReadTime(pageIndex);
                updateChapterReadTime(pageIndex);
            }
        });


    }

    /**
     * Applies one enable flag to both the AdInterceptor and the first MiddleAdProcessor plugin.
     * When offline, or before the client exists, it returns early and the previous setting stays.
     * The flag starts from the server value and is forced off for members, reward ad-free time or
     * a global ad switch that is off.
     */
    public void preparedMiddleAdIfNeeded() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        if (mReaderClient == null) {
            return;
        }
        boolean isEnable = isShowReadMiddleAd;
        if (UserSession.getInstance().isMember() || AppConfigManager.getInstance().isRewardFreeActive()) {
            isEnable = false;
        } else {
            if (!AppConfigManager.getInstance().getAdConfig().isShowAd) {
                isEnable = false;
            }
        }
        ((AdInterceptor) mReaderClient.getEventHandler()).setAdEnabled(isEnable);

        for (PagingStep module : mReaderClient.getExtraPlugins()) {
            if (module instanceof MiddleAdProcessor) {
                ((MiddleAdProcessor) module).setEnabled(isEnable);
                break;
            }
        }
    }

    private void showParagraphComment(final ParagraphData paragraphData, boolean openKeyboard) {
        if (paragraphData == null) {
            return;
        }

        // The chapter id is captured now, so a comment added later is counted on this chapter even
        // if the reader has moved on.
        String chapterId = mReaderClient.getIndexProvider().getLayoutInfo().getChapterId();
        mReadParagraphCommentDialogFragment = ReadParagraphCommentDialogFragment.newInstance(mBookId,
                Long.valueOf(chapterId),
                paragraphData.getContent(),
                paragraphData.getIndex(),
                false,
                false,
                mBookUserBean != null && "Y".equals(mBookUserBean.getSuperRole()),
                openKeyboard);

        mReadParagraphCommentDialogFragment.showDialog(getSupportFragmentManager(), "paragraph");
        mReadParagraphCommentDialogFragment.setOnDialogCommentListener(new ReadParagraphCommentDialogFragment.CommentDialogListener() {
            @Override
            public void onCommentEvent() {

            }

            @Override
            public void addCommentSuccess() {
                ChapterDataProvider dataProvider = ((ChapterDataProvider) (mReaderClient.getDataProvider()));
                // The new count is the paragraph's count when the dialog opened plus one; the
                // broadcast makes the receiver refresh the pager so the new count is drawn.
                dataProvider.getPageView().addIdea(chapterId, paragraphData.getIndex(), paragraphData.getCommentCount() + 1L);

                Intent intent = new Intent("reader_lib_idea_visible_changed");
                ViewUtils.sendLocalBroadcast(ReadActivity.this, intent);
            }

            @Override
            public void onDismiss() {
                // Clearing the field means onDestroy has no listener to detach from a dialog that
                // is already dismissed.
                mReadParagraphCommentDialogFragment = null;
                hideSystemBar();
            }
        });
    }

    @OnClick({R.id.tv_vip_prompt})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_vip_prompt) {
            showOpenMember();
        }
    }

    /**
     * The click event is sent only for a non-empty site id; the member flow runs either way.
     */
    @Override
    public void onOpenVIPClick(String siteId) {
        if (!TextUtils.isEmpty(siteId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("site_id", siteId);
            MobclickAgent.onEvent(this, "chick_vip_button", map);
        }
        showOpenMember();
    }

    /**
     * Signed-out users get one-click login and no member page; signed-in users get the member
     * page, started for a result with the read-VIP source.
     */
    private void showOpenMember() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        Intent intent = new Intent(this, MemberActivity.class);
        intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
        intent.putExtra("extra_params", "from=read-vip");
        ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
    }


    @Override
    public void initNavigation() {
        StatusBarUtils.setDefaultTranslucentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, true);
    }


    /**
     * Manual brightness from the reader settings is applied first. mBookId is set only when a
     * parceled book is present; otherwise it stays null and the progress request gets null.
     */
    @Override
    public void initData() {
        super.initData();
        if (!ReaderSettings.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setBrightness(this, ReaderSettings.getInstance().getScreenBrightness());
        }
        Intent intent = getIntent();
        mCollBook = (CollectBookBean) intent.getParcelableExtra("extra_coll_book");
        isCollected = intent.getBooleanExtra(EXTRA_IS_COLLECTED, false);
        mChapterId = intent.getStringExtra(EXTRA_CHAPTER);
        if (mCollBook != null) {
            mBookId = mCollBook.getBook();
        }
        getPresenter().loadReadProgress(mBookId);
    }

    private void navigateToToRecommendPage() {
        Intent intent = new Intent(this, ReadEncourageAuthorActivityV2.class);
        intent.putExtra("book", mBookId);
        ActivityNavigator.startActivity(this, intent);
    }

    @Override
    public void onWatchVideosClick() {
        //看广告免费阅读
        fetchRewardVideoAdAndShow();

    }

    /**
     * Progress whose platform is "android" is ignored; only progress from other platforms leads to
     * the sync dialog.
     */
    @Override
    public void showReadProgress(final ReadProgressBean readProgressBean) {
        if (readProgressBean == null) {
            return;
        }

        if ("android".equals(readProgressBean.getPlatform())) {
            return;
        }
        showReadProgressDialog(readProgressBean);
    }

    /**
     * 开启免广告时间逻辑
     */
    private void rewardAdFreeTime() {
        // With a configured free time of 30 minutes this is 30 * 60 * 1000 = 1,800,000 ms. If the
        // global read_ad config exists, its seconds value replaces it: 600 s gives 600,000 ms.
        int time = AppConfigManager.getInstance().getAdConfig().getReadRewardAdFreeTime();
        long rewardAdFreeTimeLong = time * 60 * 1000;

        ConfigInfoBean configInfoBean = AppConfigManager.getInstance().getGlobalConfig();
        if (configInfoBean != null && configInfoBean.getRead_ad() != null) {
            rewardAdFreeTimeLong = configInfoBean.getRead_ad().getVideo_free_seconds() * 1000;
        }

        LogUtils.debug(TAG, "rewardAdFreeTime " + rewardAdFreeTimeLong);
        // The stored value is an absolute wall-clock end time, so the ad-free period keeps running
        // while the app is closed.
        long rewardAdFreeTime = System.currentTimeMillis() + rewardAdFreeTimeLong;

        //把免广告的结束时间存起来
        AppConfigManager.getInstance().setReadAdRewardFreeTime(rewardAdFreeTime);


        // The banner timer stops, the banner view is hidden and the margin recomputed; the chapter
        // page is redrawn 200 ms later for the new layout.
        stopIntervalShowBannerAd();
        if (mBannerAdView != null) {

            mBannerAdView.setVisibility(View.GONE);
        }
        changeReadViewLayout();

        if (mReaderViewLayout != null) {
            mReaderViewLayout.postDelayed(() -> mReaderViewLayout.refreshChapterPage(), 200);
        }


    }

    /**
     * Signed-out users are sent to one-click login. The dialog is built once per activity for this
     * book and reused for later events.
     */
    private void showRewardDialog() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        if (mBookRewardDialogFragment == null) {
            mBookRewardDialogFragment = BookSupportingDialogFragment.newInstance(mBookId, 1, "from=read&from_book=" + mBookId);
            mBookRewardDialogFragment.setOnDismissListener(dialog -> hideSystemBar());
        }

        mBookRewardDialogFragment.showDialog(getSupportFragmentManager(), "reward");
    }

    /**
     * Asks only when a local record exists and its chapter differs from the server chapter. It
     * reads mCollBook directly, so it needs a parceled book.
     */
    private void showReadProgressDialog(ReadProgressBean readProgressBean) {

        BookRecordBean bookRecord = BookRepository.getInstance().getBookRecord(mCollBook.getBook());

        if (bookRecord == null) {
            return;
        }
        if (bookRecord.getChapterId() == readProgressBean.getChapter()) {
            return;
        }

        String msg = "上次阅读到" + readProgressBean.getV_chapter() + "，是否同步阅读进度？";

        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("", msg, false, true);
        messageDialog.showDialog(getSupportFragmentManager(), "message");
        messageDialog.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                if (mReaderViewLayout != null) {
                    // Jumps to the server's chapter; both buttons restore immersive mode.
                    mReaderViewLayout.jumpToChapter("" + readProgressBean.getChapter(), 0, 3);
                }

                messageDialog.dismiss();
                hideSystemBar();
            }

            @Override
            public void onClose() {
                hideSystemBar();
            }
        });
    }

    @Override
    public void bindBookDetail(BookDetailBean bookDetailEntity) {

    }

    /**
     * Credits the page from getPrevPage. This is called when page 0 of a chapter is reached,
     * so that is the page before it.
     */
    public void reportReadChapterEvent() {
        BookChapterInfo bookChapterInfo = mReaderClient.getBookDataProvider().getData();
        PageData pageData = mReaderClient.getPageController().getPrevPage();
        if (pageData != null) {
            SensorsUtils.track("ReadChapter", PropertyBuilder.newInstance()
                    .append("book_name", bookChapterInfo.getBookName())
                    .append("book_id", bookChapterInfo.getBookId())
                    .append("chapter_id", pageData.getChapterId())
                    .append("chapter_name", pageData.getName()));
        }
    }

    //book_name String 书名
    //book_id String 书籍id
    //category String 分类
    //author_name String 作者名
    //author_id String 作者ID
    //role String 作者身份
    //source_channel String 来源渠道
    //source_page String 来源页面
    //source_section String 来源板块
    //source_location String 来源板块位置
    public void reportBookReadEvent() {
        // Reads the source fields from the launching intent and adds each one only when non-empty.
        // The book fields come from the book data provider, so this runs after initReader has
        // finished loading.
        String source_channel = getIntent().getStringExtra("source_channel");
        String source_page = getIntent().getStringExtra("source_page");
        String source_section = getIntent().getStringExtra("source_section");
        String source_location = getIntent().getStringExtra("source_location");
        Log.d(TAG, "track: reportBookReadEvent source_channel " + source_channel);
        Log.d(TAG, "track: reportBookReadEvent source_page " + source_page);
        Log.d(TAG, "track: reportBookReadEvent source_section " + source_section);
        Log.d(TAG, "track: reportBookReadEvent source_location " + source_location);

        BookChapterInfo bookChapterInfo = mReaderClient.getBookDataProvider().getData();
        PropertyBuilder propertyBuilder = PropertyBuilder.newInstance()
                .append("book_name", bookChapterInfo.getBookName())
                .append("book_id", bookChapterInfo.getBookId())
                .append("author_id", bookChapterInfo.getChapterId())
                .append("author_name", bookChapterInfo.getChapterName())
                .append("category", bookChapterInfo.getAuthor())
                .append("role", bookChapterInfo.getCover());

        if (!TextUtils.isEmpty(source_channel)) {
            propertyBuilder.append("source_channel", source_channel);
        }

        if (!TextUtils.isEmpty(source_page)) {
            propertyBuilder.append("source_page", source_page);
        }

        if (!TextUtils.isEmpty(source_location)) {
            propertyBuilder.append("source_location", source_location);
        }
        if (!TextUtils.isEmpty(source_section)) {
            propertyBuilder.append("source_section", source_section);
        }


        SensorsUtils.track("BookRead", propertyBuilder);
    }

    /**
     * Notifies the collect manager, posts event 4 on RxBus, then closes the reader.
     */
    @Override
    public void collectBookSuccess() {
        CollectBookManager.getInstance().onBookCollected(this);
        RxBus.getDefault().post(new RxEvent(4, ""));
        ActivityNavigator.finishCurrentActivity();
    }

    /**
     * Uses the same binding as the first load, then redraws the chapter page after 200 ms so it
     * picks up the new margin.
     */
    @Override
    public void showReadBottomAdV2(ReadBottomAdBean readBottomAdBean) {
        if (readBottomAdBean == null) {
            return;
        }

        bindReadBottomAd(readBottomAdBean);
        if (mReaderViewLayout != null) {
            mReaderViewLayout.postDelayed(() -> mReaderViewLayout.refreshChapterPage(), 200);
        }
    }


    @Override
    public void finishChapter() {

    }

    /**
     * Ignored until the layout is bound.
     */
    @Override
    public void finishChapterCommentCount(Long count) {
        if (mReaderViewLayout == null) {
            return;
        }
        mReaderViewLayout.setChapterCommentCount(count);

    }

    @Override
    public void finishChapterComment(List<Long> commentBeans) {


    }

    @Override
    public void errorChapter() {

    }

    @Override
    public void isShowReadBox(boolean isShow) {

    }

    @Override
    public void showCategory(List<ChapterListBean> tocList) {

    }


    @Override
    public void showReadBottomAd(Map<String, Object> readBottomAdMap) {
    }

    @Override
    public void receiveMemeberSuccess() {

    }

    @Override
    public void uploadReadTimeSuccess(ReadTaskDetailBean readTaskDetailBean) {

    }

    @Override
    public void uploadReadTimeFailed(Throwable throwable) {

    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    /**
     * The manager is bound to the reader client and the layout's timer listener before it is
     * enabled, so reading starts with both in place.
     */
    @Override
    public void onDownloadTtsSuccess() {
        TtsManager.getInstance().bindReaderClient(mReaderClient);
        TtsManager.getInstance().setTimerListener(mReaderViewLayout.timerListener);
        TtsManager.getInstance().setEnabled(true);
        if (mReaderViewLayout != null) {
            mReaderViewLayout.startAudioReading();
        }
    }

    /**
     * Back is always consumed: it closes an open catalog drawer, or else starts the exit flow. In
     * audio-read mode all other keys get the default handling, so the volume keys change the
     * volume. Otherwise, with volume paging on, up turns back, down turns forward and the key is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mReaderViewLayout.isDrawerOpen()) {
                mReaderViewLayout.hideCatalog();
            } else {
                showBackDialog();
            }
            return true;
        }

        if (mReaderClient.getFrameProvider().isAudioReadMode()) {
            return super.onKeyDown(keyCode, event);
        }
        //设定是否使用音量键翻页
        boolean volumePage = ReaderSettings.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (volumePage) {
                    if (mReaderViewLayout != null) {
                        mReaderViewLayout.getPager().scrollToPrev();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (volumePage) {
                    if (mReaderViewLayout != null) {
                        mReaderViewLayout.getPager().scrollToNext();
                    }
                    return true;
                }
                break;
            default:

                break;

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mCollBook = (CollectBookBean) intent.getParcelableExtra("extra_coll_book");
        isCollected = intent.getBooleanExtra(EXTRA_IS_COLLECTED, false);
        mChapterId = intent.getStringExtra(EXTRA_CHAPTER);
        if (mCollBook != null) {
            mBookId = mCollBook.getBook();
        }
        // Reloads the book data and the book user for the new intent. Without a parceled book, the
        // open book's id stays.
        getPresenter().loadReadProgress(mBookId);
        refreshBookUserData();
    }

    private void refreshBookUserData() {
        getPresenter().loadBookUser(mBookId);
    }

    /**
     * An empty id means the current chapter, and only that case also refreshes book-user data.
     */
    private void reloadChapterContent(String chapterId) {
        if (StringUtils.isEmpty(chapterId)) {
            chapterId = mReaderClient.getIndexProvider().getLayoutInfo().getChapterId();
            refreshBookUserData();
        }
        if (mReaderViewLayout != null) {
            mReaderViewLayout.reloadChapter(chapterId);
        }
    }

    @Override
    @NonNull
    public ReaderPresenter2 createPresenter() {
        return new ReaderPresenter2(this);
    }

    /**
     * The client is built before it is given to the layout and before its background color is
     * read. Listeners, the receiver and the selection helper are set up afterwards without waiting
     * for the data request.
     */
    @Override
    public void initContentView() {
        initReaderClient();
        mReaderViewLayout.setReaderClient(mReaderClient);

        int bgColor = mReaderClient.getFrameProvider().getBackgroundColor();
        mRootView.setBackgroundColor(bgColor);

        // doFinally runs initReader after the read-data stream completes, fails or is disposed, so
        // the reader starts even without book-user or ad data. Items are sent to a binder by their
        // type; errors are dropped.
        addDisposable(getPresenter().loadReadData(mBookId).doFinally(() -> {
            initReader();
        }).subscribe(obj -> {
            if (obj instanceof BookUserBean) {
                //绑定书籍的用户信息
                bindBookUser((BookUserBean) obj);
            } else if (obj instanceof ReadBottomAdBean) {
                //设置阅读页广告
                bindReadBottomAd((ReadBottomAdBean) obj);


            }
        }, throwable -> {
        }));

        initListener();
        initBroadcastReceiver();
        initEmoticonsKeyBoardBar();
        // The selection helper gets the reader client, book id and pager, and is set as the
        // pager's selection listener for paragraph marking.
        ParagraphMarkingHelper paragraphMarkingHelper = new ParagraphMarkingHelper(this, mReaderClient, mBookId, mReaderViewLayout.getPager());
        mReaderViewLayout.getPager().setSelectionListener(paragraphMarkingHelper);
    }

    /**
     * Shows the banner view again after rewardAdFreeTime hid it, then recomputes the margin and
     * redraws.
     */
    private void recoverAdLayout() {
        mBannerAdView.setVisibility(View.VISIBLE);
        changeReadViewLayout();

        if (mReaderViewLayout != null) {
            mReaderViewLayout.postDelayed(() -> mReaderViewLayout.refreshChapterPage(), 200);
        }
    }

    /**
     * Opened from a banner's remove option and anchored on the given view, preferring the space
     * above it, with offsets of 10 dp and 5 dp.
     */
    public void showRemoveAdPopWindow(final View view) {

        final View popView = View.inflate(this, R.layout.read_layout_remove_ad_popwindow, null);
        com.qmuiteam.qmui.widget.popup.QMUIPopup popup = new com.qmuiteam.qmui.widget.popup.QMUIPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.animStyle(com.qmuiteam.qmui.widget.popup.QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.preferredDirection(com.qmuiteam.qmui.widget.popup.QMUIPopup.DIRECTION_TOP);

        popup.offsetYIfBottom(ScreenUtils.dp2px(10));
        popup.offsetX(ScreenUtils.dp2px(5));

        popup.view(popView);
        popup.show(view);

        popView.findViewById(R.id.tv_watch_reward_video).setOnClickListener(v -> {
            popup.dismiss();

            fetchRewardVideoAdAndShow();
        });
        // Immersive mode is restored 100 ms after dismissal, on the main thread.
        popup.onDismiss(() -> {
            addDisposable(Single.just(1).delay(100, TimeUnit.MILLISECONDS).compose(RxUtils::singleToMain).subscribe(integer -> hideSystemBar()));
        });

        popView.findViewById(R.id.open_member).setOnClickListener(v -> {
            popup.dismiss();

            // When signed out, the member button only starts login and sends no analytics event.
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("site_id", "阅读页底部广告");
            MobclickAgent.onEvent(this, "chick_vip_button", map);
            Intent intent = new Intent(this, MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
            intent.putExtra("extra_params", "from=read-vip");
            ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
        });

    }

    /**
     * Requests one bottom banner when every gate passes: views bound, no membership or ad-free
     * period, global and read-bottom switches on, a normal page, and bottom-ad config and weight
     * table present. Each request restarts the refresh timer, so the next timed request comes one
     * full interval after this one.
     */
    public void showBottomBannerAdIfNeeded() {
        if (mBannerContainer == null
                || mBannerAdView == null) {
            return;
        }
        // During a chapter-boundary refresh, a banner that is already visible is left in place.
        if(skipChapterLock && mBannerContainer.getVisibility() == View.VISIBLE){
            return;
        }
        if (UserSession.getInstance().isMember() || AppConfigManager.getInstance().isRewardFreeActive()) {
            return;
        }
        if (!AppConfigManager.getInstance().getAdConfig().getShowAd()) {
            return;
        }
        if (!AppConfigManager.getInstance().getAdConfig().isReadBottomAdShow()) {
            return;
        }
        if (mCurrentPageData instanceof InterceptPageData) {
            return;
        }
        if (mCurrentPageData instanceof MiddleAdPageData) {
            return;
        }
        if (mBottomBannerAdConfigMap == null) {
            return;
        }

        if (mBottomAdBean == null) {
            return;
        }
        if (mBottomAdBean.getAdBeanList() == null) {
            return;
        }

        if (mBottomAdBean.getAdBeanList() == null || mBottomAdWeightRandom == null) {
            return;
        }


        if (mBannerAdConcurrentHashMap == null) {
            mBannerAdConcurrentHashMap = new ConcurrentHashMap<>();
        }
        // A banner view hidden by a reward period is shown again before loading.
        if (mBannerAdView.getVisibility() == View.GONE) {
            recoverAdLayout();
        }


        AdBean adBean;
        // With a retry window open, ads are taken in list order so each failure moves on to a
        // different ad; otherwise a weighted random pick is used.
        if (mEffectiveReTryTime > 0) {
            if (mBannerAdIndex >= mBottomAdBean.getAdBeanList().size()) {
                mBannerAdIndex = 0;
            }
            adBean = mBottomAdBean.getAdBeanList().get(mBannerAdIndex);
            mBannerAdIndex++;
        } else {
            adBean = mBottomAdWeightRandom.random();
        }
        String adPlatform = adBean.getAdPlatform();
        String adId = adBean.getAdId();
        String adType = adBean.getAdType();

        String key = adPlatform + adId;

        LogUtils.debug("IBannerAd", "------>" + key + "===" + mBottomAdBean.getAdBeanList().size() + "===" + mBannerAdIndex);

        IAd tempAd = mBannerAdConcurrentHashMap.get(key);
        if (tempAd == null) {

            // The requested height follows a 64:10 ratio of the screen width, converted to dp; a
            // 1080 px width gives 168.75, truncated to 168 px before conversion.
            int adHeight = ScreenUtils.px2dp((int) (ScreenUtils.getScreenWidth() / (64f / 10f)));
            AdParams adParams = new AdParams.Builder().setActivity(this)
                    .setAdType(AdType.banner)
                    .setAdId(adId)
                    .setAdPlatform(AdPlatform.valueOf(adPlatform))
                    .setTemplate(adType.equals("template"))
                    .setImageWith(ScreenUtils.getScreenWidth())
                    .setImageHeight(adHeight)
                    .setCount(1)
                    .build();
            IBannerAd bannerAd = (IBannerAd) AdManagerEngine.INSTANCE.getAd(adParams);

            bannerAd.setAdInteractionListener(new IBannerAd.BannerAdInteractionListener() {
                @Override
                public void onShowRemoveOption(@Nullable View view) {
                    showRemoveAdPopWindow(view);
                }

                @Override
                public void onAdLoad() {
                    SensorsUtils.reportAdLoad(adBean, "阅读页banner广告");
                    LogUtils.debug("IBannerAd", "onAdLoad:    " + adPlatform + "===" + adId);

                    if (mBannerContainer == null) {
                        return;
                    }
                    // A load that brings no view leaves the current banner in place.
                    if (bannerAd.getBannerView() == null) {
                        return;
                    }
                    mBannerContainer.setVisibility(View.VISIBLE);
                    mBannerContainer.removeAllViews();
                    View bannerView = bannerAd.getBannerView();

                    // A view can have only one parent and a reused banner may still sit in a
                    // container, so it is detached before it is added.
                    if (bannerView.getParent() != null) {
                        ViewGroup parent = (ViewGroup) bannerView.getParent();
                        parent.removeView(bannerView);
                    }
                    mBannerContainer.addView(bannerView, createLayoutParams());

                }

                @Override
                public void onRemove(@Nullable View view) {
                    if (mBannerContainer == null) {
                        return;
                    }
                    mBannerContainer.removeView(view);
                    mBannerContainer.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdShow(@Nullable String platform, @Nullable String slotId, @Nullable String slotType) {
                    SensorsUtils.reportAdShow(adBean, "阅读页banner广告");

                    // A shown ad closes the retry window and restarts the in-order walk.
                    mEffectiveReTryTime = 0;
                    mBannerAdIndex = 0;
                    LogUtils.debug("IBannerAd", "onAdShow:    " + adPlatform + "===" + adId);
                }

                @Override
                public void onAdClicked(@NonNull String platform, @Nullable String slotId, @Nullable String slotType) {
                    SensorsUtils.reportAdClick(adBean, "阅读页banner广告");
                    LogUtils.debug("IBannerAd", "onAdClicked:    " + adPlatform + "===" + adId);
                }

                // Closing the ad shows the VIP prompt in its place, empties the container and
                // stops timed refreshes until a banner is requested again.
                @Override
                public void onAdClose() {
                    hideSystemBar();
                    if (mVipPromptTv == null) {
                        return;
                    }
                    mVipPromptTv.setVisibility(View.VISIBLE);

                    mBannerContainer.setVisibility(View.INVISIBLE);
                    mBannerContainer.removeAllViews();
                    stopIntervalShowBannerAd();
                }

                @Override
                public void onError(@Nullable AdError adError) {
                    LogUtils.debug("IBannerAd", "adError:    " + adPlatform + "===" + adId + "===" + adError.getErrorMessage());

                    if (isDestroyed()) {
                        return;
                    }
                    // The first error opens a 5-second retry window; errors inside it retry at
                    // once, and the first error after it closes the window and stops. Errors at 0
                    // s, 2 s and 6 s give retries after the first two and none after the third.
                    if (mEffectiveReTryTime == 0) {
                        mEffectiveReTryTime = System.currentTimeMillis() + 5000;
                    } else {
                        if (System.currentTimeMillis() > mEffectiveReTryTime) {
                            mEffectiveReTryTime = 0;
                            return;
                        }
                    }
                    showBottomBannerAdIfNeeded();

                }


            });

            // Cached so that later refreshes of this slot reuse the instance and its listener.
            mBannerAdConcurrentHashMap.put(key, bannerAd);
            tempAd = bannerAd;
        }

        SensorsUtils.reportAdRequest(adBean, "阅读页banner广告");
        tempAd.loadAd();

        startIntervalShowBannerAd();
        mVipPromptTv.setVisibility(View.GONE);

    }

    /**
     * A 1080 px wide screen gives 1080 / 6.4 = 168.75, rounded to 169 px.
     */
    private FrameLayout.LayoutParams createLayoutParams() {
        // 计算广告的高度，使宽高比为640:100
        int adHeight = Math.round(ScreenUtils.getScreenWidth() / (640f / 100f));
        return new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), adHeight);
    }

    /**
     * Observable.interval first fires one full interval after subscribing and then every interval,
     * in seconds from the ad config; 30 gives refreshes at 30 s, 60 s and so on.
     */
    private void startIntervalShowBannerAd() {
        stopIntervalShowBannerAd();
        bottomBannerAdTimerDisposable = Observable.interval(AppConfigManager.getInstance().getAdConfig().getReadBottomAdIntervalTime(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

            showBottomBannerAdIfNeeded();
        });
    }

    /**
     * Does nothing when no timer exists or it is already disposed.
     */
    private void stopIntervalShowBannerAd() {
        if (bottomBannerAdTimerDisposable != null && !bottomBannerAdTimerDisposable.isDisposed()) {
            bottomBannerAdTimerDisposable.dispose();
        }
    }

    /**
     * Offline, the reader closes at once without saving progress or reading time. Online, both are
     * saved first; a collected book then closes, and otherwise the user is asked to collect it.
     * Confirming uploads again and asks the presenter to record the quit without closing here;
     * cancelling uploads and closes.
     */
    private void showBackDialog() {
        boolean isConnected = NetworkUtils.isConnected();
        if (!isConnected) {
            ActivityNavigator.finishCurrentActivity();
            return;
        }

        saveReadProgress();
        uploadReadTime();

        //如果已经收藏了那么就不弹窗了，直接关闭即可
        if (isCollected) {
            ActivityNavigator.finishCurrentActivity();
            return;
        }
        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance();
        alertDialog.setContentText("追书方便下次阅读，确定追书吗？");
        alertDialog.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                //退出的时候上传一次
                uploadReadTime();
                getPresenter().recordReadQuit(mBookId);
            }

            @Override
            public void onCancel() {

                //退出的时候上传一次
                uploadReadTime();
                ActivityNavigator.finishCurrentActivity();
            }
        });
        alertDialog.show(getSupportFragmentManager(), "alert");
    }

    /**
     * Only a collected book gets its stored record updated with the last-read time. The current
     * chapter is reported whenever it is non-empty, and it must parse as a long.
     */
    private void saveReadProgress() {
        //在书库存在的情况
        if (isCollected && mCollBook != null) {
            mCollBook.setIsUpdate(false);
            mCollBook.setLastRead(DateUtils.format(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
            BookRepository.getInstance().saveCollectBook(mCollBook);
        }
        //保存阅读进度
        String currentChapterId = mReaderClient.getIndexProvider().getLayoutInfo().getChapterId();

        if (!StringUtils.isEmpty(currentChapterId)) {
            getPresenter().reportReadTime(mBookId, Long.valueOf(currentChapterId));
        }
    }

    /**
     * Credits the time spent before a type 1 event, only for normal pages outside audio mode.
     * Elapsed seconds are capped at 40, and under 3 seconds only the baseline moves. For example
     * 25 s credits 25, 90 s credits 40 and 2 s credits nothing. Each credit is saved at once as
     * one record, and the counters reset.
     */
    public void updateReadTime(PageIndex pageIndex) {
        int type = pageIndex.getIndex();

        PageData pageData = mReaderClient.getPageController().getCurrentPage();
        if (pageData == null) {
            return;
        }
        if (pageData instanceof InterceptPageData) {
            return;
        }
        if (mReaderClient.getFrameProvider().isAudioReadMode()) {
            return;
        }
        // The page text length is added as the word count; it is read before the type check but
        // used only after it.
        final String pageText = PageTextUtils.getPageText(pageData);
        if (type != 1) {
            return;
        }
        if (mReadLastTime == 0) {
            mReadLastTime = SystemClock.elapsedRealtime();
            return;
        }
        long chapterReadTime = (SystemClock.elapsedRealtime() - mReadLastTime) / 1000;
        chapterReadTime = Math.min(chapterReadTime, 40);
        if (chapterReadTime < 3) {
            mReadLastTime = SystemClock.elapsedRealtime();
            return;
        }
        // Landing on page 0 of a chapter adds one to the chapter count.
        if(pageData.getIndex() == 0){
            mReadChapterCount++;
            LogUtils.debug("updateReadTime", "------> mReadChapterCount: "+mReadChapterCount);
        }
        mReadPageCount++;
        mReadWordCount = mReadWordCount + pageText.length();
        mReadTime = (int) (mReadTime + chapterReadTime);
        //保存阅读时长
        BookChapterInfo bookChapterInfo = mReaderClient.getBookDataProvider().getData();

        String bookName = bookChapterInfo != null ? bookChapterInfo.getBookName() : "";
        String readDate = mSdf.format(new Date());
        BookRepository.getInstance().saveReadTimeRecord(mBookId, bookName, mReadChapterCount, mReadPageCount, mReadWordCount, mReadTime, readDate);
        mReadChapterCount = 0;
        mReadPageCount = 0;
        mReadWordCount = 0;
        mReadTime = 0;
        mReadLastTime = SystemClock.elapsedRealtime();
    }

    /**
     * Called from onStop. It saves the summed chapter seconds against the current page's chapter
     * when they exceed 3, and clears the total in every case that gets past the early returns.
     */
    public void saveChapterReadTime() {

        PageData currentPageData = mReaderClient.getPageController().getCurrentPage();
        if (currentPageData == null) {
            return;
        }
        if (currentPageData instanceof InterceptPageData) {
            return;
        }

        if (mReaderClient.getFrameProvider().isAudioReadMode()) {
            return;
        }

        //保存阅读时长
        BookChapterInfo bookChapterInfo = ((BookDetailProvider) mReaderClient.getBookDataProvider()).getData();

        if (chapterReadTime > 3) {
            BookRepository.getInstance().saveChapterReadTime(
                    mBookId,
                    bookChapterInfo.getBookName(),
                    currentPageData.getChapterId(),
                    currentPageData.getName(),
                    bookChapterInfo.getChapterId(),
                    bookChapterInfo.getChapterName(),
                    (int) chapterReadTime);
        }
        chapterReadTime = 0;
    }

    /**
     * Uses the same 3 to 40 second window as updateReadTime, but a non-1 event only moves the
     * baseline. Seconds add up across pages. Landing on page 0 saves the total against the
     * previous page's chapter, sends the ReadChapter event, clears the total and posts event 808.
     */
    public void updateChapterReadTime(PageIndex pageIndex) {
        int type = pageIndex.getIndex();

        PageData pageData = mReaderClient.getPageController().getCurrentPage();
        if (pageData == null) {
            return;
        }
        if (pageData instanceof InterceptPageData) {
            return;
        }

        if (mReaderClient.getFrameProvider().isAudioReadMode()) {
            return;
        }
        if (type != 1) {

            mLastChapterReadTime = SystemClock.elapsedRealtime();
            return;
        }
        if (mLastChapterReadTime == 0) {
            mLastChapterReadTime = SystemClock.elapsedRealtime();
            return;
        }
        long readTime = (SystemClock.elapsedRealtime() - mLastChapterReadTime) / 1000;
        readTime = Math.min(readTime, 40);
        if (readTime < 3) {

            mLastChapterReadTime = SystemClock.elapsedRealtime();
            return;
        }

        mLastChapterReadTime = SystemClock.elapsedRealtime();
        //保存阅读时长
        chapterReadTime = chapterReadTime + readTime;

        BookDetailBean.BookDetailInfoBean bookInfo;

        if (pageData.getIndex() == 0) {
            reportReadChapterEvent();

            bookInfo = ((BookDetailProvider) mReaderClient.getBookDataProvider()).getBookDetail().getBookinfo();

            BookRepository.getInstance().saveChapterReadTime(
                    bookInfo.getBook(),
                    bookInfo.getV_book(),
                    mReaderClient.getPageController().getPrevPage().getChapterId(),
                    mReaderClient.getPageController().getPrevPage().getName(),
                    bookInfo.getAuthor(),
                    bookInfo.getPenname(),
                    (int) chapterReadTime);

            chapterReadTime = 0;
            RxBus.getDefault().post(808, "");
        }
    }

    //上传当页阅读时间和其他状态
    public void uploadReadTime() {
        // Saves pending counters with the time since the last credit, capped at 40 s and only when
        // over 3 s. At exactly 3 s nothing is saved here, although updateReadTime would credit it.
        // The presenter upload runs whenever the current page has text.
        LogUtils.debug("uploadReadTimeAndExit", "uploadReadTimeAndExit start 111111");

        PageData currentPageData = mReaderClient.getPageController().getCurrentPage();
        if (currentPageData == null
                || currentPageData instanceof InterceptPageData
                || mReaderClient.getFrameProvider().isAudioReadMode()) {
            LogUtils.debug("uploadReadTimeAndExit", "uploadReadTimeAndExit start 222222");
            return;
        }
        final String pageText = PageTextUtils.getPageText(currentPageData);
        if (StringUtils.isEmpty(pageText)) {
            LogUtils.debug("uploadReadTimeAndExit", "uploadReadTimeAndExit start 33333");
            return;
        }

        LogUtils.debug("uploadReadTimeAndExit", "uploadReadTimeAndExit start 444444");

        long readTimePre = (SystemClock.elapsedRealtime() - mReadLastTime) / 1000;
        readTimePre = Math.min(readTimePre, 40);

        //保存阅读时长
        BookChapterInfo bookChapterInfo = ((BookDetailProvider) mReaderClient.getBookDataProvider()).getData();
        String bookName = bookChapterInfo != null ? bookChapterInfo.getBookName() : "";

        if (readTimePre > 3) {
            String sysDate = mSdf.format(new Date());
            BookRepository.getInstance().saveReadTimeRecord(mBookId, bookName, mReadChapterCount, mReadPageCount, mReadWordCount, (int) readTimePre, sysDate);
            mReadChapterCount = 0;
            mReadPageCount = 0;
            mReadWordCount = 0;
            mReadTime = 0;
            mReadLastTime = SystemClock.elapsedRealtime();
        }

        LogUtils.debug("uploadReadTimeAndExit", "uploadReadTimeAndExit start 5555");
        getPresenter().uploadReadTime();
    }

    /**
     * Restarts chapter timing from now so time spent away is not credited, and watches brightness
     * while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mLastChapterReadTime = SystemClock.elapsedRealtime();
        registerBrightObserver();
    }

    /**
     * Records the leave time for onRestart, saves chapter time, and stops the banner timer and the
     * brightness observer while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();

        leaveTime = System.currentTimeMillis();
        saveChapterReadTime();
        stopIntervalShowBannerAd();
        unregisterBrightObserver();
    }

    /**
     * Unregistering first clears any leftover registration. The mode URI is watched alone; the
     * brightness URI is watched together with its descendants.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null && !isRegistered) {
                ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(mBrightObserver);
                resolver.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver);
                resolver.registerContentObserver(BRIGHTNESS_URI, true, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable throwable) {
            LogUtils.error(TAG, "register mBrightObserver error! " + throwable);
        }
    }

    /**
     * 注销亮度观察者
     */
    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null && isRegistered) {
                getContentResolver().unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable throwable) {
            LogUtils.error(TAG, "unregister BrightnessObserver error! " + throwable);
        }
    }


    /**
     * The layout is paused before super.onDestroy. The client is then destroyed and set to null,
     * so nothing may use mReaderClient after this point. The receiver, the ads and the comment
     * dialog listener are released last.
     */
    @Override
    protected void onDestroy() {
        if (mReaderViewLayout != null) {
            mReaderViewLayout.onReaderPause();
        }
        super.onDestroy();
        RxBus.getDefault().post(808, "");
        mReaderClient.destroy();
        mReaderClient = null;
        PayManager.getInstance().release();
        if (mBroadcastReceiver != null) {
            mBroadcastReceiver.unregisterReceiver();
        }

        destroyAd();

        if (mReadParagraphCommentDialogFragment != null) {
            mReadParagraphCommentDialogFragment.setOnDialogCommentListener(null);
            mReadParagraphCommentDialogFragment = null;
        }

    }

    /**
     * Resets the pager and goes back into immersive mode each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mReaderViewLayout != null) {
            mReaderViewLayout.resetPager();
        }
        hideSystemBar();
    }

    /**
     * Turns the page when the layout has that enabled, and saves progress so that leaving by any
     * route keeps the position.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mReaderViewLayout != null) {
            mReaderViewLayout.turnPageIfEnabled();
        }
        //离开时保存一次阅读进度
        saveReadProgress();
    }

    /**
     * Compares the seconds spent away with the bottom ad interval: 45 s away with an interval of
     * 30 loads a banner now, while 20 s away only restarts the timer. Nothing happens before
     * bottom-ad data exists.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mBottomAdBean != null) {
            long currentTime = System.currentTimeMillis();
            long intervalTime = (currentTime - leaveTime) / 1000;
            if (intervalTime > mBottomAdBean.getIntervalTime()) {
                showBottomBannerAdIfNeeded();
            } else {
                startIntervalShowBannerAd();
            }

        }

    }

    @Override
    protected String getPageName() {
        return "阅读";
    }
}
