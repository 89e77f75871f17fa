/*
 * Shows a dialog that lets the user get more listening time, either by watching a reward video or
 * by going to the membership page. A tap on the video button sets isLoadAd, shows the spinner and
 * asks the presenter for a list of video ads. The presenter answers through bindVideoAd, which
 * hands the list to fetchRewardVideoAdAndShow. That method picks the entry at mAdIndex, takes the
 * ad object from a per-key cache or builds it with a listener, then calls loadAd. The listener
 * shows the ad once it loads, records the reward, retries the next entry on error, and on close
 * dismisses the dialog and posts event 807 with enterType.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import app.contract.ReadPageView;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadBottomAdBean;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReaderPresenter2;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import app.session.AppConfigManager;
import app.session.UserSession;
import app.ui.util.ViewUtils;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IRewardVideoAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own presenter's ReadPageView so the presenter can call back into it; only
 * bindVideoAd does anything, and the other callbacks are left empty. The four view fields are
 * filled in by ExtendListenTimeDialog_ViewBinding.
 */
public class ExtendListenTimeDialog extends BaseMvpDialogFragment<ReadPageView, ReaderPresenter2> implements ReadPageView {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.watch_video)
    TextView watchVideo;
    @BindView(R.id.openMember)
    TextView openMember;
    @BindView(R.id.loadingView)
    QMUILoadingView loadingView;

    private String enterType;
    /**
     * Each ad object is built only on a cache miss, so its listener is attached once per key, and
     * later taps reuse the same object and the same listener.
     */
    private ConcurrentHashMap<String, IRewardVideoAd> mVideoAdConcurrentHashMap; //缓存激励视频广告
    private int mMaxListenBookRewardCount = 3;
    /**
     * A run of failures starting from 3 gives one first load plus three retries, which is four
     * attempts in total; onError counts it down, and only onAdShow sets it back to 3.
     */
    private int retryTime = 3;
    /**
     * Index into the ad list. onError moves it forward and fetchRewardVideoAdAndShow wraps it to 0
     * once it passes the end. With two entries, index 0 fails and becomes 1, then 1 fails and
     * becomes 2, which wraps to 0.
     */
    private int mAdIndex = 0;
    /**
     * The listener callbacks read this field when they run, so tracking always reports the bean
     * chosen most recently.
     */
    private AdBean rewardVideoAdBean;
    /**
     * True from the tap until the ad shows or retries run out; while set, taps on the
     * watch-video button are ignored.
     */
    private boolean isLoadAd;

    private List<AdBean> mListenAdBeans;

    private boolean isPlayingAudio = false;
    private List<AdBean> adBeanList;

    /**
     * enterType is stored in the arguments Bundle, so it is still there if the fragment is
     * recreated; initContentView reads it back and onAdClose sends it with event 807.
     */
    public static ExtendListenTimeDialog newInstance(String enterType) {
        ExtendListenTimeDialog extendListenTimeDialog = new ExtendListenTimeDialog();
        Bundle args = new Bundle();
        args.putString("enterType", enterType);
        extendListenTimeDialog.setArguments(args);
        return extendListenTimeDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_layout_extend_listen_time_dialog;
    }

    @Override
    protected void initContentView(View view) {
        if (getArguments() != null) {
            enterType = getArguments().getString("enterType");
        }

        mVideoAdConcurrentHashMap = new ConcurrentHashMap<>();

        ivCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The isLoadAd guard stops repeated taps from starting overlapping presenter requests
        // while one is already loading or showing.
        watchVideo.setOnClickListener(v -> {
            if (isLoadAd) {
                return;
            }
            isLoadAd = true;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            getPresenter().loadVideoAdList();
        });
        // A user who is not logged in only gets the one-click login, and the dialog stays open. A
        // logged-in user posts event 806, logs a MobclickAgent event, opens MemberActivity with
        // its page_from and extra_params extras, and the dialog is dismissed.
        openMember.setOnClickListener(v -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            RxBus.getInstance().post(806, "");
            Map<String, String> map = new HashMap<>();
            map.put("site_id", "我的");
            MobclickAgent.onEvent(getContext(), "chick_vip_button", map);
            Intent intent = new Intent(getContext(), MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
            intent.putExtra("extra_params", "from=read-vip");
            // The intent is already built when this check runs, so a null context returns early,
            // and the dialog is not dismissed.
            if (getContext() == null) return;
            ActivityNavigator.startActivity(getContext(), intent);

            dismiss();
        });
    }

    @NonNull
    @NotNull
    @Override
    public ReaderPresenter2 createPresenter() {
        return new ReaderPresenter2(getContext());
    }

    @Override
    public void bindBookDetail(BookDetailBean bookDetail) {

    }

    @Override
    public void receiveMemeberSuccess() {

    }

    @Override
    public void bindBookUser(BookUserBean bookUser) {

    }

    @Override
    public void uploadReadTimeSuccess(ReadTaskDetailBean readTaskDetail) {

    }

    @Override
    public void uploadReadTimeFailed(Throwable t) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        getDialog().setCanceledOnTouchOutside(false);

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        lp.width = screenWidth - ScreenUtils.dpToPx(10) * 2;
        lp.height = (int) (lp.width * 0.8) + ScreenUtils.dpToPx(100);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Called from bindVideoAd for the first try and from onError for retries. If the ad is already
     * cached, the listener is not attached again, so retries work on the list captured when that
     * ad object was first created.
     */
    private void fetchRewardVideoAdAndShow(final List<AdBean> data) {
        LogUtils.error("InteractionAD", "startload  " + isLoadAd);
        // A null or empty list requests nothing, and it clears the busy flag and spinner so the
        // button works again.
        if (data == null || data.isEmpty()) {
            isLoadAd = false;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            return;
        }

        if (mAdIndex >= data.size()) {
            mAdIndex = 0;
        }
        rewardVideoAdBean = data.get(mAdIndex);

        // The bean's platform and id are set to fixed values before they are read back, so every
        // list entry gives the same cache key and the same AdParams.
        rewardVideoAdBean.setAdPlatform("mediation");
        rewardVideoAdBean.setAdId("102680586");

        final String adPlatform = rewardVideoAdBean.getAdPlatform();
        final String adId = rewardVideoAdBean.getAdId();
        // 以平台和广告位拼接作为缓存键
        String adKey = adPlatform + adId;
        IRewardVideoAd rewardVideoAd = mVideoAdConcurrentHashMap.get(adKey);
        if (rewardVideoAd == null) {
            // AdPlatform.valueOf throws IllegalArgumentException if the platform string does not
            // match a constant name exactly.
            AdParams adParams = new AdParams.Builder()
                    .setActivity(ViewUtils.getActivity(getContext()))
                    .setAdType(AdType.reward)//激励视频的广告位
                    .setAdId(adId)
                    .setAdPlatform(AdPlatform.valueOf(adPlatform))
                    .setCount(1)
                    .build();
            rewardVideoAd = (IRewardVideoAd) AdManagerEngine.INSTANCE.getAd(adParams);
            mVideoAdConcurrentHashMap.put(adKey, rewardVideoAd);
            // A local copy that the anonymous listener can capture so that onAdLoad can call
            // showAd on this same ad.
            IRewardVideoAd loadRewardVideoAd = rewardVideoAd;
            rewardVideoAd.setAdInteractionListener(new IRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClose() {
                    LogUtils.error("InteractionAD", "onAdClose ");
                    dismissAllowingStateLoss();
                    if (AppConfigManager.getInstance().getRewardListenBookTime() > 0) {
                        RxBus.getInstance().post(807, enterType);
                    }
                }

                @Override
                public void onRewardArrived() {
                    // This stores the granted time in AppConfigManager, which onAdClose reads
                    // afterwards.
                    LogUtils.error("InteractionAD", "onRewardArrived ");
                    AppConfigManager.getInstance().updateRewardListenTime();
                }

                @Override
                public void onVideoComplete() {
                    LogUtils.error("InteractionAD", "onVideoComplete ");
                }

                @Override
                public void onAdClicked(@NonNull @NotNull String ecpmLevel, @Nullable @org.jetbrains.annotations.Nullable String mediationAdId, @Nullable @org.jetbrains.annotations.Nullable String mediationAdName) {
                    SensorsUtils.trackAdClick(rewardVideoAdBean, "阅读页AI听书解锁激励视频广告");
                }

                @Override
                public void onAdShow(@Nullable @org.jetbrains.annotations.Nullable String ecpmLevel, @Nullable @org.jetbrains.annotations.Nullable String mediationAdId, @Nullable @org.jetbrains.annotations.Nullable String mediationAdName) {
                    SensorsUtils.trackAdShow(rewardVideoAdBean, "阅读页AI听书解锁激励视频广告");
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    RxBus.getInstance().post(806, "");
                    retryTime = 3;
                    isLoadAd = false;

                }

                @Override
                public void onError(AdError adError) {
                    LogUtils.error("InteractionAD", "adError " + adError.getErrorMessage());

                    mAdIndex++;
                    if (retryTime > 0 && (getActivity() != null && !getActivity().isFinishing())) {
                        retryTime--;
                        fetchRewardVideoAdAndShow(data);
                    } else {
                        isLoadAd = false;
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        LogUtils.error("InteractionAD", "onError:retry_timeout ");
                    }
                }

                @Override
                public void onAdLoad() {
                    SensorsUtils.trackAdLoad(rewardVideoAdBean, "阅读页AI听书解锁激励视频广告");

                    LogUtils.error("InteractionAD", "onAdLoad ");
                    loadRewardVideoAd.showAd(ViewUtils.getActivity(getContext()));

                }
            });

        }
        // This is set again here because retries reach this point from onError, not from the
        // button handler.
        isLoadAd = true;
        SensorsUtils.trackAdRequest(rewardVideoAdBean, "阅读页AI听书解锁激励视频广告");

        rewardVideoAd.loadAd();
        mVideoAdConcurrentHashMap.put(adKey, rewardVideoAd);
    }

    @Override
    public void finishChapter() {

    }

    @Override
    public void bindReadPageAd(Map<String, Object> ads) {

    }

    @Override
    public void showReadBottomAd(Map<String, Object> ads) {

    }

    @Override
    public void finishChapterComment(List<Long> commentIds) {
    }

    @Override
    public void onWatchVideosClick() {

    }

    @Override
    public void finishChapterCommentCount(Long total) {

    }

    @Override
    public void showReadBottomAdV2(ReadBottomAdBean readBottomAdBean) {

    }

    @Override
    public void showReadProgress(ReadProgressBean readProgressBean) {

    }

    @Override
    public void showCategory(List<ChapterListBean> chapterList) {

    }

    @Override
    public void isShowReadBox(boolean isShow) {

    }

    @Override
    public void bindVideoAd(List<AdBean> data) {
        this.adBeanList = data;
        fetchRewardVideoAdAndShow(data);
    }

    @Override
    public void errorChapter() {

    }

    @Override
    public void collectBookSuccess() {

    }

    @Override
    public void onDownloadTtsSuccess() {

    }

    @Override
    public void onOpenVIPClick(String errorMsg) {

    }
}
