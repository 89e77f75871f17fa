/*
 * Screen where an author records a spoken answer to a reader's question, listens to it, uploads
 * it, and then plays back the uploaded answer. Question and author data come from intent extras,
 * or the presenter loads the question by id and hands it back through bindData; the author shown
 * falls back to the signed-in user when no detail bean is passed. Pressing and holding the record
 * button drives the shared AudioRecorder singleton, whose listener callbacks switch between the
 * record, countdown and result views and start or stop a one-second timer. One lazily created
 * XmPlayerControl, with this activity as its status listener, plays either the local recording or
 * the remote answer URL, and its start and stop callbacks drive the progress ring. Every interval
 * timer is added through addDisposable, and stopTimer and stopProgressTimer both clear the same
 * mDisposable.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.FanCoilQuestionEditView;
import app.config2.AppConfig;
import app.session.UserSession;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.QuestionPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.LineWaveVoiceView;
import com.zentadex.quatetix.widget.RoundProgressButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.audio.AudioRecordListener;
import com.quatetix.audio.AudioRecorder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 去回答
 */
public class FanCoilAuthorAnswerActivity extends BaseMvpActivity<FanCoilQuestionEditView, QuestionPresenter> implements FanCoilQuestionEditView, IXmPlayerStatusListener {




    @BindView(R.id.btn_round_progress)
    RoundProgressButton mRoundProgressBtn;
    @BindView(R.id.btn_record)
    ImageButton mRecordBtn;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mUserAvatarIv;
    @BindView(R.id.tv_name)
    TextView mUserNameTv;
    @BindView(R.id.tv_time)
    TextView mUserTimeTv;
    @BindView(R.id.tv_question)
    TextView mQuestionTv;
    @BindView(R.id.iv_author_avatar)
    SimpleDraweeView mAuthorAvatarIv;
    @BindView(R.id.tv_author)
    TextView mAuthorTv;
    @BindView(R.id.wave_voice_view)
    LineWaveVoiceView mWaveVoiceView;
    @BindView(R.id.tv_record_label)
    TextView mRecordLabelTv;
    @BindView(R.id.rl_result)
    View mResultView;
    @BindView(R.id.btn_send)
    Button mSendBtn;
    @BindView(R.id.tv_send_status)
    TextView mSendStatusTv;
    @BindView(R.id.rl_answer)
    View mAnswerView;
    @BindView(R.id.tv_ask_question_price)
    TextView mAskQuestionPriceTv;
    @BindView(R.id.tv_question_time)
    TextView mQuestionTimeTv;
    @BindView(R.id.iv_play_flag)
    ImageView mPlayAnimIv;
    @BindView(R.id.tv_resend)
    TextView mResendTv;

    /**
     * Both beans come from the intent in initData and may be null; the question bean can also
     * arrive later through bindData.
     */
    private FanCoilDetailBean mFanCoilDetailBean;
    private FanCoilQuestionBean mFanCoilQuestionBean;


    /**
     * 总录制时间
     */
    private int mRecordTotalTime = 0;
    /**
     * 默认最大录制时间60s
     */
    private int mMaxRecordTime = 60 * 1000;


    /**
     * 录音文件目录
     */
    private File mAudioDir;

    /**
     * 录音后生成的录音路径
     */
    private String mRecordPath;
    /**
     * 提问ID
     */
    private int mQuestionId;
    /**
     * 用户回答，远程播放地址
     */
    private String mRemoteUrl;
    /**
     * 录音按钮是否仍被按住
     */
    private boolean mRecordHeld;

