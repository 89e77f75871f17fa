/*
 * A centered dialog offering three ways to make up a missed check-in for a book: a make-up card,
 * coins, or a rewarded video. onStart asks the presenter for the check-in summary and the ad list.
 * showRetroactiveSignInfo then shows the missed count, stores the card count, and relabels the
 * coin button when there are no cards but some missed days. The coin button picks the card or coin
 * request from that stored count. The video path loads an ad from the presenter's list, retries on
 * errors, and sends the reward check-in once the reward arrives. Success comes back through the
 * presenter to retroactiveSignSuccess and on to an optional listener.
 */
package com.zentadex.quatetix.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookRetroactiveSignInfoBean;
import com.zentadex.quatetix.presenter.RetroactiveSignPresenter2;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IRewardVideoAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;

import java.util.concurrent.ConcurrentHashMap;

import app.contract.RetroactiveSignView2;

public class SupplementarySignDialog extends BaseMvpDialogFragment<RetroactiveSignView2, RetroactiveSignPresenter2> implements RetroactiveSignView2 {

  private final String TAG = getClass().getSimpleName();
  @BindView(R.id.tv_supplementary)
  TextView tv_supplementary;
  @BindView(R.id.tv_coin_supplementary_sign)
  TextView tv_coin_supplementary_sign;
  @BindView(R.id.iv_close)
  ImageView iv_close;
  @BindView(R.id.spin_kit)
  SpinKitView spin_kit;

  /**
   * Card count parsed from the last loaded info; it is 0 until then, so a tap before loading takes
   * the non-card path.
   */
  int mSignCount;
  String bookId;

  @BindView(R.id.tv_supplementary_card_count)
  TextView tv_supplementary_card_count;
  /**
   * Ads cached by platform plus ad id, so each one is created and given its listener once, then
   * reused on later loads.
   */
  private ConcurrentHashMap<String, IRewardVideoAd> mVideoAdConcurrentHashMap;

  private RetroactiveSignListener listener;
  /**
   * Reset to 5 on each video tap; each error with retries left fetches again, so one tap makes at
   * most 6 load attempts.
   */
  public int retryTime = 5;//广告加载失败的最大重试次数

  public static SupplementarySignDialog newInstance(String bookId) {
    SupplementarySignDialog dialog = new SupplementarySignDialog();
    Bundle args = new Bundle();
    args.putString("book", bookId);
    dialog.setArguments(args);
    return dialog;
  }

  public void fetchRewardVideoAdAndShow() {
    // nextAd decides which ad to try; when it returns null, nothing is loaded.
    final AdBean adBean = getPresenter().nextAd();
    if (adBean == null) {
      return;
    }

    spin_kit.setVisibility(View.VISIBLE);
    String adPlatForm = adBean.getAdPlatform();
    String adId = adBean.getAdId();
    // The key is the two strings joined, for example platform "A" and id "1" give "A1".
    String key = adPlatForm + adId;
    if (mVideoAdConcurrentHashMap == null) {
      mVideoAdConcurrentHashMap = new ConcurrentHashMap<>();
    }

    IRewardVideoAd iRewardVideoAd = mVideoAdConcurrentHashMap.get(key);
    if (iRewardVideoAd == null) {
      // AdPlatform.valueOf throws if the platform string matches no enum constant.
      AdParams adParams = new AdParams.Builder()
              .setActivity(getActivity())
              .setAdType(AdType.reward)
              .setAdId(adId)
              .setAdPlatform(AdPlatform.valueOf(adPlatForm))
              .setCount(1)
              .build();
      iRewardVideoAd = (IRewardVideoAd) AdManagerEngine.INSTANCE.getAd(adParams);
      mVideoAdConcurrentHashMap.put(key, iRewardVideoAd);
      // This final copy lets onAdLoad call showAd on this same ad.
      final IRewardVideoAd rewardAd = iRewardVideoAd;
      iRewardVideoAd.setAdInteractionListener(new IRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onRewardArrived() {
          // The reward grants the check-in through the third request variant; its result comes
          // back through retroactiveSignSuccess.
          getPresenter().retroactiveSignThird(bookId);
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onAdShow(@Nullable String platform, @Nullable String adId, @Nullable String message) {
          SensorsUtils.trackAdExposure(adBean, "补签激励视频广告");
          if (spin_kit != null) {
            spin_kit.setVisibility(View.GONE);
          }
        }

        @Override
        public void onAdClicked(@NonNull String platform, @Nullable String adId, @Nullable String message) {
          SensorsUtils.trackAdClick(adBean, "补签激励视频广告");
        }

        @Override
        public void onAdLoad() {
          SensorsUtils.trackAdReturn(adBean, "补签激励视频广告");
          // If the dialog is hidden, the ad that just loaded is not shown.
          if (isHidden()) {
            return;
          }

          rewardAd.showAd(getActivity());
        }

        @Override
        public void onError(AdError adError) {
          // Each failure uses one retry and fetches again, asking nextAd for the ad to use next.
          if (retryTime > 0) {
            retryTime--;
            fetchRewardVideoAdAndShow();
          } else {
            spin_kit.setVisibility(View.GONE);
            ToastUtils.show(adError.getErrorMessage());
          }
        }

        @Override
        public void onAdClose() {

        }
      });
    }

    SensorsUtils.trackAdRequest(adBean, "补签激励视频广告");
    // Cached ads are loaded again here too; showing happens in onAdLoad, not here.
    iRewardVideoAd.loadAd();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_supplementary_sign_tip_layout;
  }

