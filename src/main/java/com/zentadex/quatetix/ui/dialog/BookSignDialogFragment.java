/*
 * Shows a dialog with sign-in results (active value, continuous sign days and sign rank) taken
 * from a BookSignBean, and for non-members it also fills ad_container with one feed ad when the ad
 * config allows ads. The ad path runs from initContentView through the presenter's loadAds and the
 * getAdSuccess callback into showAd. showAd takes the next AdBean from the presenter, builds or
 * looks up an IFeedAd and calls loadAd; mFeedAdListener then adds the ad view or, on error,
 * retries showAd. An RxBus event with code 3 hides the container. onDestroyView destroys the ad
 * and clears the weak listener reference, after which showAd no longer starts any load.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.AdView;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.AdPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IFeedAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.session.AppConfigManager;
import app.session.UserSession;

public class BookSignDialogFragment extends BaseMvpDialogFragment<AdView, AdPresenter> implements AdView {


    @BindView(R.id.ad_container)
    FrameLayout ad_container;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_sign_rank)
    TextView tv_sign_rank;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Retries left after ad errors; decremented only in onError, so at most five extra showAd
     * attempts follow the first one.
     */
    private int retryTime = 5;
    /**
     * Ad currently shown or loading; showAd destroys it before replacing it, and onDestroyView
     * destroys it and sets it to null.
     */
    IFeedAd feedAd;
    /**
     * Looked up by ad platform string joined to ad id; for example platform "P" and id "42" give
     * the key "P42".
     */
    private Map<String, IFeedAd> mBookshelfADBeanMap = new HashMap<>();
    /**
     * The field keeps a strong reference to this listener, so the WeakReference below stays filled
     * while the fragment lives and is emptied only by its explicit clear().
     */
    private final IFeedAd.IFeedAdInteractionListener mFeedAdListener = new IFeedAd.IFeedAdInteractionListener() {
        @Override
        public void onWatchVideoClick() {

        }

        @Override
        public void onOpenVipClick() {
            showOpenMember();
        }

        @Override
        public void onReportClick() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onRemove(int position) {
            // Clears and hides the container whatever position is reported.
            ad_container.removeAllViews();
            ad_container.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoad() {
            // A load callback can arrive after onDestroyView has set feedAd to null; nothing is
            // shown then.
            if (feedAd == null) {
                return;
            }
            SensorsUtils.trackAdReturn(mAdBean, "签到成功弹窗广告");
            try {
                ad_container.setVisibility(View.VISIBLE);
                ad_container.removeAllViews();
                // Only the first ad view is shown, matching setCount(1); an empty list makes
                // get(0) throw, and the catch below absorbs it.
                ad_container.addView(feedAd.adViews().get(0));
                ViewUtils.setRoundCorner(ad_container, ScreenUtils.dpToPx(5));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(AdError error) {
            // Each error uses up one retry and calls showAd, which asks the presenter for its next
            // AdBean, so a failing ad is followed by the next one the presenter returns; after
            // five errors, later errors are ignored.
            if (retryTime > 0) {
                retryTime--;
                showAd();
            }
        }

        @Nullable
        @Override
        public View customAdView(@NonNull Object adView) {
            return null;
        }

        @Override
        public void onAdClicked(@NonNull String sceneId, @Nullable String sid, @Nullable String extra) {
            SensorsUtils.trackAdClick(mAdBean, "签到成功弹窗广告");
        }

        @Override
        public void onAdShow(@Nullable String sceneId, @Nullable String sid, @Nullable String extra) {
            SensorsUtils.trackAdExposure(mAdBean, "签到成功弹窗广告");

        }
    };
    /**
     * showAd checks this reference before attaching the listener and before loading; onDestroyView
     * clears it and sets it to null to stop further loads.
     */
    WeakReference<IFeedAd.IFeedAdInteractionListener> mIFeedAdInteractionListener = new WeakReference<>(mFeedAdListener);
    private AdBean mAdBean;

    private void showAd() {
        // A null bean means there is nothing to show; this also ends a retry chain started in
        // onError.
        mAdBean = getPresenter().nextAd(); //有广告就上报广告监测事件
        if (mAdBean == null) {
            return;
        }
        String adPlatform = mAdBean.getAdPlatform();
        String adId = mAdBean.getAdId();
        String key = adPlatform + adId;
        // The previous ad is destroyed before the field is replaced so it is released.
        if (feedAd != null) {
            feedAd.destroy();
        }
        feedAd = mBookshelfADBeanMap.get(key);
        if (feedAd == null) {
            // Ad image width is the screen width minus 40dp on each side; if the screen is 1080px
            // and dpToPx(40) gives 120, the width is 1080 - 240 = 840px.
            int bannerAdWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40) * 2;
            AdParams mFullscreenVideoParams = new AdParams.Builder()
                    .setActivity(getActivity())
                    .setAdType(AdType.feed)
                    .setAdId(adId)
                    .setAdPlatform(AdPlatform.valueOf(adPlatform))
                    .setTemplate(false)
                    .setImageWith(bannerAdWidth)
                    .setCount(1)
                    .build();
            feedAd = (IFeedAd) AdManagerEngine.INSTANCE.getAd(mFullscreenVideoParams);

            // The listener is attached only when a new ad is built here, not when one comes from
            // the map.
            if (mIFeedAdInteractionListener != null && mIFeedAdInteractionListener.get() != null) {
                feedAd.setAdInteractionListener(mIFeedAdInteractionListener.get());
            }
        }
        // Tracking and loading happen only while the listener reference is still set; after
        // onDestroyView neither runs.
        if (mIFeedAdInteractionListener != null && mIFeedAdInteractionListener.get() != null) {
            SensorsUtils.trackAdRequest(mAdBean, "签到成功弹窗广告");
            feedAd.loadAd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_sign;
    }

    /**
     * Set only by the one-argument constructor. A fragment the system recreates uses the
     * no-argument constructor, so this stays null.
     */
    private BookSignBean mBookSignBean;

    public BookSignDialogFragment() {
    }

    public BookSignDialogFragment(BookSignBean signBean) {
        this.mBookSignBean = signBean;
    }

    /**
     * Presenter callback after loadAds succeeds; it starts the first showAd.
     */
    @Override
    public void getAdSuccess() {
        showAd();
    }

    @Override
    public void initContentView(View view) {
        // Without a bean nothing is bound, no ad is requested and the close button gets no
        // listener.
        if (mBookSignBean == null) {
            return;
        }
        tv_active.setText(getString(R.string.string_active, mBookSignBean.getActive_value()));
        tv_sign.setText(getString(R.string.continue_sign, mBookSignBean.getContinuous()));
        tv_sign_rank.setText(getString(R.string.string_sign_rank, mBookSignBean.getSort()));

        // Bus events with code 3 hide the ad on the main thread; the subscription is handed to
        // addDisposable.
        refreshChapterDisposable = RxBus.getDefault().toObservable(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    ad_container.setVisibility(View.GONE);
                });
        addDisposable(refreshChapterDisposable);

        // Ads are requested only for non-members and only when the app's ad config enables them.
        if (!UserSession.getInstance().isMember() && AppConfigManager.getInstance().getAdConfig().getShowAd()) {
            getPresenter().loadAds();
        }

        iv_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("BookSignDialogFragment Destroy");
    }

    @Override
    public void onDestroyView() {
        LogUtils.debug("BookSignDialogFragment onDestroyView");
        // The ad is destroyed and ad_container emptied before super.onDestroyView, while the bound
        // view fields are still in use here.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        ad_container.removeAllViews();

        // Clearing and nulling the reference makes any later showAd, such as a retry from a late
        // onError, skip attaching the listener and loading.
        if (mIFeedAdInteractionListener != null) {
            mIFeedAdInteractionListener.clear();
        }
        mIFeedAdInteractionListener = null;
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();

        // The window gets a transparent background so only the layout's own shape shows; it is as
        // wide as the screen, as tall as its content, and centered.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @NonNull
    @Override
    public AdPresenter createPresenter() {
        return new AdPresenter(getContext());
    }

    /**
     * Users who are not logged in get the one-click login flow; logged-in users open
     * MemberActivity for a result, tagged with the read-vip source extras.
     */
    private void showOpenMember() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
        } else {
            Intent intent = new Intent(getActivity(), MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
            intent.putExtra("extra_params", "from=read-vip");
            ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
        }
    }

    /**
     * Subscription to RxBus code 3 made in initContentView.
     */
    Disposable refreshChapterDisposable;

}
