/*
 * Drives the home screen. It logs in a visitor and reports activation once after install, and
 * decides when to fetch and show an interstitial ad. It also checks for new versions from the
 * server and from a web page, loads dialog and unread-message data, and sends locally stored
 * reading times. Each network result arrives through an Rx subscription registered with
 * addDisposable and reaches the view through withView. The interstitial flow runs through
 * showInterstitialIfDue, fetchAdsThenShow, showInterstitialAd and the ad listener, which share
 * adList, adIndex, the interstitialAds cache and the retry fields; showInterstitialAd expects
 * adList to be loaded before it runs.
 */
package com.zentadex.quatetix.presenter;

import app.contract.HomeView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.bean.ActivationEventBean;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BaseVisitorLoginBean;
import com.zentadex.quatetix.model.bean.ChapterReadTime;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.model.bean.ReadTimeBean;
import com.zentadex.quatetix.model.bean.ReadTimeUploadBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.bean.VersionBean;
import com.zentadex.quatetix.model.IndexMainModel;
import com.zentadex.quatetix.model.LaunchModel;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.LaunchActivity;
import com.zentadex.quatetix.ui.activity.setting.AdolescentModelSettingActivity;
import com.zentadex.quatetix.utils.DailyState;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.NetworkUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import app.session.AppConfigManager;
import app.session.UserSession;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IAd;
import com.quatetix.admanger.base.IInterstitialAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainPresenter extends BasePresenter<HomeView> {
    /**
     * Reference point for the ad interval while no interstitial time is stored (stored value 0),
     * so the first interval counts from presenter creation.
     */
    private final long startTime;
    private final IndexMainModel repository;
    /**
     * Interstitial entries from the server, fetched once and reused by later showings; adIndex
     * picks the entry and wraps back to 0 past the end.
     */
    private List<AdBean> adList;
    /**
     * Created lazily in showInterstitialAd and keyed by platform name plus ad id, so each key gets
     * one ad object and one listener, reused by every later load.
     */
    private ConcurrentHashMap<String, IInterstitialAd> interstitialAds;
    private int adIndex = 0;
    private String latestVersion;
    // 重试机制相关变量
    private boolean adRetrying = false;
    /**
     * Set on the first error of a retry run; retries stop once RETRY_TIMEOUT_MS has passed since
     * this time.
     */
    private long firstErrorTime;
    private static final long RETRY_TIMEOUT_MS = 5000;

    public MainPresenter(Context context) {
        super(context);
        this.startTime = System.currentTimeMillis();
        repository = new IndexMainModel();
        // 订阅来自 RxBus 的事件
        addDisposable(RxBus.getInstance().observe(901, String.class)
                .subscribe(this::onLoginEvent, MainPresenter::ignoreEventError));
    }

    private static void ignoreEventError(Throwable __) throws Exception {
    }

    /**
     * Each String event 901 from RxBus runs the interstitial check; errors on that stream are
     * dropped by ignoreEventError.
     */
    private void onLoginEvent(String __) throws Exception {
        showInterstitialIfDue();
    }

    /**
     * 游客登录流程
     */
    public void fetchVisitorLogin() {
        // On success the auth code is stored and the view is told; on failure the app logs out and
        // the stack trace is printed.
        addDisposable(repository.createVisitor()
                .subscribe(this::postVisitorLogin, MainPresenter::handleLoginError));
    }

    private void postVisitorLogin(BaseVisitorLoginBean bean) throws Exception {
        withView(view -> notifyVisitorLogin(bean, view));
    }

    private void notifyVisitorLogin(BaseVisitorLoginBean bean, HomeView view) {
        LogUtils.error("aaa", "-------------------->");
        // The auth code is set before the view callback, so the session already holds it when
        // onVisitorNewLoginSuccess runs.
        UserSession.getInstance().setAuthCode(bean.getAuthCode());
        view.onVisitorNewLoginSuccess(bean.getUserBean());

        // The install flag is cleared before the request goes out, so activation is sent only on
        // the first visitor login after install, even if that request fails.
        if (AppConfigManager.getInstance().isInstallApp()) {
            AppConfigManager.getInstance().setInstallApp(false);
            sendActivationEvent(bean.getUserBean());
        }
    }

    private static void handleLoginError(Throwable throwable) throws Exception {
        QuateTixApplication.getInstance().logout();
        throwable.printStackTrace();
    }

    /**
     * 激活查询事件上报
     *
     * @param user 游客登录得到的用户对象
     */
    public void sendActivationEvent(UserBean user) {
        if (user == null) {
            LogUtils.logError("activationEvent: 游客登录失败");
            return;
        }
        // IMEI goes as device id and Android ID as device name; the request waits for UMConfigure
        // to deliver the OAID and is sent with an empty brand and aid "0".
        String device_id = DeviceUtils.getImei(getContext());
        String device_name = DeviceUtils.getAndroidId(getContext());
        UMConfigure.getOaid(getContext(), oaid -> activate(device_id, "", device_name, "0", user, oaid));
    }

    private void activate(String device_id, String brand, String device_name, String aid, UserBean user, String oaid) {
        // A failed activation logs the app out, the same as a failed visitor login.
        addDisposable(repository.activateEvent(device_id, oaid, brand, device_name, aid, user.getUser())
                .subscribe(this::dispatchActivation, MainPresenter::handleActivationError));
    }

    private void dispatchActivation(ActivationEventBean data) throws Exception {
        withView(view -> notifyActivationSuccess(data, view));
    }

    private void notifyActivationSuccess(ActivationEventBean data, HomeView view) {
        view.onActivationEventSuccess(data);    //激活完成后回调给视图层
    }

    private static void handleActivationError(Throwable throwable) throws Exception {
        QuateTixApplication.getInstance().logout();
        throwable.printStackTrace();
    }

    /**
     * 插屏广告流程
     */

    public void showInterstitialIfDue() {
        UserBean bean = UserSession.getInstance().getUser();
        // Members (is_member 1) never get interstitials; the following checks also stop when ads
        // or interstitials are off in the ad config, or when DailyState has a saved date.
        if (bean != null && bean.getIs_member() == 1) {
            return;
        }
        if (!AppConfigManager.getInstance().getAdConfig().getShowAd()) {
            return;
        }

        if (!AppConfigManager.getInstance().getAdConfig().isInterstitialAdShow()) {
            return;
        }
        if (DailyState.Companion.getLazyInstance().hasSavedDate()) {
            return;
        }

        // Read before any update so that onAdsLoadError can put it back if the fetch fails.
        long lastShowTime = AppConfigManager.getInstance().getLastInterstitialTime();
        // Example: with a 60000 ms interval and no stored time, a call 30000 ms after presenter
        // creation gives 30000 < 60000 and stops; a stored time 90000 ms back lets it through.
        long currentTime = System.currentTimeMillis();
        // 首次展示时直接请求广告
        if (!AppConfigManager.getInstance().isReady()) {
            // First call while not ready: the interval and LaunchActivity checks are skipped, the
            // time is recorded, the ads are fetched, and only then is ready set.
            AppConfigManager.getInstance().setLastInterstitialTime(currentTime);
            fetchAdsThenShow(lastShowTime);
            AppConfigManager.getInstance().setReady(true);
            return;
        }
        // 未到展示间隔则不展示
        if (currentTime - (lastShowTime == 0 ? startTime : lastShowTime) < AppConfigManager.getInstance().getInterstitialIntervalMillis()) {
            return;
        }
        // Skips the ad when the activity that finished most recently is LaunchActivity.
        if (LaunchActivity.class.getSimpleName().equals(ActivityStack.getFinishedActivityName())) {
            return;
        }
        // The time is recorded before the fetch; a failed fetch restores the old value.
        AppConfigManager.getInstance().setLastInterstitialTime(currentTime);
        fetchAdsThenShow(lastShowTime);
    }

    private void fetchAdsThenShow(long lastShowTime) {
        // A cached non-empty list skips the request; otherwise the list is loaded and stored
        // before the first show.
        if (adList != null && !adList.isEmpty()) {
            showInterstitialAd();
            return;
        }
        addDisposable(repository.getInteractionAds()
                .subscribe(this::onAdsLoaded, throwable -> onAdsLoadError(lastShowTime, throwable)));
    }

    private void onAdsLoaded(List<AdBean> adBeans) throws Exception {
        adList = adBeans;
        showInterstitialAd();
    }

    private static void onAdsLoadError(long lastShowTime, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Restoring the previous show time keeps a failed fetch from starting a new interval.
        AppConfigManager.getInstance().setLastInterstitialTime(lastShowTime);
    }

    public void showInterstitialAd() {
        if (interstitialAds == null) {
            interstitialAds = new ConcurrentHashMap<>();
        }

        // Wraps the rotating index, e.g. with 3 ads an adIndex of 3 after retries goes back to 0.
        if (adIndex > adList.size() - 1) {
            adIndex = 0;
        }
        AdBean adBean = adList.get(adIndex);
        // 读取当前广告平台和广告ID，实际使用固定的聚合平台和广告位
        if (adBean != null) {
            adBean.getAdPlatform();
        }
        if (adBean != null) {
            adBean.getAdId();
        }
        // 生成广告唯一标识
        String adKey = AdPlatform.mediation.name() + "YOUR_INTERSTITIAL_AD_ID";
        // The key is always the mediation platform name plus a fixed ad id, so every call shares
        // one cached ad and one listener.
        LogUtils.error("TAG", "showInteractionAd: " + adKey);
        // 检查广告是否已缓存
        IInterstitialAd iAd = interstitialAds.get(adKey);

        if (iAd == null) {
            // One interstitial on the mediation platform with the fixed ad id, image height equal
            // to the screen width, and the context cast to Activity.
            AdParams params = new AdParams.Builder().setActivity((Activity) getContext())
                    .setAdType(AdType.interstitial).setAdId("YOUR_INTERSTITIAL_AD_ID")
                    .setAdPlatform(AdPlatform.valueOf(AdPlatform.mediation.name()))
                    .setImageHeight(ScreenUtils.getScreenWidth())
                    .setCount(1).build();
            iAd = (IInterstitialAd) AdManagerEngine.INSTANCE.getAd(params);
            // Lets the listener pass this same instance to scheduleAdShow.
            IInterstitialAd finalAd = iAd;
            // The listener captures the adBean chosen on the call that created the ad, so its
            // tracking events report that entry.
            iAd.setAdInteractionListener(new IAd.AdInteractionListener() {
                @Override
                public void onAdShow(@Nullable String adId, @Nullable String adPlatform, @Nullable String adName) {
                    SensorsUtils.trackAdExposure(adBean, "插屏广告");
                    // 广告展示回调
                    LogUtils.error("TAG", "onAdShow: ");
                    //开启成功时,把重试机制重置一下
                    adRetrying = false;
                    // Rotation restarts from the first entry after a successful show.
                    adIndex = 0;
                }

                @Override
                public void onAdClose() {
                    // 广告关闭回调
                }

                @Override
                public void onAdClicked(@NonNull String adPlatform, @Nullable String adId, @Nullable String adName) {
                    SensorsUtils.trackAdClick(adBean, "插屏广告");
                    // 广告点击回调
                }

                @Override
                public void onError(@Nullable AdError error) {
                    // 记录第一次错误的时间
                    if (!adRetrying) {
                        // Only the first error of a run sets the start time; later errors in the
                        // same run keep it.
                        firstErrorTime = System.currentTimeMillis();
                    }

                    // 检查 Activity 状态和重试条件
                    if (getContext() != null && !((Activity) getContext()).isFinishing()
                            && System.currentTimeMillis() - firstErrorTime < RETRY_TIMEOUT_MS) {
                        // Example: a first error at t=0 opens the window; an error at 4000 ms
                        // retries with the next index, and one at 5200 ms stops and clears
                        // adRetrying. Retries also stop when the context is null or its Activity
                        // is finishing.
                        adRetrying = true;
                        adIndex++;
                        // 递归调用进行重试
                        showInterstitialAd();
                    } else {
                        // 无法继续重试时记录日志
                        LogUtils.error("InteractionAD", "onError:" + "retry_timeout ");
                        adRetrying = false;
                    }

                }

                @Override
                public void onAdLoad() {
                    LogUtils.debug("launchMainActivity", "onAdLoad");
                    System.out.println("indexMain onAdLoad");
                    // The load callback does not show the ad itself; scheduleAdShow waits one
                    // second first.
                    SensorsUtils.trackAdReturn(adBean, "插屏广告");
                    // 广告加载回调
                    MainPresenter.this.scheduleAdShow(finalAd);
                }
            });
            interstitialAds.put(adKey, iAd);
        }
        // Each call, whether the ad is new or cached, tracks a request and calls loadAd; the ad is
        // shown later through onAdLoad.
        SensorsUtils.trackAdRequest(adBean, "插屏广告");
        iAd.loadAd();
    }

    /**
     * 广告加载完成后延迟展示
     */
    private void scheduleAdShow(IInterstitialAd ad) {
        // Emits once after one second on the Android main thread, then shows the ad on the current
        // top activity; timer errors are dropped.
        addDisposable(Observable.timer(1, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> showInterstitial(ad, tick), MainPresenter::onTimerError));
    }

    private static void showInterstitial(IInterstitialAd ad, Long tick) throws Exception {
        if (ad == null) {
            return;
        }
        ad.showAd(ActivityStack.getTopActivity());
    }

    private static void onTimerError(Throwable __) throws Exception {
    }

    /**
     * 获取应用弹窗数据并交给视图展示
     */
    public void fetchAppDialog() {
        // Errors are ignored, so a failed request shows no dialog.
        addDisposable(repository.getAppDialog()
                .subscribe(this::dispatchDialog, MainPresenter::ignoreDialogError));
    }

    private void dispatchDialog(Object data) throws Exception {
        withView(view -> showDialogView(data, view));
    }

    private static void showDialogView(Object data, HomeView view) {
        view.showAppDialog(data);
    }

    private static void ignoreDialogError(Throwable __) throws Exception {
    }

    /**
     * 按官方消息时间阈值判断是否显示未读消息
     */
    public void fetchUnreadThreshold() {
        // Errors are ignored and the unread indicator stays as it was.
        addDisposable(repository.getMessageTime()
                .subscribe(this::dispatchUnreadThreshold, MainPresenter::ignoreThresholdError));
    }

    private void dispatchUnreadThreshold(Long unreadCount) throws Exception {
        withView(view -> notifyUnreadByThreshold(unreadCount, view));
    }

    private void notifyUnreadByThreshold(Long unreadCount, HomeView view) {
        double messageTime = AppConfigManager.getInstance().getOfficialMessageTime();
        // Example: a threshold of 100 and a value of 150 show the indicator; a threshold of 0 or
        // less never does.
        if (messageTime > 0 && unreadCount > 0 && unreadCount > messageTime) {
            view.showUnreadMessage();
        }
    }

    private static void ignoreThresholdError(Throwable __) throws Exception {
    }

    /**
     * 更新未读消息状态
     */

    public void fetchUnreadCount() {
        // Nothing is requested while logged out.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(repository.getUnreadMessageCount(UserSession.getInstance().getAuthCode())
                .subscribe(this::dispatchUnreadCount, MainPresenter::onUnreadCountError));
    }

    private void dispatchUnreadCount(Long count) throws Exception {
        withView(view -> showUnreadIfPositive(count, view));
    }

    private static void showUnreadIfPositive(Long count, HomeView view) {
        // Only a positive count shows the indicator; zero leaves the view unchanged.
        if (count > 0) {
            view.showUnreadMessage();
        }
    }

    private static void onUnreadCountError(Throwable __) throws Exception {
    }

    /**
     * 版本更新
     */
    public void fetchVersion() {
        // Errors are ignored, so the view gets no version info on failure.
        addDisposable(repository.getVersion()
                .subscribe(this::dispatchVersion, MainPresenter::onVersionError));
    }

    private static void onVersionError(Throwable __) throws Exception {
    }

    private void dispatchVersion(VersionBean result) throws Exception {
        withView(view -> showVersionView(result, view));
    }

    private static void showVersionView(VersionBean result, HomeView view) {
        view.showVersionInfo(result);
    }

    /**
     * 从指定页面解析最新版本号，高于当前版本时通知视图
     */

    public void checkNewVersion(final String versionName, final String url) {
        // Captures the run of digits and dots after softwareVersion and any non-word characters,
        // e.g. "softwareVersion": "2.3.1" yields 2.3.1.
        final String pattern = "\"softwareVersion\"\\W*([\\d\\.]+)";
        // no-store keeps the page out of caches, so each check reads it fresh.
        CacheControl cacheControl = new CacheControl.Builder().noStore().build();
        Request request = new Request.Builder().cacheControl(cacheControl).url(url).get().build();
        // Callbacks run on an OkHttp background thread, so a newer version reaches the view through
        // the main thread. Failures and non-200 responses never reach the view.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    BufferedReader bufferedReader = null;
                    try {
                        bufferedReader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                        String result = "";
                        String inputLine;
                        Pattern p = Pattern.compile(pattern);
                        Matcher m;
                        // Every line is scanned and latestVersion is a field, so the last match on
                        // the page wins, and a value from an earlier call stays if nothing
                        // matches.
                        while ((inputLine = bufferedReader.readLine()) != null) {
                            m = p.matcher(inputLine);
                            if (m.find()) {
                                LogUtils.verbose("ids", "ver.:" + m.group(1));
                                latestVersion = m.group(1);
                            }
                            result += inputLine;
                        }

                        if (latestVersion != null) { // 解析到了版本号
                            // The view is told only when StringUtils.compareVersion(latest,
                            // current) returns a positive value.
                            if (StringUtils.compareVersion(latestVersion, versionName) > 0) {
                                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> withView(view -> showNewVersion(view)));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Non-200 responses are closed here; on 200 the reader is closed in the
                    // finally block.
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            private void showNewVersion(final HomeView view) {
                // Reads the field when the main-thread task runs, not when it is scheduled.
                view.showNewGoogleVersion(latestVersion);
            }
        });
    }

    /**
     * 打开应用市场中本应用的详情页
     */
    private void openAppMarket() {
        try {
            String packageName = getContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets startActivity work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the market intent shows this toast instead.
            ToastUtils.show("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    /**
     * Stores the current splash for the next start (LaunchActivity shows the stored one).
     */
    public void refreshSplashAd() {
        // On success the splash config goes straight into AppConfigManager; errors are dropped.
        addDisposable(new LaunchModel().getSplash()
                .subscribe(AppConfigManager.getInstance()::setSplashConfig, MainPresenter::ignoreEventError));
    }

    /**
     * After reading (event 808) and at start: the stored reading times go to the server.
     */
    public void refreshBookLevel() {
        // The two steps run independently: the upload needs a network connection and a server
        // reply, while the chapter report goes to analytics and deletes its entries at once.
        uploadReadTime();
        reportChapterReadTime();
    }

    /**
     * The account is gone (event 29): teen mode, kept on the device, applies again as at start.
     */
    public void queryAdolescentLimit() {
        // Opens the teen-mode settings screen with canBack false whenever DailyState has a saved
        // date, the same check that blocks interstitials.
        if (DailyState.Companion.getLazyInstance().hasSavedDate()) {
            Intent intent = new Intent(getContext(), AdolescentModelSettingActivity.class);
            intent.putExtra("canBack", false);
            ActivityNavigator.startActivity(getContext(), intent);
        }
    }

    /**
     * 上传本地保存的阅读时长
     */

    public void uploadReadTime() {
        // When offline or with nothing stored it returns early, and the stored times stay for a
        // later call.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        List<ReadTimeBean> readTimeBeans = BookRepository.getInstance().getReadTimes();
        if (readTimeBeans == null || readTimeBeans.size() <= 0) {
            return;
        }
        List<ReadTimeUploadBean> uploadBeans = new ArrayList<>();
        // Each stored entry maps to one upload entry: book id, chapter number, date, words read
        // and seconds.
        for (ReadTimeBean readTimeBean : readTimeBeans) {
            ReadTimeUploadBean uploadBean = new ReadTimeUploadBean();
            uploadBean.setBook_id(readTimeBean.getBookId());
            uploadBean.setChapter_num(readTimeBean.getChapterNum());
            uploadBean.setDate(readTimeBean.getDate());
            uploadBean.setChapter_words(readTimeBean.getReadWords());
            uploadBean.setSeconds(readTimeBean.getSeconds());
            uploadBeans.add(uploadBean);
        }
        String json = JsonUtils.toJson(uploadBeans);
        Map<String, Object> map = new HashMap<>();
        try {
            String encode = URLEncoder.encode(json, "UTF-8");
            // crc is String.hashCode of the URL-encoded JSON, not of the raw JSON; e.g. an encoded
            // "ab" gives 97*31+98 = 3105.
            int crc = encode.hashCode();
            map.put("crc", crc);
            map.put("data_list", encode);
            LogUtils.debug("saveReadTime", "upload json: " + json);
            LogUtils.debug("saveReadTime", "upload encode: " + encode);
            LogUtils.debug("saveReadTime", "upload crc: " + crc);
            // Stored read times are cleared only after a successful reply; on error they are kept
            // for the next call.
            addDisposable(repository.uploadReadTime(map)
                    .subscribe(MainPresenter::onReadTimeSaved, MainPresenter::onReadTimeSaveError));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private static void onReadTimeSaved(ReadTaskDetailBean result) throws Exception {
        LogUtils.debug("saveReadTime", "result: " + result);
        BookRepository.getInstance().clearReadTimes();
    }

    private static void onReadTimeSaveError(Throwable throwable) throws Exception {
        LogUtils.debug("saveReadTime", "throwable: " + throwable.getMessage());
    }

    /**
     * 上报章节阅读时长
     */

    public void reportChapterReadTime() {
        List<ChapterReadTime> readTimes = BookRepository.getInstance().getChapterReadTimes();
        if (!readTimes.isEmpty()) {
            List<ChapterReadTime> readTimeList = new ArrayList<>();
            for (ChapterReadTime bean : readTimes) {
                // Only entries with read_time of at least 36 are reported and deleted, and shorter
                // ones stay stored; e.g. entries of 20 and 40 send only the 40.
                if (bean.getRead_time() >= 36) {
                    readTimeList.add(bean);
                }
            }
            if (!readTimeList.isEmpty()) {
                // The kept entries go as fastjson JSON in the "data" property of a NovelRead
                // analytics event.
                String json = com.alibaba.fastjson.JSON.toJSONString(readTimeList);
                PropertyBuilder builder = PropertyBuilder.newInstance()
                        .append("data", json);
                SensorsUtils.trackEvent("NovelRead", builder);
                // Deletes only the reported entries, so none is sent twice.
                BookRepository.getInstance().deleteChapterReadTimes(readTimeList);
            }
        }
    }

    @Override
    protected void disposeAll() {
        super.disposeAll();
    }
}
