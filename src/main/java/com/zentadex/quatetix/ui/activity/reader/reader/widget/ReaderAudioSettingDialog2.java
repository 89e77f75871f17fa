/*
 * Builds the listening-settings dialog shown over the reader while text-to-speech plays. It has a
 * top bar with free-time or member info, a bottom panel of voice and speed radio groups, and a
 * timing panel that can replace the bottom panel and lists six timing choices. initAfterViews
 * preselects voice and speed from ReaderSettings, and initListeners loads animations, applies
 * theme colours, reads the stored timing type and binds the timing list. Choices go out through
 * ReaderAudioListener, to ReaderClient's frame provider and to the TtsManager singleton, whose
 * timer callbacks push countdown and free-time values back into the labels.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.TtsManager;
import com.quatetix.reader.readerlib.ReaderClient;

import app.session.UserSession;
import app.ui.util.StatusBarUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ReaderAudioSettingDialog2 extends BaseDialog {

    private final String tag = "ReaderAudioSettingDialog2";

    @BindView(R.id.audio_setting_top)
    ConstraintLayout mAudioSettingTop;
    @BindView(R.id.ry_readTime_setting)
    RecyclerView ryReadTimeSetting;
    @BindView(R.id.audio_setting_bottom)
    ConstraintLayout audioSettingBottom;

    @BindView(R.id.iv_extend_listen_time)
    ImageView mIvExtendListenTime;
    @BindView(R.id.empty)
    ConstraintLayout mEmptyView;
    @BindView(R.id.voice_group_name)
    TextView mVoiceGroupName;
    @BindView(R.id.speed_group_name)
    TextView mSpeedGroupName;
    @BindView(R.id.speed_rg)
    RadioGroup mSpeedRg;
    @BindView(R.id.voice_rg)
    RadioGroup mVoiceRg;
    @BindView(R.id.divide_line)
    View mDivideLine;
    @BindView(R.id.vip_listen_tip_root)
    ConstraintLayout mVipListenTipRoot;
    @BindView(R.id.listen_time_bg)
    ImageView mListenTimeBg;
    @BindView(R.id.vip_listen_tip_bg)
    ImageView mVipListenTipBg;
    @BindView(R.id.tv_listen_time_tip)
    TextView mTvListenTimeTip;
    @BindView(R.id.vip_listen_tip_text)
    TextView mVipListenTipText;
    @BindView(R.id.count_down_root)
    ConstraintLayout mCountDownRoot;
    @BindView(R.id.iv_clock)
    ImageView mIvClock;
    @BindView(R.id.tv_timing_setting)
    TextView mTvTimingSetting;
    @BindView(R.id.timing_setting_root)
    LinearLayout mTimingSettingRoot;
    @BindView(R.id.iv_exit_listen)
    ImageView mIvExitListen;
    @BindView(R.id.tv_exit_listen)
    TextView mTvExitListen;
    @BindView(R.id.exit_listen_root)
    LinearLayout mExitListenRoot;
    @BindView(R.id.audio_listen_time_setting_layout)
    ConstraintLayout timingSettingLayout;
    @BindView(R.id.listen_time_setting_title)
    TextView mListenTimeSettingTitle;
    @BindView(R.id.audio_listen_time_divide_line1)
    View timingSettingDivideLineView;
    @BindView(R.id.close_listen_time_setting)
    TextView mCloseListenTimeSetting;

    /**
     * Loaded in initListeners; toggleSettingPanel and switchTimingPanel use them, so neither may
     * run before that. The two out animations are shortened to 200 ms there, and
     * slideBottomOutAnim is shared by the bottom panel and the timing panel.
     */
    private Animation slideTopInAnim;
    private Animation slideTopOutAnim;
    private Animation slideBottomInAnim;
    private Animation slideBottomOutAnim;

    /**
     * Selected row index in the timing list, 0 to 5, mirrored into the frame provider;
     * refreshTimingText reads it to choose the label.
     */
    private int timingType;
    /**
     * These three are written by applyThemeColors and read by the timing list rows as they bind,
     * so applyThemeColors must run before the adapter is set.
     */
    private int dividerColor;
    private int dividerItemTextColor;
    private ReaderAudioListener listener;
    private int checkDrawableRes;
    /**
     * applyThemeColors recognises values 1 to 5 and falls back to the first theme's resources for
     * any other value.
     */
    private final int themeMode;
    // Skip the listener call caused by the initial programmatic selection
    private boolean ignoreNextVoiceChange=true;
    /**
     * Same guard as the voice flag, for the first check of the speed group in initAfterViews.
     */
    private boolean ignoreNextSpeedChange=true;
    /**
     * True until the first timing row is clicked, which is normally the automatic click on the
     * stored row during binding; that click must not restart the countdown.
     */
    private boolean firstTypeSelection=true;

    /**
     * Set by the exit and empty-area handlers. The slide-out listener in toggleSettingPanel
     * dismisses only when it is set, so closing the timing panel, which plays the same animation,
     * does not close the dialog.
     */
    private boolean dismissRequested=false;

    /**
     * Supplies the theme and the stored timing type, and receives the new timing type on each row
     * click.
     */
    private ReaderClient reader;

    /**
     * Reads themeMode once, so applyThemeColors always uses the theme that was active when the
     * dialog was built. It registers a timer listener with the TtsManager singleton, which updates
     * the free-time and countdown labels until ReaderViewLayout removes it as the reader is destroyed.
     */
    public ReaderAudioSettingDialog2(@NonNull Context context,ReaderClient reader) {
        super(context, R.style.ReaderLibMenuDialog);
        this.reader=reader;
        this.themeMode = reader.getFrameProvider().getTheme();
        if(timerListener==null)
        {
            timerListener=new TtsManager.TtsTimerListener() {
                @Override
                public void onFreeTimeChanged(int i) {
                    // Negative values from TtsManager are clamped to zero, so the label reads
                    // 00:00 and the zero check below still dismisses.
                    if(i<0){
                        i=0;
                    }
                    LogUtils.debug(tag,"修改剩余免费时长: "+i);
                    mTvListenTimeTip.setText("免费听书时长 " + formatDuration(i));
                    // Running out of free time closes the dialog at once, without the slide-out
                    // animation; isShowing keeps it from dismissing a dialog that is not on
                    // screen.
                    if (i == 0 && isShowing()) {
                        ReaderAudioSettingDialog2.this.dismiss();
                    }
                }

                @Override
                public void onCountdownChanged(int i) {
                    LogUtils.debug(tag,"修改倒计时剩余时长: "+i);
                    // Negative countdown values leave the label unchanged rather than showing
                    // 00:00; only exactly zero dismisses.
                    if(i>=0){
                        mTvTimingSetting.setText(formatDuration(i));
                    }
                    if (i == 0 && isShowing()) {
                        ReaderAudioSettingDialog2.this.dismiss();
                    }
                }

                @Override
                public void onPlayStateChanged(boolean b) {

                }
            };
            TtsManager.getInstance().addTimerListener(timerListener);
        }
    }