    /**
     * Null-safe refresh that can run more than once: each block fills views only when its source
     * is present, so calling it before the question loads leaves the question area empty until
     * bindData calls it again.
     */
    private void fillWithData() {
        if (mFanCoilDetailBean != null) {
            mAuthorAvatarIv.setImageURI(mFanCoilDetailBean.getBookInfoBean().getAuthor_avatar());
            mAuthorTv.setText(mFanCoilDetailBean.getBookInfoBean().getPenname());
        } else {
            UserBean userBean = UserSession.getInstance().getUser();
            if (userBean != null) {
                mAuthorAvatarIv.setImageURI(userBean.getAvatar());
                mAuthorTv.setText(userBean.getPenname());
            }
        }
        if(mFanCoilQuestionBean != null) {
            mUserAvatarIv.setImageURI(mFanCoilQuestionBean.getUserAvatar());
            mUserNameTv.setText(mFanCoilQuestionBean.getUserName());
            // The pattern tells formatRelativeTime how to parse the raw creation-time string
            // before turning it into relative text.
            mUserTimeTv.setText(StringUtils.formatRelativeTime(mFanCoilQuestionBean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            mQuestionTv.setText(mFanCoilQuestionBean.getQuestion());
            mAskQuestionPriceTv.setText("提问价格：" + mFanCoilQuestionBean.getPrice() + "酷币");
        }
    }

    /**
     * Presenter callback for loadQuestion; it stores the loaded question and repaints, so views
     * filled earlier from the intent are overwritten.
     */
    @Override
    public void bindData(FanCoilQuestionBean fanCoilQuestionBean) {
        mFanCoilQuestionBean = fanCoilQuestionBean;
        fillWithData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_coil_author_answer;
    }

    @Override
    protected String getPageName() {
        return "去回答";
    }

    /**
     * Installs the touch and recorder listeners, then paints whatever beans initData already read.
     */
    @Override
    public void initContentView() {
        setUpListener();
        fillWithData();
    }

    /**
     * Reads the intent extras, then points the recorder singleton at the audio directory with a
     * 60-second cap to match mMaxRecordTime.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mFanCoilDetailBean = intent.getParcelableExtra("detail");
        mFanCoilQuestionBean = intent.getParcelableExtra("question");
        // The plain id extra is kept only when no question bean was passed; with a bean, its own
        // id wins, and with neither the id stays 0.
        mQuestionId = intent.getIntExtra("question_id",0);
        if(mFanCoilQuestionBean != null){
            mQuestionId = mFanCoilQuestionBean.getQuestionId();
        }else {
            //加载问答
            getPresenter().loadQuestion(mQuestionId);
        }

        AudioRecorder.getInstance(getApplicationContext()).setMaxRecordSeconds(60);
        // mkdirs creates any missing parent folders, so the output directory exists before
        // setOutputDir hands it to the recorder.
        mAudioDir = new File(AppConfig.RECORD_AUDIO_DIR);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecorder.getInstance(getApplicationContext()).setOutputDir(mAudioDir.getAbsolutePath());

    }


    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener((View v) -> ActivityNavigator.finishCurrentActivity())
                .setTitle("问答详情")
                .setRightVisible(false)
                .build();
    }

    /**
     * 按下录音
     */
    private void setUpListener() {
        // Hold-to-record: press asks for permissions and starts recording, lift or cancel stops
        // and releases the recorder.
        mRecordBtn.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //长按开始录音
                    mRecordHeld = true;
                    startRecord();


                    break;
                // ACTION_CANCEL is handled like a release so a gesture stolen by a parent view
                // still stops recording.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mRecordHeld = false;
                    mWaveVoiceView.setVisibility(View.INVISIBLE);

                    //录制结束
                    AudioRecorder.getInstance(getApplicationContext()).stopRecord();
                    AudioRecorder.getInstance(getApplicationContext()).release();


                    break;
            }

            // Returning false leaves the event unconsumed, so the button's own press handling
            // still runs.
            return false;
        });
        // The recorder is a process-wide singleton, so this listener replaces any earlier one and
        // is cleared again in onDestroy.
        AudioRecorder.getInstance(getApplicationContext()).setRecordListener(new AudioRecordListener() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onRecordFinish(Uri uri, int duration) {
                mRecordLabelTv.setText("按下录制");
                mWaveVoiceView.setVisibility(View.INVISIBLE);
                mRecordLabelTv.setVisibility(View.INVISIBLE);
                mRecordBtn.setVisibility(View.INVISIBLE);
                mResultView.setVisibility(View.VISIBLE);
                File file = new File(uri.getPath());
                if (file.exists()) {
                    mRecordPath = uri.getPath();
                    ToastUtils.showToast("录制成功");
                }
                //重置计时器
                stopTimer();
            }

            @Override
            public void onRecordStart() {//开始录制

                LogUtils.debug("开始录制");
                mWaveVoiceView.setVisibility(View.VISIBLE);
                mRecordLabelTv.setVisibility(View.INVISIBLE);
                //启动计时器
                startTimer();
            }

            @Override
            public void onRecordCancel() {
            }

            @Override
            public void onRecordInterrupt() {//录音中断的回调

                stopTimer();
            }

            // Shown near the recording limit: the label replaces the wave view with a seconds
            // counter.
            @Override
            public void onCountdown(int seconds) {
                //显示倒计时
                mRecordLabelTv.setVisibility(View.VISIBLE);
                mWaveVoiceView.setVisibility(View.INVISIBLE);
                mRecordLabelTv.setText("倒计时:" + seconds);
            }

            @Override
            public void onRecordError() {

            }

            // The record views come back and the timer is reset, but mRecordPath keeps any earlier
            // successful recording.
            @Override
            public void onRecordTooShort() {//录音太短
                ToastUtils.showToast("录音时间太短，请重录！");
                mRecordLabelTv.setText("按下录制");
                mRecordLabelTv.setVisibility(View.VISIBLE);
                mWaveVoiceView.setVisibility(View.INVISIBLE);
                stopTimer();
            }

            // Each volume sample is pushed into the wave view to animate it.
            @Override
            public void onVolumeChanged(float volum) {//更新当前的音量

                mWaveVoiceView.addLevel(volum);

            }
        });
    }

    /**
     * 申请录音权限后开始录音
     */
    private void startRecord() {
        // The permission dialog can take a while; if the user lets go before it returns,
        // mRecordHeld is false and recording never starts.
        addDisposable(new RxPermissions(this)
                .request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.WAKE_LOCK", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        if (mRecordHeld) {
                            AudioRecorder.getInstance(getApplicationContext()).startRecord();
                        }
                    } else {
                        // Denying any of the permissions leads here and only shows a toast.
                        ToastUtils.showToast(getString(R.string.toast_permissions_forbidden));
                    }
                }));
    }

    private void startTimer() {
        // Ticks once a second on the main thread, starting one second after subscription; each
        // tick adds 1000 ms and refreshes the label.
        addDisposable(Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mRecordTotalTime += 1000;
                    updateTimerUI();
                }));


    }

    /**
     * 更新录制时间，超过最大录制时间则结束计时
     */
    private void updateTimerUI() {
        // With the 60,000 ms cap, the sixtieth tick brings the total to 60,000 and stops the timer
        // instead of showing 60 seconds; ticks 1 to 59 show 1 to 59 seconds.
        if (mRecordTotalTime >= mMaxRecordTime) {
            stopTimer();
        } else {
            String formatTime = DateUtils.formatRecordTime(mRecordTotalTime);

            // Guards against ticks arriving after the view binding is gone.
            if (mWaveVoiceView == null) return;
            mWaveVoiceView.setText(formatTime);
        }
    }

    private void stopTimer() {
        // clear() is called on the shared mDisposable rather than on the timer's own subscription,
        // and the recorded time is then reset to zero.
        if (mDisposable != null) {
            mDisposable.clear();
        }
        updateCancelUi();
    }

    private void updateCancelUi() {
        mRecordTotalTime = 0;
    }


    @Override
    public void uploadSuccess(Map data) {
        // The upload status ticker is started through the same mDisposable, so it is cleared here
        // before the status text is replaced.
        stopProgressTimer();
        // The result map is expected to carry answer_url and answer_seconds as strings;
        // answer_seconds must parse as an integer for the label.
        if (data instanceof Map) {
            AudioRecorder.getInstance(getApplicationContext()).release();
            mAnswerView.setBackgroundResource(R.drawable.shape_round_rect_solid_blue_fan_coil_answer);
            mResultView.setVisibility(View.INVISIBLE);
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_fan_coil_send_success);
            mSendStatusTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            mSendStatusTv.setText("发送成功");
            mRemoteUrl = ((String) data.get("answer_url"));
            int recordTime = Integer.parseInt((String) data.get("answer_seconds"));
            mQuestionTimeTv.setText(recordTime + "\"　点击播放");
            // From here on, tapping the answer area plays mRemoteUrl through playRemoteUrl.
            mAnswerView.setClickable(true);

            // Broadcasts an event on the app-wide bus so other screens can react to the new
            // answer.
            RxBus.getInstance().post(new RxEvent(16));
        }
    }

    @Override
    public void uploadFailure(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        mResendTv.setVisibility(View.VISIBLE);
        stopProgressTimer();
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_fan_coil_send_failure);
        mSendStatusTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        mSendStatusTv.setText("发送失败");
        mRoundProgressBtn.setClickable(true);
        mRoundProgressBtn.setEnabled(true);
        findViewById(R.id.btn_record_again).setClickable(true);
        findViewById(R.id.btn_record_again).setEnabled(true);
        mSendBtn.setClickable(true);
        mSendBtn.setEnabled(true);
    }

    /**
     * Polls the player every 10 ms; with a 6,000 ms track at 1,500 ms and a ring maximum of 100,
     * progress is 1500 / 6000 × 100 = 25.
     */
    private void startProgressTimer() {
        addDisposable(Observable.interval(10, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    if (xmPlayerControl == null) return;
                    if (mRoundProgressBtn == null) return;
                    float progreess = ((float) xmPlayerControl.getCurrentPos() / xmPlayerControl.getDuration()) * mRoundProgressBtn.getMax();
                    mRoundProgressBtn.setProgress((int) progreess);
                }));
    }

    /**
     * Clears the same mDisposable as stopTimer, so stopping playback progress and resetting the
     * record timer go through one shared object.
     */
    private void stopProgressTimer() {
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        // The recorder and player outlive this screen, so the recording is stopped, both listeners
        // are detached and the player is stopped and dropped.
        super.onDestroy();
        AudioRecorder.getInstance(getApplicationContext()).stopRecord();
        AudioRecorder.getInstance(getApplicationContext()).setRecordListener(null);

        //释放播放器
        if (xmPlayerControl != null) {
            xmPlayerControl.setPlayerStatusListener(null);
            xmPlayerControl.stop();
            xmPlayerControl = null;
        }
        stopTimer();
    }


    /**
     * Frame animation shown while the remote answer plays; reset stops it.
     */
    private AnimationDrawable mAnimationDrawable;

    /**
     * One handler for all clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_record_again, R.id.btn_send, R.id.btn_round_progress, R.id.rl_answer, R.id.tv_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_round_progress:
                //开始播放还是暂停播放
                togglePlay();
                break;
            case R.id.rl_answer://播放远程地址
                playRemoteUrl(mRemoteUrl);
                break;
            case R.id.btn_record_again:
                // Record again only swaps the views back; the old mRecordPath stays until a new
                // recording succeeds.
                mRoundProgressBtn.setProgress(0);
                mRecordLabelTv.setVisibility(View.VISIBLE);
                mRecordBtn.setVisibility(View.VISIBLE);
                mResultView.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_send:
            // Send and resend take the same path, which checks for a recording first.
            case R.id.tv_resend:
                //发送
                uploadAnswer();

                break;
        }

    }

    /**
     * Puts the answer area back to its idle look: animation stopped, duration text visible, static
     * play icon shown.
     */
    private void reset() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }

        if (mQuestionTimeTv != null) {

            mQuestionTimeTv.setVisibility(View.VISIBLE);
        }
        if (mPlayAnimIv != null) {
            mPlayAnimIv.setImageResource(R.mipmap.ic_fan_coil_play_anim3);
        }
    }

    /**
     * The same tap toggles: while anything is playing, it stops and resets; otherwise it loads the
     * URL from position 0 and starts the frame animation.
     */
    private void playRemoteUrl(String url) {

        // The player is created lazily and shared with togglePlay, so whichever runs first
        // registers this activity as its status listener.
        if (xmPlayerControl == null) {
            xmPlayerControl = new XmPlayerControl(this);
            //设置播放器监听
            xmPlayerControl.setPlayerStatusListener(this);
        }

        if (xmPlayerControl.isPlaying()) {
            xmPlayerControl.stop();
            reset();
        } else {
            //初始化数据并开始播放
            xmPlayerControl.initAndPlay(url, 0);
            //开始播放
            xmPlayerControl.play();
            //播放图片动画
            mQuestionTimeTv.setVisibility(View.INVISIBLE);
            mPlayAnimIv.setImageResource(R.drawable.anim_fan_coil_play_flag);
            // The drawable set just above is an animation list, so the cast holds and start()
            // begins cycling its frames.
            mAnimationDrawable = (AnimationDrawable) mPlayAnimIv.getDrawable();
            mAnimationDrawable.start();
        }
    }


    /**
     * Locks every control that could change or replay the recording while the upload runs;
     * uploadFailure unlocks them again.
     */
    private void uploadAnswer() {
        // mRecordPath is set only by a successful recording, so sending before one shows a toast
        // and does nothing else.
        if(mRecordPath == null){
            ToastUtils.showToast("请录制语音后再发送");
            return;
        }
        mResendTv.setVisibility(View.INVISIBLE);
        mRoundProgressBtn.setClickable(false);
        mRoundProgressBtn.setEnabled(false);
        findViewById(R.id.btn_record_again).setClickable(false);
        findViewById(R.id.btn_record_again).setEnabled(false);
        mSendBtn.setClickable(false);
        mSendBtn.setEnabled(false);
        mSendStatusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        File uploadFile = null;
        try {
            uploadFile = new File(mRecordPath);
            getPresenter().uploadQuestionImage(mQuestionId, uploadFile);
            startUploadTimer();
        } catch (Exception e) {
        }
    }

    /**
     * Animated status text; startUploadTimer cycles it through one to three dots.
     */
    private String mStatus = "";

    /**
     * Starting from the base text, ticks give one, two, then three dots; on the fourth tick the
     * three-dot text is reset to the base and one dot is added, so the cycle repeats.
     */
    private void startUploadTimer() {
        mStatus = "发送中";
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    if (mSendStatusTv == null) return;
                    if ("发送中...".equals(mStatus)) mStatus = "发送中";
                    mStatus += ".";
                    mSendStatusTv.setText(mStatus);
                }));
    }

    /**
     * Single player shared by local preview and remote playback; onDestroy stops it and sets it to
     * null.
     */
    private XmPlayerControl xmPlayerControl;

    /**
     * Preview of the local recording: stops if playing, otherwise loads mRecordPath from position
     * 0 and plays.
     */
    private void togglePlay() {
        if (xmPlayerControl == null) {
            xmPlayerControl = new XmPlayerControl(this);
            //设置播放器监听
            xmPlayerControl.setPlayerStatusListener(this);
        }


        if (xmPlayerControl.isPlaying()) {
            xmPlayerControl.stop();
        } else {
            //初始化数据并开始播放
            xmPlayerControl.initAndPlay(mRecordPath, 0);
            //开始播放
            xmPlayerControl.play();
        }
    }


    /**
     * Marks the ring as playing and starts the 10 ms progress poll.
     */
    @Override
    public void onPlayStart() {
        if (mRoundProgressBtn == null) return;
        mRoundProgressBtn.setSelected(true);
        startProgressTimer();
    }

    @Override
    public void onPlayPause() {

    }

    /**
     * Unmarks the ring and clears the shared mDisposable used by the progress poll.
     */
    @Override
    public void onPlayStop() {
        if (mRoundProgressBtn == null) return;
        mRoundProgressBtn.setSelected(false);
        stopProgressTimer();
    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int position) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {

    }

    /**
     * Any playback error puts the answer area back to idle; returning false passes the error on to
     * the player.
     */
    @Override
    public boolean onError(XmPlayerException exception) {
        reset();
        return false;
    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

    }

    /**
     * Fills the ring to its maximum so it ends full, then stops polling and resets the answer
     * area.
     */
    @Override
    public void onSoundPlayComplete() {
        if (mRoundProgressBtn == null) return;
        mRoundProgressBtn.setProgress(mRoundProgressBtn.getMax());
        mRoundProgressBtn.setSelected(false);
        stopProgressTimer();
        reset();
    }

    @Override
    public void onSoundPrepared() {

    }

    /**
     * Builds the presenter with this activity as its view, so loadQuestion and upload results come
     * back through bindData and the upload callbacks.
     */
    @Override
    @NonNull
    public QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }
}
