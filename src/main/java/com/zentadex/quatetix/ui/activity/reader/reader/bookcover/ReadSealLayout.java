/*
 * Shows a sealed chapter: a countdown, a total price and five seats, each showing either its
 * occupant's name and avatar or its price. setChapterBean fills the seats from the chapter's
 * unseal list and restarts a one-second countdown. When the countdown runs out, or an unseal
 * request returns 0, an RxBus event with code 22 and the chapter number is posted, and only a
 * successful unseal also calls the listener's onContentChanged. Seat taps map to list indexes 0 to
 * 4 and send that seat's code, while the "now" button sends "0", and both first require login. The
 * countdown and every request share one CompositeDisposable, which clearDisposables empties and
 * release disposes.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.widget.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.AppConfigManager;
import app.session.UserSession;

/**
 * 阅读页面 - 封印布局处理
 */
public class ReadSealLayout extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private ReadModel sealApi;
    /**
     * Created by addDisposable on first use. Because the countdown and unseal requests share it,
     * clearing it for one also cancels the others.
     */
    protected CompositeDisposable disposables;

    private View sealBackground;
    private TextView countDownView;
    private TextView tipView;
    private TextView totalMoneyView;
    /**
     * Milliseconds left on the countdown: left_seconds times 1000, lowered by 1000 on each tick.
     */
    private long remainingMillis;

    private ImageView nowButton;

    private View seat1View;
    private View seatM1View;
    private View seatM2View;
    private View seatS1View;
    private View seatS2View;

    private CircleImageView head1View;
    private CircleImageView headM1View;
    private CircleImageView headM2View;
    private CircleImageView headS1View;
    private CircleImageView headS2View;

    private TextView name1View;
    private TextView nameM1View;
    private TextView nameM2View;
    private TextView nameS1View;
    private TextView nameS2View;

    private ChapterBean chapterBean;
    private int occupiedCount;

    private int pendingSeat;
    private String bookId;
    /**
     * Optional; while it is null, no callbacks are made.
     */
    private SealLoadListener loadListener;

    /**
     * For a reader that draws this layout as a bitmap: the chapter was unsealed (its content
     * changes), or the layout was filled again (draw it again).
     */
    public interface SealLoadListener {
        void onContentChanged();

        void onImageLoaded();

        void onLoadFailed();
    }

    /**
     * Sets the one listener used for both onImageLoaded and onContentChanged; a later call
     * replaces it, and null turns both off.
     */
    public void setOnImageLoadedListener(SealLoadListener listener) {
        loadListener = listener;
    }

    /**
     * mBookId is sent with every unseal request this layout makes.
     */
    public ReadSealLayout(Context context, String mBookId) {
        super(context);
        bookId = mBookId;
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        sealApi = new ReadModel();

        LayoutInflater.from(context).inflate(R.layout.view_read_seal, this);

        sealBackground = findViewById(R.id.ll_seal_bg);
        countDownView = findViewById(R.id.tv_count_down);
        tipView = findViewById(R.id.tv_seal_tip);
        totalMoneyView = findViewById(R.id.tv_all_money);
        nowButton = findViewById(R.id.iv_seal_now);

        seat1View = findViewById(R.id.rl_seat_1);
        seatM1View = findViewById(R.id.rl_seat_m1);
        seatM2View = findViewById(R.id.rl_seat_m2);
        seatS1View = findViewById(R.id.rl_seat_s1);
        seatS2View = findViewById(R.id.rl_seat_s2);

        head1View = findViewById(R.id.iv_head_1);
        headM1View = findViewById(R.id.iv_head_m1);
        headM2View = findViewById(R.id.iv_head_m2);
        headS1View = findViewById(R.id.iv_head_s1);
        headS2View = findViewById(R.id.iv_head_s2);

        name1View = findViewById(R.id.tv_name_1);
        nameM1View = findViewById(R.id.tv_name_m1);
        nameM2View = findViewById(R.id.tv_name_m2);
        nameS1View = findViewById(R.id.tv_name_s1);
        nameS2View = findViewById(R.id.tv_name_s2);

        // Sub-site "c" gets the second background and, in onCountdownTick, different countdown
        // wording; every other value gets the first.
        if ("c".equals(AppConfigManager.getInstance().getSubSuite())) {
            sealBackground.setBackgroundResource(R.mipmap.img_group_seal_bg2);
        } else {
            sealBackground.setBackgroundResource(R.mipmap.img_group_seal_bg1);
        }

        seat1View.setOnClickListener(this);
        seatM1View.setOnClickListener(this);
        seatM2View.setOnClickListener(this);
        seatS1View.setOnClickListener(this);
        seatS2View.setOnClickListener(this);

        nowButton.setOnClickListener(this::onNowClick);
    }

    private void onNowClick(View v) {
        onSealNow();
    }

    /**
     * Runs once a second on the main thread and ignores the tick value. Starting from 3000 ms, the
     * first three ticks show 2000, 1000 and 0, and the fourth, finding less than 1000 left, stops
     * the timer and posts the event.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        if (remainingMillis >= 1000) {
            remainingMillis -= 1000;

            if (countDownView == null) {
                clearDisposables();
                return;
            }

            if ("c".equals(AppConfigManager.getInstance().getSubSuite())) {
                countDownView.setText("突破结界倒计时:" + StringUtils.formatDuration(remainingMillis));
            } else {
                countDownView.setText("解封印倒计时:" + StringUtils.formatDuration(remainingMillis));
            }
        } else {
            // Clearing also cancels any unseal request still pending, since both share the
            // composite; with no chapter set, nothing is posted.
            clearDisposables();

            if (chapterBean == null) return;
            RxBus.getInstance().post(new RxEvent(22, "" + chapterBean.getChapter()));
        }
    }

    /**
     * Codes from unsealGroupChapter: 0 stops the countdown, posts the same code-22 event as the
     * timer's end and tells the listener the content changed; 3 shows an
     * account-balance-insufficient toast and opens ChargeActivity; any other value shows a toast
     * saying earlier sealed chapters must be unsealed first.
     */
    private void onSealResult(Long chapter, Integer integer) throws Exception {
        if (integer == 0) {
            clearDisposables();

            RxBus.getInstance().post(new RxEvent(22, "" + chapter));
            if (loadListener != null) loadListener.onContentChanged();
        } else if (integer == 3) {
            ToastUtils.show("账户余额不足");

            ActivityNavigator.startActivityByClass(ChargeActivity.class);
        } else
            ToastUtils.show("需先解前面被封印章节");
    }

    /**
     * Only shows the error text; the countdown and seats stay as they were.
     */
    private static void onSealError(Throwable error) throws Exception {
        ToastUtils.show(error.getMessage());
    }

    /**
     * Clearing first keeps a repeated setChapterBean from leaving two timers running, but it also
     * drops any unseal request in flight. The first tick comes one second after the start.
     */
    private void startCountdown() {
        clearDisposables();

        addDisposable(Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::onCountdownTick)
        );
    }

    /**
     * A logged-out tap only starts one-click login. The index must fall inside the unseal list, so
     * with three entries, taps on indexes 3 and 4 do nothing, and a seat whose user is above 0 is
     * taken and also ignored.
     */
    private void onSeatClick(int index) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        if (chapterBean == null || chapterBean.getUnsealBeanList() == null || index >= chapterBean.getUnsealBeanList().size())
            return;

        UnsealBean bean = chapterBean.getUnsealBeanList().get(index);
        if (bean.getUser() > 0) return;

        requestSeal(bean.getSeat_code());
    }

    private void requestSeal(String seatCode) {
        if (chapterBean == null) return;

        // The chapter is read once here, so onSealResult reports the chapter this request was for
        // even if setChapterBean swaps the chapter before the reply.
        Long chapter = chapterBean.getChapter();

        addDisposable(sealApi.unsealGroupChapter(bookId, chapter, seatCode)
                .subscribe(
                        (Integer o) -> onSealResult(chapter, o), ReadSealLayout::onSealError));
    }

    private void onSealNow() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        // The "now" button sends seat code "0" rather than a code from the unseal list, after the
        // same login check a seat tap makes.
        requestSeal("0");
    }

    /**
     * After release, the disposed composite is never recreated, so any subscription added here is
     * disposed at once.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 清除所有请求
     */
    public void clearDisposables() {
        // clear cancels current work but leaves the composite usable, so a later setChapterBean
        // can start the countdown again.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Unlike clear, dispose makes every later addDisposable dispose its subscription at once,
        // so no countdown or request runs on this layout again.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        int which;
        // Maps seat views to unseal-list indexes: m1 to 1, m2 to 2, s1 to 3, s2 to 4, and any
        // other view, including seat 1, to 0. setChapterBean fills the seats in the same order.
        switch (v.getId()) {
            case R.id.rl_seat_m1:
                which = 1;
                break;
            case R.id.rl_seat_m2:
                which = 2;
                break;
            case R.id.rl_seat_s1:
                which = 3;
                break;
            case R.id.rl_seat_s2:
                which = 4;
                break;
            default:
                which = 0;
                break;
        }
        onSeatClick(which);
    }

    public void setChapterBean(ChapterBean bean) {
        // The chapter is stored before the early returns, so seat taps still use it even when the
        // views are not filled.
        chapterBean = bean;

        if (context == null)
            return;

        // Needs an Activity context, or the cast throws; no view is filled once the Activity is
        // finishing.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.img_avatar_default);

        totalMoneyView.setText("" + bean.getPrice());

        // left_seconds must parse as a whole number; "90" gives 90000 ms. This first text has one
        // wording for every sub-site, and the first tick a second later replaces it with the
        // sub-site's wording.
        remainingMillis = Long.parseLong(bean.getLeft_seconds()) * 1000;
        countDownView.setText("解除封印倒计时" + StringUtils.formatDuration(remainingMillis));

        // Avatars are cleared so that a refilled layout drops the previous occupants. Names are
        // not cleared and are overwritten only for indexes present in the list.
        head1View.setImageDrawable(null);
        headM1View.setImageDrawable(null);
        headM2View.setImageDrawable(null);
        headS1View.setImageDrawable(null);
        headS2View.setImageDrawable(null);

        List<UnsealBean> list = bean.getUnsealBeanList();
        if (list != null) {
            occupiedCount = 0;
            for (int i = 0; i < list.size(); i++) {
                UnsealBean unsealBean = list.get(i);
                if (unsealBean.getUser() > 0) {
                    occupiedCount++;
                }
            }

            // An occupied entry (user above 0) shows its user name and a circle-cropped avatar
            // with the default placeholder, and a free one shows its price in the name slot.
            // Entries after index 4 have no seat and are ignored.
            for (int i = 0; i < list.size(); i++) {
                UnsealBean unsealBean = list.get(i);
                if (unsealBean.getUser() > 0) {
                    if (i == 0) {
                        name1View.setText(unsealBean.getV_user());
                        Glide.with(this).load(unsealBean.getAvatar()).apply(options).into(head1View);
                    } else if (i == 1) {
                        nameM1View.setText(unsealBean.getV_user());
                        Glide.with(this).load(unsealBean.getAvatar()).apply(options).into(headM1View);
                    } else if (i == 2) {
                        nameM2View.setText(unsealBean.getV_user());
                        Glide.with(this).load(unsealBean.getAvatar()).apply(options).into(headM2View);
                    } else if (i == 3) {
                        nameS1View.setText(unsealBean.getV_user());
                        Glide.with(this).load(unsealBean.getAvatar()).apply(options).into(headS1View);
                    } else if (i == 4) {
                        nameS2View.setText(unsealBean.getV_user());
                        Glide.with(this).load(unsealBean.getAvatar()).apply(options).into(headS2View);
                    }
                } else {
                    if (i == 0) {
                        name1View.setText(unsealBean.getPrice());
                    } else if (i == 1) {
                        nameM1View.setText(unsealBean.getPrice());
                    } else if (i == 2) {
                        nameM2View.setText(unsealBean.getPrice());
                    } else if (i == 3) {
                        nameS1View.setText(unsealBean.getPrice());
                    } else if (i == 4) {
                        nameS2View.setText(unsealBean.getPrice());
                    }
                }
            }
        }

        // Runs even when the unseal list is null. onImageLoaded fires right after the views are
        // set, before the Glide avatar loads started above have necessarily finished.
        startCountdown();
        if (loadListener != null) loadListener.onImageLoaded();
    }
}