  @Override
  protected void initContentView(View view) {
    bookId = getArguments().getString("book");
  }

  @Override
  protected void initData() {
    super.initData();
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    // A fully transparent background, so only the layout's own drawing shows.
    window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = ScreenUtils.getScreenWidth();
    wl.gravity = Gravity.CENTER;//居中显示
    window.setAttributes(wl);
    // Both loads run on every onStart, so returning to the dialog refreshes the info and the ad
    // list.
    getPresenter().loadRetroactiveSignInfo(bookId);// 加载补签
    getPresenter().loadAdList();
  }

  @OnClick({R.id.iv_close, R.id.watch_video_root, R.id.tv_coin_supplementary_sign})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.iv_close:
        dismiss();
        break;
      case R.id.tv_coin_supplementary_sign:
        // With cards left the card request is sent; otherwise the second variant is sent, matching
        // the coin label set in showRetroactiveSignInfo.
        if (mSignCount > 0) {
          getPresenter().retroactiveSign(bookId);
        } else {
          getPresenter().retroactiveSignSecond(bookId);
        }
        break;
      case R.id.watch_video_root:
        retryTime = 5;
        fetchRewardVideoAdAndShow();
        break;
    }
  }


  @NonNull
  @Override
  public RetroactiveSignPresenter2 createPresenter() {
    return new RetroactiveSignPresenter2(getActivity());
  }

  @Override
  public void retroactiveSignSuccess() {
    ToastUtils.show("补签成功");
    if (listener != null) {
      listener.retroactiveSignSuccess();
    }
  }

  public void setRetroactiveSignListener(RetroactiveSignListener listener) {
    this.listener = listener;
  }

  @Override
  public void showRetroactiveSignInfo(BookRetroactiveSignInfoBean signInfoBean) {
    if (signInfoBean == null) {
      return;
    }
    String day = signInfoBean.getDays();
    String count = signInfoBean.getSign_count();
    String unsigned = signInfoBean.getUnsigned().getUnsigned();
    // Example: days "7", unsigned "3" and count "0" give "最近7天共漏签3次\n当前有0张补签卡".
    String str = "最近" + day + "天共漏签" + unsigned + "次\n当前有" + count + "张补签卡";
    SpannableString spannableString = new SpannableString(str);
    ForegroundColorSpan fc = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_text_primary));
    ForegroundColorSpan fcSubTitle = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    spannableString.setSpan(fc, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // The highlight starts after the 2-character prefix, the day text and the 4-character middle;
    // with days "7" and unsigned "3" it covers index 7 up to 8, just the "3", drawn over the base
    // color.
    spannableString.setSpan(fcSubTitle, 2 + day.length() + 4, 2 + day.length() + 4 + unsigned.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tv_supplementary.setText(spannableString);
    tv_supplementary_card_count.setText("x" + count);
    // parseInt throws if count is not a plain decimal integer string.
    mSignCount = Integer.parseInt(count);
    // The coin label changes only with zero cards and at least one missed day; otherwise the
    // layout's own text stays.
    if ("0".equals(count)) {
      if (!"0".equals(unsigned)) {
        tv_coin_supplementary_sign.setText("200酷币补签1天");
      }
    }
  }

  /**
   * Implemented by the caller to react after a successful make-up check-in.
   */
  public interface RetroactiveSignListener {
    void retroactiveSignSuccess();
  }
}