/**
 * Kept as a field so the same instance that was added to TtsManager can be referenced again later.
 */
public TtsManager.TtsTimerListener timerListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_layout_audio_setting_diaog;
    }

    @Override
    protected void initAfterViews() {

        // Extending time skips the slide-out, while an empty-area tap goes through it.
        mIvExtendListenTime.setOnClickListener(this::onExtendTimeClicked);
        mEmptyView.setOnClickListener(this::onEmptyAreaClicked);
        // The speaker is stored as a string code. Null or empty means code 0, and a non-numeric
        // value makes parseInt throw NumberFormatException.
        int type = 0;
        String speaker = ReaderSettings.getInstance().getSpeaker();
        if (!TextUtils.isEmpty(speaker)) {
            type = Integer.parseInt(speaker);
        }
        // Maps speaker codes to radio positions: 0 to child 0, 4 to child 1, 1 to child 2, 3 to
        // child 3, and any other code to child 0. onVoiceGroupChanged holds the reverse table, so
        // the two must change together.
        int i = 0;
        if (type != 0) {
            if (type == 4) {
                i = 1;
            } else if (type == 1) {
                i = 2;
            } else if (type == 3) {
                i = 3;
            }
        }

        // The listener is attached before the click below so that the programmatic click reaches
        // onVoiceGroupChanged, where ignoreNextVoiceChange absorbs it instead of reporting a
        // change.
        mVoiceRg.setOnCheckedChangeListener(this::onVoiceGroupChanged);

        // 默认选中
        mVoiceRg.getChildAt(i).performClick();

        mSpeedRg.setOnCheckedChangeListener(this::onSpeedGroupChanged);
        // The stored speed is truncated to int before the comparisons. So 7.5 picks child 1, and
        // any value that does not truncate to 7, 9 or 12 falls to child 0.
        int r = (int) ReaderSettings.getInstance().getSpeed();
        if ((double) r == 5.25) {
            mSpeedRg.getChildAt(0).performClick();
        } else if ((double) r == 7.0) {
            mSpeedRg.getChildAt(1).performClick();
        } else if ((double) r == 9.0) {
            mSpeedRg.getChildAt(2).performClick();
        } else if (r == 12) {
            mSpeedRg.getChildAt(3).performClick();
        } else {
            mSpeedRg.getChildAt(0).performClick();
        }

        mTimingSettingRoot.setOnClickListener(this::onTimingSettingClicked);
        mCloseListenTimeSetting.setOnClickListener(this::onCloseTimingClicked);
        mExitListenRoot.setOnClickListener(this::onExitListenClicked);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListeners() {

        StatusBarUtils.applyDefaultStatusBar(getWindow());
        StatusBarUtils.addStatusBarPaddingAndHeight(getContext(),mAudioSettingTop);
        // Members see the tip row instead of the free-time countdown, so only non-members read the
        // free time from TtsManager.
        if (UserSession.getInstance().isMember()) {
            mCountDownRoot.setVisibility(View.GONE);
            mVipListenTipRoot.setVisibility(View.VISIBLE);
        } else {
            mCountDownRoot.setVisibility(View.VISIBLE);
            mVipListenTipRoot.setVisibility(View.GONE);
            long freeTime = TtsManager.getInstance().getFreeListenTime();
            // Clamped so that a negative remainder shows 00:00.
            if (freeTime < 0) {
                freeTime = 0;
            }
            mTvListenTimeTip.setText("免费听书时长 " + formatDuration((int) freeTime));
        }


        slideTopInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        slideTopOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        slideBottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        slideBottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_out);
        // Only the out animations get a 200 ms duration; the in animations keep whatever their
        // resources define.
        slideTopOutAnim.setDuration(200);
        slideBottomOutAnim.setDuration(200);
        // Runs once at setup so the panels play their slide; which branch runs depends on the top
        // panel's visibility in the layout.
        toggleSettingPanel();
        // Row positions 0 to 5 are the timing types that refreshTimingText understands: 0 and 1
        // show fixed labels, and 2 to 5 show the remaining countdown.
        ArrayList list = new ArrayList();
        list.add("不开启");
        list.add("听完本章节");
        list.add("15分钟");
        list.add("30分钟");
        list.add("60分钟");
        list.add("90分钟");
        // Must come before the adapter so the row fields are set. timingType must also be read
        // before binding, because each row compares itself with it.
        applyThemeColors();
        timingType = reader.getFrameProvider().getAudioReadTimingType();
        refreshTimingText();
        ryReadTimeSetting.setLayoutManager(new LinearLayoutManager(getContext()));
        ryReadTimeSetting.setAdapter(new BaseQuickAdapter(R.layout.read_time_setting_item, list) {

            // Check box of the row last clicked, shared by all rows of this adapter so that a new
            // pick can clear the old one.
            private View selectedView;

            @Override
            protected void convert(@NotNull final BaseViewHolder baseViewHolder, Object obj) {
                TextView tvSelType = baseViewHolder.getView(R.id.tv_sel_type);
                View divideLineView = baseViewHolder.getView(R.id.tv_sel_divide_line);
                final ImageView checkBox = baseViewHolder.getView(R.id.iv_check_box);
                checkBox.setImageResource(checkDrawableRes);
                divideLineView.setBackgroundColor(dividerColor);
                tvSelType.setText((String) obj);
                // Adapter position doubles as the timing type stored in the frame provider.
                final int pos = baseViewHolder.getAdapterPosition();
                divideLineView.setBackgroundColor(dividerColor);
                tvSelType.setTextColor(dividerItemTextColor);
                // Stores the type before updating the label, because refreshTimingText reads
                // timingType.
                tvSelType.setOnClickListener(v -> {
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    reader.getFrameProvider().setAudioReadTimingType(pos);
                    timingType=pos;
                    checkBox.setSelected(true);
                    selectedView = checkBox;
                    // The first click is the automatic one from binding the stored row, so it only
                    // refreshes the label; later clicks also restart the TtsManager countdown
                    // before its remaining time is read. If the stored type matches no row,
                    // nothing is clicked during binding, and the user's first pick takes this path
                    // instead.
                    if (firstTypeSelection) {
                        refreshTimingText();
                        firstTypeSelection = false;
                        return;
                    }
                    TtsManager.getInstance().restartCountdown();
                    refreshTimingText();
                });
                // Each bind of the stored row clicks it again, which selects its check box; once
                // firstTypeSelection is cleared, that click also restarts the countdown.
                if (timingType == pos) {
                    tvSelType.performClick();
                }
            }
        });
    }

    @Override
    protected void initViews() {

    }

    /**
     * Maps the checked child to a speed value: children 0 to 3 give 5, 7, 9 and 12, and an unknown
     * id gives 7. The first call after construction is swallowed by ignoreNextSpeedChange, so the
     * listener only hears later changes.
     */
    private void onSpeedGroupChanged(RadioGroup radioGroup, int checkedId) {
        int i;
        int id = radioGroup.getChildAt(0).getId();
        if (checkedId == id) {
            i = 5;
        } else if (checkedId == radioGroup.getChildAt(1).getId()) {
            i = 7;
        } else if (checkedId == radioGroup.getChildAt(2).getId()) {
            i = 9;
        } else if (checkedId == radioGroup.getChildAt(3).getId()) {
            i = 12;
        } else {
            i = 7;
        }
        if (ignoreNextSpeedChange) {
            ignoreNextSpeedChange = false;
            return;
        }
        if (listener != null) {
            listener.onSpeedChanged(i);
        }
    }


    private void onTimingSettingClicked(View view) {
        switchTimingPanel(true);
    }

    private void onCloseTimingClicked(View view) {
        switchTimingPanel(false);
    }

    /**
     * Stops listening before the panels slide out. The dialog itself closes when the bottom
     * slide-out ends, after onExitListen has already been delivered.
     */
    private void onExitListenClicked(View view) {
        dismissRequested=true;
        TtsManager.getInstance().setListening(false);
        toggleSettingPanel();
        if (listener != null) {
            listener.onExitListen();
        }
    }


    /**
     * Types 0 and 1 get fixed labels, and 2 to 5 show TtsManager's remaining countdown formatted
     * by formatDuration. Any other type leaves the text as it was.
     */
    private void refreshTimingText() {
        LogUtils.debug(tag,"获取的倒计时剩余时长--->>> 类型 "+ timingType);
        int i1 = timingType;
        if (i1 != 0) {
            if (i1 == 1) {
                mTvTimingSetting.setText("听完本章节");
            } else if (i1 == 2 || i1 == 3 || i1 == 4 || i1 == 5) {
                // Cast to int before formatting; formatDuration caps anything of 100 hours or more
                // at 99:59:59.
                long tRemainCount = TtsManager.getInstance().getCountdownRemaining();
                LogUtils.debug(tag,"获取的倒计时剩余时长--->>> "+tRemainCount);
                mTvTimingSetting.setText(formatDuration((int) tRemainCount));
            }
        } else {
            mTvTimingSetting.setText("不开启");
        }
    }

    /**
     * Visible panels slide out and are hidden, including the
     * timing panel. Hidden panels are shown and slide in.
     */
    private void toggleSettingPanel() {
        // Only the top panel's visibility decides the direction, so the bottom panel is expected
        // to be in step with it.
        if (ReaderAudioSettingDialog2.this.mAudioSettingTop.getVisibility() == View.VISIBLE) {
            ReaderAudioSettingDialog2.this.mAudioSettingTop.startAnimation(slideTopOutAnim);
            ReaderAudioSettingDialog2.this.audioSettingBottom.startAnimation(slideBottomOutAnim);
            ReaderAudioSettingDialog2.this.mAudioSettingTop.setVisibility(View.GONE);
            ReaderAudioSettingDialog2.this.audioSettingBottom.setVisibility(View.GONE);
            // The timing panel is hidden without an animation of its own.
            ReaderAudioSettingDialog2.this.timingSettingLayout.setVisibility(View.GONE);
        } else {
            ReaderAudioSettingDialog2.this.mAudioSettingTop.setVisibility(View.VISIBLE);
            ReaderAudioSettingDialog2.this.audioSettingBottom.setVisibility(View.VISIBLE);
            ReaderAudioSettingDialog2.this.mAudioSettingTop.startAnimation(slideTopInAnim);
            ReaderAudioSettingDialog2.this.audioSettingBottom.startAnimation(slideBottomInAnim);
        }
        // The listener is replaced on every call. It is attached after startAnimation and still
        // receives the end, because that callback comes on a later frame. It also fires when
        // switchTimingPanel(false) plays the same animation, which is why it checks
        // dismissRequested.
        slideBottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(dismissRequested) {
                    ReaderAudioSettingDialog2.this.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Notifies the host first and then closes immediately, skipping the slide-out used by the
     * other exits.
     */
    private void onExtendTimeClicked(View v) {
        if (listener != null) {
            listener.onExtendTime();
        }
        dismiss();
    }

    /**
     * A tap outside the panels closes the dialog through the slide-out. If the panels are already
     * hidden, the show branch runs and no dismissal follows.
     */
    private void onEmptyAreaClicked(View view) {
        dismissRequested=true;
        toggleSettingPanel();
    }

    /**
     * Reverse of the table in initAfterViews: children 0, 1, 2 and 3 give speaker codes 0, 4, 1
     * and 3, and an unknown id gives 0.
     */
    private void onVoiceGroupChanged(RadioGroup radioGroup, int i) {
        int i2;
        int id = radioGroup.getChildAt(0).getId();
        if (i == id) {
            i2 = 0;
        } else if (i == radioGroup.getChildAt(1).getId()) {
            i2 = 4;
        } else if (i != radioGroup.getChildAt(2).getId()) {
            i2 = i == radioGroup.getChildAt(3).getId() ? 3 : 0;
        } else {
            i2 = 1;
        }
        if (ignoreNextVoiceChange) {
            ignoreNextVoiceChange = false;
            return;
        }
        if (listener != null) {
            listener.onVoiceTypeChanged(i2);
        }
    }

    /**
     * Takes seconds. Up to 59 minutes it returns mm:ss, so 125 gives 02:05. From an hour on it
     * returns hh:mm:ss: 3725 gives 62 minutes, 1 hour, 62 mod 60 = 2 minutes and 3725 - 3600 - 120
     * = 5 seconds, so 01:02:05. Zero or negative gives 00:00, and 100 hours or more gives
     * 99:59:59.
     */
    public String formatDuration(int duration) {
        String valueOf;
        String valueOf2;
        if (duration <= 0) {
            return "00:00";
        }
        int i = duration / 60;
        if (i < 60) {
            StringBuilder sb = new StringBuilder();
            sb.append(padTwoDigits(i));
            sb.append(":");
            sb.append(padTwoDigits(duration % 60));
            return sb.toString();
        }
        int i3 = i / 60;
        if (i3 > 99) {
            return "99:59:59";
        }
        int i5 = i % 60;
        // Seconds left after removing whole hours and minutes, always 0 to 59 here.
        int i7 = duration - (((i3 * 60) * 60) + (i5 * 60));
        if (i3 < 10) {
            valueOf = "0" + i3;
        } else {
            valueOf = String.valueOf(i3);
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(valueOf);
        sb2.append(":");
        sb2.append(padTwoDigits(i5));
        sb2.append(":");
        if (i7 < 10) {
            valueOf2 = "0" + i7;
        } else {
            valueOf2 = String.valueOf(i7);
        }
        sb2.append(valueOf2);
        return sb2.toString();
    }


    /**
     * Only one listener is kept, so a later call replaces the earlier one. Null silences every
     * callback, since each call site checks for it.
     */
    public void setListener(ReaderAudioListener audioListener) {
        this.listener = audioListener;
    }

    /**
     * Showing swaps the bottom panel for the timing panel using the shared slide-in. Hiding plays
     * slideBottomOutAnim, whose end listener from toggleSettingPanel runs but dismisses only if
     * dismissRequested is set.
     */
    public void switchTimingPanel(boolean show) {
        if (show) {
            audioSettingBottom.setVisibility(View.GONE);
            timingSettingLayout.setVisibility(View.VISIBLE);
            timingSettingLayout.startAnimation(slideBottomInAnim);
        } else {
            timingSettingLayout.setVisibility(View.GONE);
            timingSettingLayout.startAnimation(slideBottomOutAnim);
            audioSettingBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds a leading zero only for 0 to 9: 7 gives 07, 42 gives 42 and -3 gives -3.
     */
    public String padTwoDigits(int num) {
        String valueOf;
        if (num < 0 || num >= 10) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(num);
            valueOf = sb.toString();
        } else {
            valueOf = "0" + Integer.toString(num);
        }
        return valueOf;
    }


    /**
     * Starts from the first theme's resources, then overrides them for modes 2 to 5; mode 1 and
     * any unknown mode end up with those defaults.
     */
    public void applyThemeColors() {

        int tipTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_tip_text_color1);
        int bgColor = ContextCompat.getColor(getContext(), R.color.read_bottom_menu_bg_color1);
        int nameTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_name_text_color1);
        ColorStateList textColors = ContextCompat.getColorStateList(getContext(), R.color.read_sel_listen_option_text_color1);
        int i = 0;
        int checkBorderColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_check_border1);
        int timingTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_timing_setting_color1);
        int titleTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_title_color1);
        // Stored in fields rather than locals because the timing list rows read them when they
        // bind.
        dividerColor = ContextCompat.getColor(getContext(), R.color.read_listen_book_divide_line_color1);
        dividerItemTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_divide_item_text_color1);
        checkDrawableRes = R.drawable.read_sel_listen_time_check_status1;
        int listenBgRes = R.mipmap.read_bg_free_listen_book_time1;
        int vipTipBgRes = R.mipmap.read_bg_vip_listen_tip1;
        int extendIconRes = R.mipmap.read_ic_extend_listen_time1;
        int selectorOption = R.drawable.read_sel_listen_option_bg1;
        int clockIconRes = R.mipmap.read_ic_clock1;
        int exitIconRes = R.mipmap.read_ic_exit_listen1;
        int borderDrawable = R.drawable.read_listen_option_border_bg1;
        int i1 = this.themeMode;
        if (i1 == 1) {
            tipTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_tip_text_color1);
            bgColor = ContextCompat.getColor(getContext(), R.color.read_bottom_menu_bg_color1);
            nameTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_name_text_color1);
            textColors = ContextCompat.getColorStateList(getContext(), R.color.read_sel_listen_option_text_color1);
            checkBorderColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_check_border1);
            timingTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_timing_setting_color1);
            titleTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_title_color1);
            dividerColor = ContextCompat.getColor(getContext(), R.color.read_listen_book_divide_line_color1);
            dividerItemTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_divide_item_text_color1);
            checkDrawableRes = R.drawable.read_sel_listen_time_check_status1;
        } else if (i1 == 2) {
            tipTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_tip_text_color2);
            bgColor = ContextCompat.getColor(getContext(), R.color.read_bottom_menu_bg_color2);
            nameTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_name_text_color2);
            textColors = ContextCompat.getColorStateList(getContext(), R.color.read_sel_listen_option_text_color2);
            checkBorderColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_check_border1);
            timingTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_timing_setting_color2);
            titleTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_title_color2);
            dividerColor = ContextCompat.getColor(getContext(), R.color.read_listen_book_divide_line_color2);
            dividerItemTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_divide_item_text_color2);
            checkDrawableRes = R.drawable.read_sel_listen_time_check_status2;
            listenBgRes = R.mipmap.read_bg_free_listen_book_time2;
            vipTipBgRes = R.mipmap.read_bg_vip_listen_tip2;
            extendIconRes = R.mipmap.read_ic_extend_listen_time2;
            selectorOption = R.drawable.read_sel_listen_option_bg2;
            clockIconRes = R.mipmap.read_ic_clock2;
            exitIconRes = R.mipmap.read_ic_exit_listen2;
            borderDrawable = R.drawable.read_listen_option_border_bg2;
        } else if (i1 == 3) {
            tipTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_tip_text_color3);
            bgColor = ContextCompat.getColor(getContext(), R.color.read_bottom_menu_bg_color3);
            nameTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_name_text_color3);
            textColors = ContextCompat.getColorStateList(getContext(), R.color.read_sel_listen_option_text_color3);
            checkBorderColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_check_border3);
            timingTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_timing_setting_color3);
            titleTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_title_color3);
            dividerColor = ContextCompat.getColor(getContext(), R.color.read_listen_book_divide_line_color3);
            dividerItemTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_divide_item_text_color3);
            checkDrawableRes = R.drawable.read_sel_listen_time_check_status3;
            listenBgRes = R.mipmap.read_bg_free_listen_book_time3;
            vipTipBgRes = R.mipmap.read_bg_vip_listen_tip3;
            extendIconRes = R.mipmap.read_ic_extend_listen_time3;
            selectorOption = R.drawable.read_sel_listen_option_bg3;
            clockIconRes = R.mipmap.read_ic_clock3;
            exitIconRes = R.mipmap.read_ic_exit_listen3;
            borderDrawable = R.drawable.read_listen_option_border_bg3;
        } else if (i1 == 4) {
            tipTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_tip_text_color4);
            bgColor = ContextCompat.getColor(getContext(), R.color.read_bottom_menu_bg_color4);
            nameTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_name_text_color4);
            textColors = ContextCompat.getColorStateList(getContext(), R.color.read_sel_listen_option_text_color4);
            checkBorderColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_check_border1);
            timingTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_timing_setting_color4);
            titleTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_title_color4);
            dividerColor = ContextCompat.getColor(getContext(), R.color.read_listen_book_divide_line_color4);
            dividerItemTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_divide_item_text_color4);
            checkDrawableRes = R.drawable.read_sel_listen_time_check_status4;
            listenBgRes = R.mipmap.read_bg_free_listen_book_time4;
            vipTipBgRes = R.mipmap.read_bg_vip_listen_tip4;
            extendIconRes = R.mipmap.read_ic_extend_listen_time4;
            selectorOption = R.drawable.read_sel_listen_option_bg4;
            clockIconRes = R.mipmap.read_ic_clock4;
            exitIconRes = R.mipmap.read_ic_exit_listen4;
            borderDrawable = R.drawable.read_listen_option_border_bg4;
        } else if (i1 == 5) {
            tipTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_tip_text_color_night);
            bgColor = ContextCompat.getColor(getContext(), R.color.read_bottom_menu_bg_color_night);
            nameTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_name_text_color_night);
            textColors = ContextCompat.getColorStateList(getContext(), R.color.read_sel_listen_option_text_color_nignt);
            checkBorderColor = ContextCompat.getColor(getContext(), R.color.read_listen_option_check_border1);
            timingTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_timing_setting_color_night);
            titleTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_title_color_night);
            dividerColor = ContextCompat.getColor(getContext(), R.color.read_listen_book_divide_line_color_night);
            dividerItemTextColor = ContextCompat.getColor(getContext(), R.color.read_listen_time_setting_divide_item_text_color5_night);
            checkDrawableRes = R.drawable.read_sel_listen_time_check_status_night;
            listenBgRes = R.mipmap.read_bg_free_listen_book_time_night;
            vipTipBgRes = R.mipmap.read_bg_vip_listen_tip_night;
            extendIconRes = R.mipmap.read_ic_extend_listen_time_night;
            selectorOption = R.drawable.read_sel_listen_option_bg_nignt;
            clockIconRes = R.mipmap.read_ic_clock_night;
            exitIconRes = R.mipmap.read_ic_exit_listen_night;
            borderDrawable = R.drawable.read_listen_option_border_bg_nignt;
        }
        mAudioSettingTop.setBackgroundColor(bgColor);
        mListenTimeBg.setImageResource(listenBgRes);
        mVipListenTipBg.setImageResource(vipTipBgRes);
        mTvListenTimeTip.setTextColor(tipTextColor);
        mVipListenTipText.setTextColor(tipTextColor);
        mIvExtendListenTime.setImageResource(extendIconRes);
        audioSettingBottom.setBackgroundColor(bgColor);
        timingSettingLayout.setBackgroundColor(bgColor);
        // Every child of both radio groups is cast to RadioButton, so the layout must hold nothing
        // else in them.
        for (int i3 = 0; i3 < mVoiceRg.getChildCount(); i3++) {
            mVoiceRg.getChildAt(i3).setBackgroundResource(selectorOption);
            ((RadioButton) mVoiceRg.getChildAt(i3)).setTextColor(textColors);
        }
        while (i < mSpeedRg.getChildCount()) {
            mSpeedRg.getChildAt(i).setBackgroundResource(selectorOption);
            ((RadioButton) mSpeedRg.getChildAt(i)).setTextColor(textColors);
            i++;
        }
        mDivideLine.setBackgroundColor(dividerColor);
        mTvTimingSetting.setTextColor(timingTextColor);
        mTimingSettingRoot.setBackgroundResource(borderDrawable);
        mExitListenRoot.setBackgroundResource(borderDrawable);
        mIvClock.setImageResource(clockIconRes);
        mIvExitListen.setImageResource(exitIconRes);
        mTvExitListen.setTextColor(timingTextColor);
        mVoiceGroupName.setTextColor(nameTextColor);
        mSpeedGroupName.setTextColor(nameTextColor);
        mListenTimeSettingTitle.setTextColor(titleTextColor);
        timingSettingDivideLineView.setBackgroundColor(dividerColor);
        mCloseListenTimeSetting.setTextColor(dividerItemTextColor);
    }


    /**
     * Callbacks from the dialog to its host. onVoiceTypeChanged gets speaker codes 0, 4, 1 or 3,
     * and onSpeedChanged gets 5, 7, 9 or 12, from the mapping tables above. onExitListen follows
     * TtsManager.setListening(false), and onExtendTime comes just before the dialog dismisses.
     */
    public interface ReaderAudioListener {
        void onExitListen();

        void onVoiceTypeChanged(int i);

        void onSpeedChanged(int i);
        void onExtendTime();
    }


}
