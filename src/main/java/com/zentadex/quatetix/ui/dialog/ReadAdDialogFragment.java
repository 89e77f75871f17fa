/*
 * Shows a full-screen prompt during reading that the back key cannot close, offering a paid
 * reward, a rewarded video ad, membership, or an exit that also closes the current activity.
 * Arguments supply the book id and an AdPopBean; onCreate builds the video ad from its
 * ad_reminder, initViews loads images and text from it, and onResume starts a per-second countdown
 * that onPause stops. When the countdown runs out or the ad closes, stored show and read seconds
 * are updated in AppDataManager, the dialog dismisses and RewardCallback.onRewardClose fires.
 * Payment answers flow from ReadAdPresenter through onRewardResult and onPayResult to
 * onPaySuccess.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdPopBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.manager.AppDataManager;
import com.zentadex.quatetix.model.manager.MemberManager;
import com.zentadex.quatetix.model.manager.UserManager;
import com.zentadex.quatetix.presenter.ReadAdPresenter;
import com.zentadex.quatetix.presenter.view.ReadAdView;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.WindowUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.ReadRemindUtils;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.google.gson.JsonObject;
import com.quatetix.admanager.IAdFactory;
import com.quatetix.admanager.IRewardVideoAd;
import com.quatetix.admanager.entity.AdError;
import com.quatetix.admanager.toutiao.TouTiaoAdFactory;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.payframework.config.ConanPayChannel;
import app.result.PayCallback;
import pay.PayManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReadAdDialogFragment extends BaseMvpDialogFragment implements ReadAdView {
    @BindView(R.id.btn_reward)
    ImageView mRewardBtn;
    @BindView(R.id.iv_bg)
    ImageView mBgIv;
    @BindView(R.id.iv_content)
    ImageView mContentIv;
    @BindView(R.id.btn_ad)
    ImageView mAdBtn;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_open_member)
    TextView mMemberTv;
    /**
     * Bound to the main looper in onCreate; used only to delay the close callback in
     * finishRewardAd.
     */
    private Handler handler;
    /**
     * Stays null unless the ad type matches the single string that selects TouTiaoAdFactory; the
     * ad button checks for that.
     */
    private IRewardVideoAd rewardAd;
    private AdPopBean adPopBean;
    /**
     * Seconds left on the countdown; seeded in initViews and decremented each tick, and not reset
     * on pause, so a resumed countdown continues where it stopped.
     */
    private int showSeconds;
    private ForegroundColorSpan textColorSpan, redColorSpan;
    private AbsoluteSizeSpan sizeSpan;
    /**
     * payChannel is written when a channel is chosen in the consume dialog and read later by
     * onPayResult, so that order must hold.
     */
    private String bookId, payChannel;
    private RewardCallback callback;
    private ConsumCenterDialogFragment consumDialog;
    public void setRewardCallback(RewardCallback callback) {
        this.callback=callback;
    }
    /**
     * Arguments go through a Bundle so they survive fragment recreation; onCreate reads them back
     * under the same keys.
     */
    public static ReadAdDialogFragment newInstance(String bookId, AdPopBean adPopBean) {
        ReadAdDialogFragment readAdDialogFragment = new ReadAdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putSerializable("adPopBean",adPopBean);
        readAdDialogFragment.setArguments(bundle);

        return readAdDialogFragment;
    }
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createReadAdPresenter();
    }

    @NonNull
    public ReadAdPresenter createReadAdPresenter() {
        return new ReadAdPresenter(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        // getActivity() is used throughout onCreate, so the fragment must already be attached.
        handler = new Handler(getActivity().getMainLooper());
        textColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(),R.color.color_text_primary));
        redColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(),R.color.red_open_vip));
        sizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(30));
        bookId = getArguments().getString("bookId");
        adPopBean = (AdPopBean) getArguments().getSerializable("adPopBean");
        IAdFactory adFactory=null;
        // Only the matching ad type yields a factory; any other type returns early, leaving
        // rewardAd null and skipping the load.
        if("头条广告".equals(adPopBean.getAd_reminder().getAd_type())){
             adFactory=new TouTiaoAdFactory();
        }
        if(adFactory==null){
            return;
        }
        rewardAd = adFactory.createRewardAd(getActivity(),adPopBean.getAd_reminder().getAd_id());
        // Loading starts here so the ad may be ready when the ad button is tapped, which checks
        // isReady before showing.
        rewardAd.load();
        rewardAd.setInteractionListener(rewardAdListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("");
        // Starting here and clearing in onPause keeps the countdown from ticking while the dialog
        // is paused.
        startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("");
        clearDisposables();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (MemberManager.getInstance().isVip()) {
            // VIP users get a reminder scheduled on start; onStop then cancels or reschedules it
            // according to membership.
            ReadRemindUtils.scheduleRemind(getActivity(), 50);
        }
        MobclickAgent.onEvent(getContext(), "pageview_readremind");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Lifetime members have the reminder cancelled; everyone else has it rescheduled from
        // their remaining member days.
        if (MemberManager.getInstance().isLifetime()) {
            ReadRemindUtils.cancelRemind(getActivity());
        } else {
            ReadRemindUtils.scheduleRemind(getActivity(), MemberManager.getInstance().getRemainDays());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         if(rewardAd!=null){
            rewardAd.destroy();
         }
    }

    @Override
    protected void setupWindow() {
        Window window = getDialog().getWindow();
        WindowUtils.setFullScreen(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // -1 is MATCH_PARENT, so together with the full-screen call the dialog covers the whole
        // window.
        layoutParams.width = -1;
        layoutParams.height = -1;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_ad;
    }

    @Override
    protected void initViews(View view) {
        // Returning true for a back-key down consumes it, so back cannot dismiss the prompt,
        // leaving dismissal to the buttons and the countdown.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        // Each missing section returns early and skips every later one, so a null ad_reminder also
        // leaves the countdown seed, pay button and member text unset.
        if(adPopBean==null){
            return;
        }
        /**
         *  背景元素图
         */
        Glide.with(this).load(adPopBean.getBack_img()).into(mBgIv);
        /**
         *  图片元素
         */
        Glide.with(this).load(adPopBean.getContent_img()).into(mContentIv);
        /**
         * 广告button元素
         */
        AdPopBean.AdReminderBean adReminderBean = adPopBean.getAd_reminder();
        if(adReminderBean==null){
            return;
        }
        Glide.with(this).load(adReminderBean.getButton_img()).into(mAdBtn);

        // A stored 0 means no length has been saved yet, so the first show uses min_show_seconds
        // and saves it; for example a minimum of 10 gives a 10s countdown.
        showSeconds = AppDataManager.getInstance().getShowSeconds();
        if (showSeconds == 0) {
            showSeconds = adReminderBean.getMin_show_seconds();
            AppDataManager.getInstance().setShowSeconds(showSeconds);
        }
        AdPopBean.PayReminderBean payReminderBean = adPopBean.getPay_reminder();
        if(payReminderBean==null){
            return;
        }
        Glide.with(this).load(payReminderBean.getButton_img()).into(mRewardBtn);

        /**
         * 开通会员
         */
      AdPopBean.MemberReminderBean member_reminder = adPopBean.getMember_reminder();
      if(member_reminder==null){
          return;
      }
        mMemberTv.setText(member_reminder.getText());
        // font_size must parse as a float and font_color must be in a form Color.parseColor
        // accepts, or these calls throw.
        mMemberTv.setTextSize(Float.parseFloat(member_reminder.getFont_size()));
        mMemberTv.setTextColor(Color.parseColor(member_reminder.getFont_color()));
    }

    private void startCountdown() {
        updateCountdownText();
        // interval(1, 1, SECONDS) first fires after one second and then every second, observed on
        // the main thread so the TextView can be updated.
        addDisposable(Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            showSeconds--;
                            if (showSeconds == 0) {
                                // The next countdown length is the stored length, not the field
                                // that just hit zero, plus show_interval_seconds, capped at
                                // max_show_seconds; for example stored 10, interval 5 and max 30
                                // give 15, then 20, 25, 30 and stay at 30.
                                int showSeconds = AppDataManager.getInstance().getShowSeconds() + adPopBean.getAd_reminder().getShow_interval_seconds();
                                showSeconds=showSeconds >= adPopBean.getAd_reminder().getMax_show_seconds() ?adPopBean.getAd_reminder().getMax_show_seconds():showSeconds;
                                AppDataManager.getInstance().setShowSeconds(showSeconds);
                                AppDataManager.getInstance().setReadSeconds(adPopBean.getAd_reminder().getRead_seconds());
                                stopAdTimer();
                                dismiss();
                                if(callback==null){
                                    return;
                                }
                                callback.onRewardClose();
                            }
                            updateCountdownText();
                        }
                ));
    }

    private void updateCountdownText() {
        String text = showSeconds + "s";
        // The resource is formatted with showSeconds, and the red and size spans cover
        // text.length() characters from index 5; for 15 the text is "15s", so indices 5 to 8,
        // which requires the resource to place the number at index 5.
        SpannableString spannableString = new SpannableString(getString(R.string.string_read_video_ad_time, showSeconds));

        spannableString.setSpan(textColorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(redColorSpan, 5, 5 + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, 5, 5 + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTimeTv.setText(spannableString);
    }

    /**
     * disposables is inherited and may be null; clearing it stops the running countdown.
     */
    private void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * One handler serves all four buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.btn_exit, R.id.btn_reward, R.id.btn_ad, R.id.tv_open_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                // Exit closes the current activity through ActivityNavigator as well as this
                // dialog.
                stopAdTimer();
                ActivityNavigator.finishCurrentActivity();
                dismiss();
                break;
            case R.id.btn_reward:
                // Paid reward and membership both require login; a user who is not logged in is
                // sent to LoginActivity and the dialog stays open.
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }
                // The countdown stops while the confirmation is up so it cannot dismiss the dialog
                // mid-decision; cancelling restarts it from the remaining seconds.
                clearDisposables();
                MobclickAgent.onEvent(getContext(), "reward1_click_readnew");

                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();

                alertDialogFragment.setMessage("打赏完成即可无广告畅读本书，是否支付？");
                alertDialogFragment.setCallback(new BaseCommonDialogFragment.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        AdPopBean.PayReminderBean payReminderBean = adPopBean.getPay_reminder();
                        if(payReminderBean==null){
                            return;
                        }
                        // Payment needs both pay_reminder and its options; without either,
                        // confirming does nothing and the countdown stays stopped.
                        AdPopBean.PayReminderBean.OptionsBean optionsBean = payReminderBean.getOptions();
                        if(optionsBean==null){
                            return;
                        }
                        ((ReadAdPresenter) getPresenter()).buyByPay(bookId, optionsBean.getCode(), String.valueOf(optionsBean.getCount()));
                    }

                    @Override
                    public void onCancel() {
                        startCountdown();
                    }
                });
                alertDialogFragment.show(getActivity().getSupportFragmentManager(), "alert");
                break;
            case R.id.btn_ad:
                MobclickAgent.onEvent(getContext(), "ad_click_readremind");
                // The ad is shown only once loaded; otherwise a toast asks to retry and the
                // countdown keeps running.
                if (rewardAd == null || !rewardAd.isReady()) {
                    ToastUtils.showToast("广告媒体未加载成功,请稍后再试");
                    return;
                }

                // Stopping the countdown keeps it from dismissing the dialog during the video;
                // finishRewardAd closes the dialog when the ad closes.
                clearDisposables();

                rewardAd.show(getActivity());
                break;
            case R.id.tv_open_member:
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }
                MobclickAgent.onEvent(getContext(), "vip_button_click_readnew");
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                intent.putExtra("page_from", 7);
                intent.putExtra("extra_params", "from=read-ad");
                ActivityNavigator.startActivity(getActivity(), intent);
                break;
        }
    }


    @Override
    public void onRewardResult(Object obj) {
        // The presenter passes an HttpResult whose body is a Map; header result 0 is handled as
        // success, 3 opens the consume dialog, and any other value shows the header message.
        HttpResult<Map> result = (HttpResult<Map>) obj;
        if (result.getHeader().getResult() == 0) {
            ToastUtils.showToast("打赏成功！");
            if(callback==null){
                return;
            }
            callback.onPaySuccess();
        } else if (result.getHeader().getResult() == 3) {
            Map params = result.getBody();
            if (params instanceof Map) {
                // left_quantity must be present and arrives as a Double, since Gson parses numbers
                // into an untyped Map that way; it is truncated to int.
                int leftQuantity = ((Double) params.get("left_quantity")).intValue();
                AdPopBean.PayReminderBean payReminderBean = adPopBean.getPay_reminder();
                if(payReminderBean==null){
                    return;
                }
                AdPopBean.PayReminderBean.OptionsBean optionsBean = payReminderBean.getOptions();
                if(optionsBean==null){
                    return;
                }
                // The amount passed is count × price × 100; for example count 2 and price 5 give
                // 1000, passed as a string.
                consumDialog = ConsumCenterDialogFragment.newInstance(String.valueOf(optionsBean.getCount()*optionsBean.getPrice()*100), ConsumCenterDialogFragment.ConsumType.ConsumTypeReward);
                consumDialog.showDialog(getActivity().getSupportFragmentManager(), "reward");
                consumDialog.setConsumCallback(new ConsumCenterDialogFragment.ConsumCallback() {
                    @Override
                    public void onCancel() {
                        // Cancelling the channel choice restarts the countdown that was stopped
                        // when the reward button was tapped.
                        startCountdown();
                    }

                    @Override
                    public void onChannelSelected(ConanPayChannel channel) {
                        // The chosen channel is kept in payChannel because onPayResult, reached
                        // after buyByConsum answers, pays through it.
                        consumDialog.dismiss();
                        payChannel = channel.getChannel();
                        ((ReadAdPresenter) getPresenter()).buyByConsum(bookId, optionsBean.getCode(), leftQuantity, payChannel, "3");
                    }
                });
            }
        } else {
            ToastUtils.showToast(result.getHeader().getMessage());
        }
    }

    @Override
    public void onPayResult(JsonObject jsonObject) {
        // Starts payment through the saved payChannel with the order data from the presenter; only
        // success notifies the callback, while a failure just toasts any non-empty message.
        PayManager.getInstance().pay(getActivity(), payChannel, jsonObject, new PayCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtils.showToast("支付成功");
                if(callback==null){
                    return;
                }
                callback.onPaySuccess();
            }

            @Override
            public void onFailure(String err) {
                if (!StringUtils.isEmpty(err)) {
                    ToastUtils.showToast(err);
                }
            }
        });
    }

    @Override
    public void onShowMessage(String msg) {

    }

    /**
     * Listener for the video ad's events; only close, reward verification and error are acted on.
     */
    private IRewardVideoAd.RewardAdInteractionListener rewardAdListener = new IRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
          //占位 可不处理

        }

        @Override
        public void onAdClick() {
            //占位 可不处理

        }

        @Override
        public void onAdClose() {
            finishRewardAd();
        }

        @Override
        public void onVideoComplete() {
            //占位 可不处理
        }

        @Override
        public void onSkippedVideo() {
            //占位 可不处理

        }

        // Reward verification reports the ad id through the presenter; closing the dialog is left
        // to onAdClose.
        @Override
        public void onRewardVerify() {
            ((ReadAdPresenter) getPresenter()).reportAdReward(adPopBean.getAd_reminder().getAd_id());
        }

        @Override
        public void onAdError(AdError error) {
            ToastUtils.showToast("加载失败，请稍后再试");
        }
    };

    private void finishRewardAd() {
        // A watched ad resets the stored countdown length to min_show_seconds, undoing the growth
        // applied when a countdown runs out, and saves read_seconds.
        AppDataManager.getInstance().setShowSeconds(adPopBean.getAd_reminder().getMin_show_seconds());
        AppDataManager.getInstance().setReadSeconds(adPopBean.getAd_reminder().getRead_seconds());
        // The close callback is posted 100 ms later on the main looper, so it runs after
        // stopAdTimer and dismiss below have completed.
        handler.postDelayed(() -> {
            if(callback==null){
                return;
            }
            callback.onRewardClose();
        },100);
        stopAdTimer();
        dismiss();
    }

    /**
     * Implemented by the host to react to the two outcomes; both calls are skipped when no
     * callback has been set.
     */
    public interface RewardCallback {
        /**
         * 支付成功回调
         */
        void onPaySuccess();

        /**
         * 广告关闭回调
         */
        void onRewardClose();
    }
}
