/*
 * Runs the audiobook listening screen: it reads the book and an optional track list from the
 * launching intent, asks the presenter for book detail, and hands a track list plus a chapter
 * index to the MediaPlayerManager singleton. initPlayer registers three player callbacks, and
 * onDestroy removes or clears each of them; these callbacks update the seek bar, time labels,
 * loading spinner and cover animation. The chapter being played is kept in mCurChapterPos, which
 * openBook, skipToChapter, the catalogue dialog and onSoundSwitch all write. When a track switch
 * leaves another track after it, showAd may cover the player content with a feed ad for
 * mAdShowTime milliseconds. Leaving the screen goes through showBackDialog, which may first offer
 * to follow the book.
 */
package com.zentadex.quatetix.ui.activity.reader;

import app.contract.BookAudioView;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookAudioPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.ListenAudioCategoryDialogFragment;
import com.zentadex.quatetix.ui.dialog.ListenAudioSpeedDialogFragment;
import com.zentadex.quatetix.ui.dialog.ListenAudioTimerDialogFragment;
import com.zentadex.quatetix.ui.dialog.ListenSubscribeDialogFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.NetworkUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.widget.LoadingImageView;
import com.zentadex.quatetix.widget.ShadowImageView;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IFeedAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;
import com.quatetix.mediaplayer.MediaPlayerManager;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackBaseInfo;
import com.ximalaya.ting.android.opensdk.player.service.IXmCommonBusinessHandle;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import app.session.AppConfigManager;
import app.session.UserSession;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Implements BookAudioView, and the presenter built in createPresenter receives this instance; the
 * view methods below (showTracks, bindBookDetail, bindBookUser, subscribeSuccess,
 * collectBookSuccess, errorChapter, bindBookAudioAd) are how loaded data and results reach the
 * screen.
 */
public class ListenAudioPlayerActivity extends BaseMvpActivity<BookAudioView, BookAudioPresenter> implements BookAudioView {

    /**
     * The thumb position is a fraction of getMax(), not milliseconds; onStopTrackingTouch,
     * onPlayProgress and play convert between the two.
     */
    @BindView(R.id.seek_bar)
    AppCompatSeekBar mSeekBar;

    @BindView(R.id.iv_bookcover)
    ShadowImageView mShadowIv;

    @BindView(R.id.tv_progress)
    TextView mProgressTv;

    @BindView(R.id.btn_play_previous)
    AppCompatImageView mPlayPreviousBtn;

    @BindView(R.id.btn_play_toggle)
    AppCompatImageView mPlayToggleBtn;

    @BindView(R.id.btn_play_next)
    AppCompatImageView mPlayNextBtn;

    @BindView(R.id.btn_timer)
    TextView mTimerTv;

    @BindView(R.id.tv_speed)
    TextView mSpeedTv;

    /**
     * Shows the current track title, set by play and by onSoundSwitch.
     */
    @BindView(R.id.tv_chpater_name)
    TextView mChpaterNameTv;

    @BindView(R.id.tv_orign_book)
    TextView mOrignBookTv;
    @BindView(R.id.tv_book_name)
    TextView mBookNameTv;

    @BindView(R.id.tv_duration)
    TextView mDurationTv;

    /**
     * Spinner that startLoading shows and stopLoading hides, together with locking and unlocking
     * the seek bar and play button.
     */
    @BindView(R.id.iv_play_loading)
    LoadingImageView mPlayLoadingIv;
    @BindView(R.id.ll_book_info)
    LinearLayout ll_book_info;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;

    /**
     * Sleep-timer length in seconds picked in the timer dialog, for example option 2 gives 30 * 60
     * = 1800.
     */
    private int mTime = 0;

    /**
     * Saved listening record read in openBook; its chapter position is the fallback start chapter
     * when the intent gives none.
     */
    private BookRecordBean mBookRecord;

    private ListenAudioCategoryDialogFragment mCategoryDialogFragment;
    private ListenAudioTimerDialogFragment mTimerDialogFragment;
    private ListenAudioSpeedDialogFragment mSpeedDialogFragment;
    private ShareDialogFragment mShareDialogFragment;


    /**
     * Taken from the collected book in initData and used for the detail request, follow, chapter
     * purchase and the share link.
     */
    private String mBookId;
    /**
     * Track data id from the "chapter" extra; 0 (the default) means no specific track was
     * requested.
     */
    private Long mChapterId;
    /**
     * mChapterPos is the intent's chapter index and wins over the saved record only when above 0;
     * mCurChapterPos is the index into mTracks that is playing or about to play.
     */
    private int mChapterPos, mCurChapterPos;
    private String mBookName;
    /**
     * True while the user drags the seek bar, so onPlayProgress does not move the thumb under the
     * finger.
     */
    private boolean isTracking = false;
    private CollectBookBean mCollBook;
    /**
     * Tracks passed in the intent; when non-null they are played directly and showTracks ignores
     * the presenter's list.
     */
    private List<Track> mDownloadTracks;
    /**
     * Null until bindBookDetail runs; the origin-book link, share and showAd all do nothing while
     * it is null.
     */
    private BookDetailBean.BookDetailInfoBean mBookDetailInfoBean;

    /**
     * Given content_root's height in initData so the ad occupies the same space as the player
     * content it replaces.
     */
    @BindView(R.id.ad_container)
    FrameLayout ad_container;
    /**
     * Caches one feed ad object per platform-plus-id key, so repeated showAd calls reload the same
     * object instead of building a new one and attaching another listener.
     */
    private ConcurrentHashMap<String, IFeedAd> mFeedAdConcurrentHashMap;

    /**
     * Set INVISIBLE rather than GONE while an ad shows, so it keeps its space in the layout.
     */
    @BindView(R.id.content_root)
    LinearLayout content_root;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.contentView)
    LinearLayout contentView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.iv_fast_forward)
    AppCompatImageView iv_fast_forward;


    @BindView(R.id.iv_fast_rewind)
    AppCompatImageView iv_fast_rewind;

    @BindView(R.id.tv_free_time)
    TextView tv_free_time;


    /**
     * The list handed to the player; mCurChapterPos indexes into it.
     */
    private List<Track> mTracks;

    /**
     * Set by bindBookUser or collectBookSuccess; when true, back saves the book record and exits
     * without the follow prompt.
     */
    private boolean isCollected = false;
    // Set when the back dialog's confirm follows the book, so that follow also leaves the screen.
    private boolean isLeaving = false;

    private boolean isFree = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_audio_play;
    }

    @NonNull
    @Override
    public BookAudioPresenter createPresenter() {
        return new BookAudioPresenter(this);
    }

    @Override
    protected String getPageName() {
        return "听书播放";
    }

    /**
     * Uses mCollBook, which only initData assigns, so the intent must have been read before this
     * runs.
     */
    @Override
    public void initContentView() {

        initPlayer();
        initOrignBookLabel();
        // Shows the collected book's image at once; bindBookDetail later replaces it with the
        // detail cover.
        ImageLoader2.load(mShadowIv, mCollBook.getImg_url());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the thumb fraction to milliseconds, e.g. progress 250 of max 1000 on a
                // 200000 ms track seeks to 50000 ms; the product is truncated to int.
                int progress = (int) (((float) seekBar.getProgress() / seekBar.getMax()) * MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).getDuration());
                MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).seekTo(progress);
                // Cleared only after the seek is issued, so progress callbacks resume moving the
                // thumb from the new position.
                isTracking = false;
            }
        });

        // Tracks from the intent start playback right away instead of waiting for showTracks.
        if (mDownloadTracks != null) {
            mTracks = mDownloadTracks;
            openBook();
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Posted so the height is read after layout; before the first layout pass getHeight would
        // return 0.
        content_root.post(new Runnable() {
            @Override
            public void run() {
                int contentH = content_root.getHeight();
                ad_container.getLayoutParams().height = contentH;
            }
        });
        // Each extra is re-read here, and onNewIntent calls this method again after replacing the
        // intent.
        Intent intent = getIntent();
        mCollBook = intent.getParcelableExtra("extra_coll_book");
        mBookId = mCollBook.getBook();
        String params = intent.getStringExtra("extra_params");
        mBookName = mCollBook.getV_book();
        // Missing extras default to chapter_pos 0 and chapter 0L, which openBook treats as not
        // given.
        mChapterPos = intent.getIntExtra("chapter_pos", 0);
        mChapterId = intent.getLongExtra("chapter", 0L);
        // Null when the launcher passed no track list.
        mDownloadTracks = intent.getParcelableArrayListExtra("tracks");

        // The optional params string is forwarded unchanged with the book id.
        getPresenter().loadBookDetail(mBookId, params);
    }

    @Override
    public void initNavigation() {
        // The back icon goes through showBackDialog, the same path as the hardware back key; the
        // title needs mBookName, which initData sets.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> showBackDialog())
                .setRightIcon(R.mipmap.ic_share_black)
                .setRightClickListener(v -> share())
                .setTitle(mBookName)
                .build();
    }

    /**
     * Builds a label whose whole text is gray, underlined and clickable, opening the reader for
     * the book this audio comes from; LinkMovementMethod is required for ClickableSpan clicks to
     * reach onClick.
     */
    private void initOrignBookLabel() {
        SpannableString spannableString = new SpannableString(getString(R.string.string_orign_book_label));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(ListenAudioPlayerActivity.this, R.color.gray_thirdry));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Taps before the book detail has loaded do nothing, since the origin book id
                // comes from it.
                if (mBookDetailInfoBean == null) {
                    return;
                }
                // If the origin book is stored locally, the stored copy is passed and flagged
                // collected; otherwise a new bean carrying only the book id is passed, flagged not
                // collected.
                CollectBookBean collectBookBean = BookRepository.getInstance()
                        .getCollectBook(mBookDetailInfoBean.getOri_book() + "");
                Intent intent = new Intent(ListenAudioPlayerActivity.this, ReadActivity.class);
                if (collectBookBean != null) {
                    // 将 CollBook 传过去，
                    intent.putExtra("extra_is_collected", true);
                } else {
                    collectBookBean = new CollectBookBean();
                    collectBookBean.setBook(mBookDetailInfoBean.getOri_book() + "");
                    intent.putExtra("extra_is_collected", false);
                }
                intent.putExtra("extra_coll_book", collectBookBean);
                intent.putExtra("book", mBookDetailInfoBean.getOri_book());
                // Tags the reader launch with the listening screen as its source.
                intent.putExtra("extra_params", "from=ting");
                ActivityNavigator.startActivity(ListenAudioPlayerActivity.this, intent);
            }

            // Overriding without calling super keeps the underline but skips the default link
            // color, so the gray ForegroundColorSpan stays visible.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

        };

        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mOrignBookTv.setMovementMethod(LinkMovementMethod.getInstance());
        mOrignBookTv.setText(spannableString);
    }

    private void initPlayer() {


        // The same listener object is removed again in onDestroy, so it must stay the field
        // instance.
        MediaPlayerManager.getInstance(this).addPlayerStatusListener(mPlayerStatusListener);

        // The callback switches to the UI thread before touching views; its lambda parameter,
        // shown as seconds by updateTime, shadows the mTime field.
        MediaPlayerManager.getInstance(this).setTimeStatusListener(mTime -> {
            // Ticks arriving while the screen is finishing are dropped.
            if (isFinishing()) {
                return;
            }
            ListenAudioPlayerActivity.this.runOnUiThread(() -> {
                updateTime(mTime);
            });
        });

        MediaPlayerManager.getInstance(this).setCommonBusinessHandle(new IXmCommonBusinessHandle() {
            @Override
            public void callbackTrackInfo(TrackBaseInfo model) {
                // When the player reports a track needing purchase, the subscription dialog opens;
                // the other hooks here do nothing.
                showSubscribeDialog(model);
            }

            @Override
            public void closeApp() {

            }

            @Override
            public String getDownloadPlayPath(Track track) {
                return "";
            }

            @Override
            public void isOldTrackDownload(Track track) {

            }


        });

        // Restores the speed index saved by the speed dialog so the label and player tempo match
        // before playback starts.
        int tempoIndex = AppConfigManager.getInstance().getReadAudioTempoIndex();

        setSoundTempo(tempoIndex);
    }


    /**
     * Each callback returns early when a view it needs is null.
     */
    private IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onBufferProgress(int i) {
            if (mSeekBar == null) {
                return;
            }
            mSeekBar.setSecondaryProgress(i);
        }

        @Override
        public void onBufferingStart() {
            if (mSeekBar == null) {
                return;
            }
            // Buffering shows the spinner and locks the seek bar and play button until
            // onBufferingStop, onPlayStart or onError unlocks them.
            startLoading();
        }

        @Override
        public void onBufferingStop() {
            if (mSeekBar == null) {
                return;
            }
            stopLoading();
        }

        @Override
        public boolean onError(XmPlayerException e) {
            // Shows the player's message and unlocks the controls so the user can retry.
            ToastUtils.showToast(e.getMessage());
            stopLoading();
            return false;
        }

        @Override
        public void onPlayPause() {
            if (mShadowIv == null) {
                return;
            }
            mShadowIv.pauseAnimation();
            mPlayToggleBtn.setImageResource(R.mipmap.ic_read_audio_play);
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            if (mProgressTv == null) {
                return;
            }
            // The elapsed-time label keeps updating while the user drags; only the thumb is left
            // alone.
            mProgressTv.setText(DateUtils.formatMillis(currPos));
            if (isTracking) {
                return;
            }
            // e.g. currPos 30000 of duration 120000 with max 1000 gives thumb 250.
            float progress = (float) currPos / duration * mSeekBar.getMax();
            mSeekBar.setProgress((int) progress);
        }

        @Override
        public void onPlayStart() {
            if (mShadowIv == null) {
                return;
            }
            mShadowIv.resumeAnimation();
            mPlayToggleBtn.setImageResource(R.mipmap.ic_read_audio_pause);
            stopLoading();


        }

        @Override
        public void onPlayStop() {
            if (mShadowIv == null) {
                return;
            }
            mShadowIv.pauseAnimation();
            mPlayToggleBtn.setImageResource(R.mipmap.ic_read_audio_play);
        }

        @Override
        public void onSoundPlayComplete() {
            if (mShadowIv == null) {
                return;
            }
            // Resets the cover animation rather than pausing it, since this track is over.
            mShadowIv.resetAnimation();
            mPlayToggleBtn.setImageResource(R.mipmap.ic_read_audio_play);

            // The toast appears only when the finished track is the last one in mTracks and the
            // player reports stopped.
            if (isListenComepelte()) {
                ToastUtils.showToast("本书已听完");

            }
        }

        @Override
        public void onSoundPrepared() {
            if (mDurationTv == null) {
                return;
            }
            // Duration is read from the manager once the new sound is prepared, as it is unknown
            // before.
            mDurationTv.setText(DateUtils.formatMillis(MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).getDuration()));
        }

        @Override
        public void onSoundSwitch(PlayableModel last, PlayableModel now) {
            // Reads the new track from the manager rather than the now parameter, and stores its
            // order position as the current chapter.
            Track curSound = (Track) MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).getCurrSound();
            if (curSound != null) {
                String title = curSound.getTrackTitle();
                if (mChpaterNameTv == null) {
                    return;
                }
                mChpaterNameTv.setText(title);
                mCurChapterPos = curSound.getOrderPositon();
            }
            // Resets the per-track UI and shows loading until a player callback clears it.
            updateButtonStatus();
            LogUtils.debug("onSoundSwitch", "onSoundSwitch 播放下一章11");

            if (MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).hasNextSound()) {
                LogUtils.debug("onSoundSwitch", "onSoundSwitch 播放下一章22");
                // Gives each track switch a fresh budget of ad load retries before trying to show
                // an ad.
                retryTime = 5;
                showAd();
            }
        }

    };

    /**
     * True only when the player's index is the last index of mTracks and its status is 4, e.g. 10
     * tracks with index 9 and stopped; as a side effect it locks the seek bar. Null mTracks
     * returns false.
     */
    private boolean isListenComepelte() {
        if (mTracks == null) {
            return false;
        }
        boolean isEnd = MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).getCurrentIndex() == mTracks.size() - 1;
        // 4：播放器已停止
        boolean isStop = MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).getPlayerStatus() == 4;
        if (isEnd && isStop) {
            mSeekBar.setEnabled(false);
            mSeekBar.setClickable(false);
            return true;
        }
        return false;
    }

    /**
     * Picks the start chapter by priority: a track matching mChapterId, else the intent chapter
     * index, else the saved record position (a new empty record when none exists).
     */
    private void openBook() {
        mBookRecord = BookRepository.getInstance().getBookRecord(mBookId);
        if (mBookRecord == null) {
            mBookRecord = new BookRecordBean();
        }
        if (mBookRecord.getBookName() != null) {
            mBookNameTv.setText(mBookRecord.getBookName());
        }
        // e.g. record position 3 with intent position 0 starts at 3; intent position 5 starts at
        // 5. An intent position of 0 can never override the record.
        mCurChapterPos = mBookRecord.getChapterPos();
        if (mChapterPos > 0) {
            mCurChapterPos = mChapterPos;
        }

        // With a track id given, this branch always returns; if mTracks is empty or no track
        // matches, the filter emits nothing and playback is not started here.
        if (mChapterId > 0) {
            if (mTracks != null && mTracks.size() != 0) {
                // The search runs on the io scheduler and delivers on the main thread; indexOf
                // yields the first equal track, and every emitted match calls skipToChapter.
                addDisposable(Observable.fromIterable(mTracks)
                        .filter(trackInfo -> trackInfo.getDataId() == mChapterId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(trackInfo -> {
                            mCurChapterPos = mTracks.indexOf(trackInfo);
                            skipToChapter(mCurChapterPos);
                        }));
            }
            return;
        }

        skipToChapter(mCurChapterPos);
    }

    /**
     * If the player already holds this book at the same index, it only resyncs the labels, seek
     * bar and play state from the player instead of restarting; otherwise it starts loading and
     * plays the list from mCurChapterPos.
     */
    private void play(List<Track> trackInfoList) {
        if (trackInfoList == null || trackInfoList.size() == 0) {
            return;
        }
        Track curSound = (Track) MediaPlayerManager.getInstance(this).getCurrSound();
        if (curSound != null) {
            if (mChpaterNameTv == null) {
                return;
            }
            mChpaterNameTv.setText(curSound.getTrackTitle());
            boolean isCurrSound = curSound.getBookId().equals(mBookId);
            // Both conditions are needed: the same index in another book's list is a different
            // track.
            boolean isCurrChapter = MediaPlayerManager.getInstance(this).getCurrentIndex() == mCurChapterPos;
            if (isCurrSound && isCurrChapter) {
                if (mDurationTv == null) {
                    return;
                }

                int currDuration = MediaPlayerManager.getInstance(this).getPlayCurrPositon();
                int duration = MediaPlayerManager.getInstance(this).getDuration();
                // Labels are updated only for positive values, and the thumb only when duration is
                // above 0, which also avoids dividing by zero.
                if (currDuration > 0) {
                    mProgressTv.setText(DateUtils.formatMillis(MediaPlayerManager.getInstance(this).getPlayCurrPositon()));
                }
                if (duration > 0) {
                    mDurationTv.setText(DateUtils.formatMillis(MediaPlayerManager.getInstance(this).getDuration()));
                    float progress = ((float) currDuration / (float) duration) * mSeekBar.getMax();
                    mSeekBar.setProgress((int) progress);
                }

                // Only a playing track resumes the cover animation and shows the pause icon; a
                // paused one keeps the current icon.
                if (MediaPlayerManager.getInstance(this).isPlaying()) {
                    mShadowIv.restartAnimation();
                    mPlayToggleBtn.setImageResource(R.mipmap.ic_read_audio_pause);
                }

                return;
            }
        }

        // Loading stays on until a player callback calls stopLoading, or until the mobile-data
        // question below is closed without playing.
        startLoading();

        if (NetworkUtils.isNetworkAvailable()) {
            if (!NetworkUtils.isWifiConnected(this)) {
                // On mobile data, playback starts only from the dialog's confirm; closing it
                // clears the loading state.
                showListenMessageDialog("当前为移动网络，是否允许用流量播放");
                return;
            }

            MediaPlayerManager.getInstance(this).playList(trackInfoList, mCurChapterPos);
        } else {
            // Without any network the list is passed on directly, with no mobile-data question.
            MediaPlayerManager.getInstance(this).playList(trackInfoList, mCurChapterPos);
        }
    }

    @Override
    public void showTracks(List<Track> trackInfoList) {

        // When the intent supplied tracks, initContentView has already called openBook with them,
        // so the presenter's list is ignored and playback is not started twice.
        if (mDownloadTracks != null) {
            return;
        }

        mTracks = trackInfoList;


        openBook();
    }


    @Override
    public void bindBookDetail(BookDetailBean bookDetailBean) {
        if (mBookNameTv == null) {
            return;
        }
        // openBook also writes mBookNameTv, so whichever of the two runs last sets its text.
        mBookDetailInfoBean = bookDetailBean.getBookinfo();
        mBookNameTv.setText("主播：" + bookDetailBean.getBookinfo().getV_author());
        ImageLoader2.load(mShadowIv, mBookDetailInfoBean.getCover_img_url());
        String etime = mBookDetailInfoBean.getBook_free_end();
        tv_follow_num.setText("（" + StringUtils.formatWanNumber(bookDetailBean.getBookinfo().getFollow_count() + "") + "）");
        // Remaining free time is shown only for free books with an end time; otherwise the label
        // is hidden.
        if (mBookDetailInfoBean.isBook_free() && !TextUtils.isEmpty(etime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date end = sdf.parse(etime);
                // The current time is formatted and re-parsed so both sides have second precision
                // in the same pattern.
                Date now = sdf.parse(sdf.format(new Date()));
                long diff = end.getTime() - now.getTime();//差值单位为毫秒
                // e.g. an end 2 days 5.5 hours ahead gives diff 192600000 ms, days 2, remainder
                // 19800000 ms and h 5 after truncation.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff % (1000 * 60 * 60 * 24));
                int h = (int) (hours * 1.0f / (1000 * 60 * 60));
                if (days > 0) {
                    tv_free_time.setText("限时免费:" + "还剩" + days + "天" + h + "小时");
                } else {
                    tv_free_time.setText("限时免费:" + "还剩" + h + "小时");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            tv_free_time.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindBookUser(BookUserBean bookUserBean) {
        // Only the value 1 marks the book as followed; other values leave the follow button as it
        // is.
        if (bookUserBean.getZhuishu() == 1) {
            isCollected = true;
            tv_follow.setText("已追");
            tv_follow.setTextColor(ContextCompat.getColor(this, R.color.color_text_949aa9));
            findViewById(R.id.ll_follow).setClickable(false);
        }
    }

    @Override
    public void subscribeSuccess() {
        ToastUtils.showToast("订阅成功");
        // After a purchase the current track is replayed, with the spinner on until a player
        // callback clears it.
        startLoading();
        MediaPlayerManager.getInstance(this).playCurrent();
    }

    @Override
    public void collectBookSuccess() {
        // Posts event 4. This path is reached from the back dialog's confirm, which then finishes
        // this screen, and from the follow button, which keeps it open.
        RxBus.getInstance().post(new RxEvent(4, ""));
        // The screen is finished before the follow button is updated; the button update still runs
        // on the finishing instance.
        if (isLeaving) {
            ActivityStack.finishActivity(this);
        }
        isCollected = true;
        tv_follow.setText("已追");
        tv_follow.setTextColor(ContextCompat.getColor(this, R.color.color_text_666666));
        findViewById(R.id.ll_follow).setClickable(false);
    }


    @Override
    public void errorChapter() {
        // Only cancels the spinner's rotation, unlike stopLoading, which also hides it and
        // re-enables the controls.
        mPlayLoadingIv.cancelRotateAnimation();
    }

    /**
     * Locks seeking and play/pause while a track prepares or buffers; stopLoading reverses exactly
     * these changes.
     */
    private void startLoading() {
        mPlayLoadingIv.setVisibility(View.VISIBLE);
        mPlayLoadingIv.startRotateAnimation();
        mSeekBar.setEnabled(false);
        mSeekBar.setClickable(false);
        mPlayToggleBtn.setEnabled(false);
        mPlayToggleBtn.setClickable(false);
    }

    private void stopLoading() {
        mPlayLoadingIv.setVisibility(View.INVISIBLE);
        mPlayLoadingIv.cancelRotateAnimation();
        mSeekBar.setEnabled(true);
        mSeekBar.setClickable(true);
        mPlayToggleBtn.setEnabled(true);
        mPlayToggleBtn.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The manager comes from getInstance and holds these callbacks, so clearing them stops it
        // from calling into this finished screen.
        MediaPlayerManager.getInstance(this).removePlayerStatusListener(mPlayerStatusListener);
        MediaPlayerManager.getInstance(this).setTimeStatusListener(null);
        MediaPlayerManager.getInstance(this).setCommonBusinessHandle(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true keeps the default finish from running, so leaving
        // always goes through showBackDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showBackDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_category, R.id.btn_play_next,
            R.id.btn_play_toggle, R.id.btn_play_previous,
            R.id.btn_timer, R.id.tv_speed, R.id.iv_fast_forward,
            R.id.iv_fast_rewind, R.id.ll_follow})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_category:
                showCategoryDialog();
                break;
            case R.id.btn_play_next:
                // Rapid repeated taps are ignored so one tap switches one track; the cover
                // animation pauses before switching, and the button acts only if a neighbouring
                // track exists.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                mShadowIv.pauseAnimation();
                if (MediaPlayerManager.getInstance(this).hasNextSound()) {
                    MediaPlayerManager.getInstance(this).playNext();
                }
                break;
            case R.id.btn_play_previous:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                mShadowIv.pauseAnimation();
                if (MediaPlayerManager.getInstance(this).hasPreSound()) {
                    MediaPlayerManager.getInstance(this).playPre();
                }
                break;
            case R.id.btn_play_toggle:

                if (MediaPlayerManager.getInstance(this).isPlaying()) {
                    MediaPlayerManager.getInstance(this).pause();
                } else {

                    // With no current play URL the current track is started; otherwise playback
                    // resumes, unless the last track has already finished.
                    if (StringUtils.isEmpty(MediaPlayerManager.getInstance(this).getCurPlayUrl())) {
                        MediaPlayerManager.getInstance(this).playCurrent();
                    } else {
                        if (isListenComepelte()) {
                            ToastUtils.showToast("本书已听完");
                            return;
                        }
                        MediaPlayerManager.getInstance(this).play();
                    }
                }

                break;
            case R.id.iv_fast_forward:
                int pos = MediaPlayerManager.getInstance(this).getPlayCurrPositon();
                // Skips 15 s forward, clamped to the duration, e.g. position 100000 on a 110000 ms
                // track seeks to 110000.
                pos += 15 * 1000;
                if (pos > MediaPlayerManager.getInstance(this).getDuration()) {
                    pos = MediaPlayerManager.getInstance(this).getDuration();
                }
                MediaPlayerManager.getInstance(this).seekTo(pos);
                break;
            case R.id.iv_fast_rewind:
                int pos2 = MediaPlayerManager.getInstance(this).getPlayCurrPositon();
                pos2 -= 15 * 1000;
                // Rewind is clamped at 0, e.g. position 8000 seeks to 0.
                if (pos2 < 0) {
                    pos2 = 0;
                }
                MediaPlayerManager.getInstance(this).seekTo(pos2);
                break;
            case R.id.btn_timer:
                showTimerDialog();
                break;
            case R.id.tv_speed:
                showSpeedDialog();
                break;
            case R.id.ll_follow:
                // Following from this button reaches collectBookSuccess with isLeaving false, so
                // the screen stays open.
                getPresenter().collectBook(mBookId);
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first lets initData read the new extras instead of the old ones.
        setIntent(intent);
        // Config gives seconds, e.g. 8 becomes 8000 ms; until a new intent arrives the field keeps
        // its initial 5000.
        mAdShowTime = AppConfigManager.getInstance().getAdConfig().getTingPlaySecond() * 1000;

        initData();
    }

    /**
     * 检测订阅
     *
     * @param info
     */
    private void showSubscribeDialog(TrackBaseInfo info) {
        // Unlocks the controls before the dialog shows; the dialog routes reward, book purchase
        // and the auto-buy choice to the presenter.
        stopLoading();
        ListenSubscribeDialogFragment mListenSubscribeDialogFragment = ListenSubscribeDialogFragment.newInstance(info);
        mListenSubscribeDialogFragment.setOnSubscribeListener(new ListenSubscribeDialogFragment.SubscribeListener() {
            @Override
            public void onSubscribe(Long dataId) {
                getPresenter().sendReward(dataId);
            }

            @Override
            public void onBuyBook() {
                getPresenter().subscribeBook();
            }

            @Override
            public void onAutoBuyChanged(boolean isChecked) {
                getPresenter().setFavorite(isChecked);
            }
        });
        mListenSubscribeDialogFragment.showDialog(getSupportFragmentManager(), "subscribe");
    }


    /**
     * 设置播放倍率
     *
     * @param index
     */
    private void setSoundTempo(int index) {
        // Index 0 to 4 maps to 0.75, 1.0, 1.25, 1.5 and 2.0; any other index keeps 1.0, and the
        // label reads e.g. "1.25x".
        float tempo = 1.0f;
        switch (index) {
            case 0:
                tempo = 0.75f;
                break;
            case 1:
                tempo = 1.0f;
                break;
            case 2:
                tempo = 1.25f;
                break;
            case 3:
                tempo = 1.5f;
                break;
            case 4:
                tempo = 2.0f;
                break;
        }
        mSpeedTv.setText(tempo + "x");
        // 1.0是正常倍速，大于1.0为加速，小于1.0为减速
        MediaPlayerManager.getInstance(this).setTempo(tempo);
    }

    /**
     * Resets per-track UI on each switch: play icon, zeroed progress and times, and previous and
     * next buttons enabled only when the player has a track that way.
     */
    private void updateButtonStatus() {
        if (mPlayToggleBtn == null) {
            return;
        }
        startLoading();

        mPlayToggleBtn.setImageResource(R.mipmap.ic_read_audio_play);

        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mProgressTv.setText("00:00");
        mDurationTv.setText("00:00");
        boolean hasPre = MediaPlayerManager.getInstance(this).hasPreSound();
        if (hasPre) {
            mPlayPreviousBtn.setEnabled(true);
            mPlayPreviousBtn.setClickable(true);
        } else {
            mPlayPreviousBtn.setEnabled(false);
            mPlayPreviousBtn.setClickable(false);
        }
        boolean hasNext = MediaPlayerManager.getInstance(this).hasNextSound();
        if (hasNext) {
            mPlayNextBtn.setEnabled(true);
            mPlayNextBtn.setClickable(true);
        } else {
            mPlayNextBtn.setEnabled(false);
            mPlayNextBtn.setClickable(false);
        }
    }

    /**
     * play may only resync the UI when the player already sits at this index for this book.
     */
    private void skipToChapter(int index) {
        mCurChapterPos = index;
        mShadowIv.resetAnimation();
        play(mTracks);
    }

    private void showCategoryDialog() {
        if (mTracks == null) {
            return;
        }
        // The dialog is built once with the list and position; later opens only update the
        // selected position.
        if (mCategoryDialogFragment == null) {
            mCategoryDialogFragment = ListenAudioCategoryDialogFragment.newInstance((ArrayList<Track>) mTracks, mCurChapterPos);
            mCategoryDialogFragment.setOnSelectPostionListener(position -> {
                // Picking the chapter already playing does nothing and leaves the dialog open; any
                // other pick switches and dismisses it.
                if (mCurChapterPos == position) {
                    return;
                }
                skipToChapter(position);
                mCategoryDialogFragment.dismiss();
            });
        }
        mCategoryDialogFragment.setSelectedPos(mCurChapterPos);
        mCategoryDialogFragment.showDialog(getSupportFragmentManager(), "timer");
    }

    private void showTimerDialog() {
        if (mTimerDialogFragment == null) {
            mTimerDialogFragment = new ListenAudioTimerDialogFragment();
            mTimerDialogFragment.setOnSelectPostionListener(position -> {
                // Any running timer is stopped first so the new choice replaces it instead of
                // adding a second.
                MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).stopTimer();
                switch (position) {
                    case 1:
                        // Positions 1 to 4 map to 15, 30, 60 and 90 minutes in seconds, e.g. 4
                        // gives 5400.
                        mTime = 15 * 60;
                        break;
                    case 2:
                        mTime = 30 * 60;
                        break;
                    case 3:
                        mTime = 60 * 60;
                        break;
                    case 4:
                        mTime = 90 * 60;
                        break;
                    default:
                        mTime = 0;
                        break;
                }
                // Position 0 cancels the timer and restores the default timer label.
                if (position == 0) {
                    updateTime(0);
                    return;
                }

                MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this).startTimer(mTime);
            });
        }
        mTimerDialogFragment.showDialog(getSupportFragmentManager(), "timer");
    }

    private void updateTime(int time) {
        if (mTimerTv == null) {
            return;
        }
        // A value of 0 shows the default timer label instead of a formatted countdown.
        if (time == 0) {
            mTimerTv.setText(getString(R.string.string_listen_timer));
            return;
        }

        mTimerTv.setText(DateUtils.formatSeconds(time));
    }

    private void showSpeedDialog() {
        if (mSpeedDialogFragment == null) {
            mSpeedDialogFragment = new ListenAudioSpeedDialogFragment();
            mSpeedDialogFragment.setOnSelectPostionListener(position -> {
                // The index is saved before it is applied, so initPlayer restores the same speed
                // next time.
                AppConfigManager.getInstance().setReadAudioTempoIndex(position);
                setSoundTempo(position);
            });
        }
        mSpeedDialogFragment.showDialog(getSupportFragmentManager(), "speed");
    }


    private void share() {
        // The dialog is built once, from the track current at the first successful share; later
        // shares reuse that link even after the track changes.
        if (mShareDialogFragment == null) {
            // Sharing does nothing until the book detail is loaded and the player has a track.
            if (mBookDetailInfoBean == null || MediaPlayerManager.getInstance(this).getCurrSound() == null) {
                return;
            }
            // The link combines the book id with the current track's data id.
            String url = "https://m.bookapp.example/book/" + mBookId + "/"
                    + MediaPlayerManager.getInstance(this).getCurrSound().getDataId();
            String imgUrl = mBookDetailInfoBean.getCover_img_url();
            String name = mBookDetailInfoBean.getV_book();
            String desc = mBookDetailInfoBean.getIntro();
            mShareDialogFragment = new ShareDialogFragment(url, imgUrl, name, desc);
        }
        // The fast-click check comes after building, so a rejected tap still builds and caches the
        // dialog.
        if (ClickUtils.isFastClick()) {
            return;
        }
        mShareDialogFragment.showDialog(getSupportFragmentManager(), "share");
    }

    private void showListenMessageDialog(String msg) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("播放", msg, false, true);
        dialog.showDialog(getSupportFragmentManager(), "message");
        dialog.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                // Confirm plays from mCurChapterPos; the spinner is cleared by player callbacks,
                // while onClose clears it directly.
                MediaPlayerManager.getInstance(ListenAudioPlayerActivity.this)
                        .playList(mTracks, mCurChapterPos);
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                stopLoading();
            }
        });

    }

    private void showBackDialog() {
        // Logged-out users leave at once, with no chapter purchase call and no follow prompt.
        if (!UserSession.getInstance().isLoggedIn()) {
            ActivityNavigator.finishCurrentActivity();
            return;
        }

        if (mTracks instanceof List) {
            // Requests purchase of the chapter being left only when the index falls within the
            // list.
            if (mCurChapterPos < mTracks.size()) {
                getPresenter().buyChapter(mBookId, mTracks.get(mCurChapterPos).getDataId());
            }
        }

        if (isCollected) {
            // 若收藏，则直接退出
            if (mCollBook != null) {
                // Clears the update flag and stamps the last-read time before saving, so the
                // stored book reflects this session.
                mCollBook.setIsUpdate(false);
                mCollBook.setLastRead(DateUtils.formatDate(System.currentTimeMillis(),
                        "yyyy/MM/dd HH:mm:ss"));
                BookRepository.getInstance().saveCollectBook(mCollBook);
            }
            ActivityNavigator.finishCurrentActivity();
            return;
        }
        // 提示是否追书
        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance();
        alertDialog.setContentText("追书方便下次阅读，确定追书吗？");
        alertDialog.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                // 确定，则收藏书籍
                isLeaving = true;
                getPresenter().collectBook(mBookId);
            }

            @Override
            public void onCancel() {
                ActivityNavigator.finishCurrentActivity();
            }
        });
        alertDialog.show(getSupportFragmentManager(), "alert");
    }


    /**
     * Milliseconds an ad stays before the player content returns.
     */
    private long mAdShowTime = 5000;
    /**
     * Extra load attempts left after ad errors; reset to 5 on each track switch and each ad shown.
     */
    private int retryTime = 5;


    /**
     * Shows a feed ad only when all checks pass: detail loaded, user not a member, both ad config
     * switches on, the book free, no ad already visible, and the presenter has a next ad.
     */
    private void showAd() {
        if (mBookDetailInfoBean == null) {
            return;
        }

        if (UserSession.getInstance().isMember()) {
            return;
        }

        if (!AppConfigManager.getInstance().getAdConfig().getShowAd()) {
            return;
        }

        if (!AppConfigManager.getInstance().getAdConfig().isTingPlayShow()) {
            return;
        }

        if (!mBookDetailInfoBean.isBook_free()) {
            return;
        }
        if (ad_container.getVisibility() == View.VISIBLE) {
            return;
        }

        AdBean adBean = getPresenter().nextAd();
        if (adBean == null) {
            return;
        }
        adBean.setAdId("YOUR_AD_ID");
        adBean.setAdPlatform("mediation");
        adBean.setAdType("self_render");

        String adId = adBean.getAdId();
        // The map key joins platform and id, so one ad object is kept per platform-id pair.
        String key = adBean.getAdPlatform() + adId;
        if (mFeedAdConcurrentHashMap == null) {
            mFeedAdConcurrentHashMap = new ConcurrentHashMap<>();
        }

        IFeedAd currentAd = mFeedAdConcurrentHashMap.get(key);

        if (currentAd == null) {
            // Ad width is the screen width minus 20 dp per side, e.g. 1080 px at density 3 gives
            // 960 px.
            int imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(
                    20) * 2;

            AdParams adParams = new AdParams.Builder().setActivity(this)
                    .setAdType(AdType.feed)// 广告类型
                    .setAdId(adId)// 广告ID
                    .setAdPlatform(AdPlatform.valueOf(adBean.getAdPlatform()))// 广告平台
                    .setTemplate(false)// 是否是模板渲染
                    .setImageWith(imageWidth)// 设置feed流广告宽
                    .setCount(1)// 期望返回广告的条数
                    .build();

            currentAd = (IFeedAd) AdManagerEngine.INSTANCE.getAd(adParams);

            // Cached before the listener is attached, so later calls skip straight to loadAd with
            // this same listener.
            mFeedAdConcurrentHashMap.put(key, currentAd);

            IFeedAd finalCurrentAd = currentAd;
            currentAd.setAdInteractionListener(new IFeedAd.IFeedAdInteractionListener() {
                @Nullable
                @Override
                public View customAdView(@NonNull Object param) {
                    return null;
                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onAdClicked(@NonNull String adId, @Nullable String adTitle, @Nullable String workUrl) {
                    SensorsUtils.trackAdClick(adBean, "听书页页信息流广告");
                }

                @Override
                public void onAdLoad() {
                    //广告数据加载成功
                    SensorsUtils.trackAdReturn(adBean, "听书页页信息流广告");
                    // Hides the player content and replaces anything in the container with the
                    // first returned ad view.
                    content_root.setVisibility(View.INVISIBLE);
                    ad_container.setVisibility(View.VISIBLE);
                    ad_container.removeAllViews();
                    ad_container.addView(finalCurrentAd.adViews().get(0));
                }

                @Override
                public void onError(@Nullable AdError adError) {
                    LogUtils.debug("showAudioPlayAd", "adError" + adError.getErrorMessage());
                    // Each failure retries through showAd, which reuses the cached ad and loads
                    // again; with a budget of 5, at most 5 retries follow the first failure.
                    if (retryTime > 0) {
                        retryTime -= 1;
                        showAd();
                    }
                }

                @Override
                public void onAdShow(@Nullable String adTitle, @Nullable String adDesc, @Nullable String type) {
                    // A shown ad restores the retry budget and schedules the swap back to the
                    // player content after mAdShowTime.
                    retryTime = 5;
                    SensorsUtils.trackAdExposure(adBean, "听书页页信息流广告");
                    addDisposable(Single.just(1).delay(mAdShowTime, TimeUnit.MILLISECONDS)
                            .compose(RxUtils::singleIoToMain)
                            .subscribe(aLong -> {
                                ad_container.setVisibility(View.GONE);
                                content_root.setVisibility(View.VISIBLE);
                            }, throwable -> {

                            }));
                }

                @Override
                public void onRemove(int info) {
                    // 广告移除，把广告布局隐藏
                    ad_container.removeAllViews();
                    ad_container.setVisibility(View.GONE);
                    content_root.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReportClick() {

                }

                @Override
                public void onWatchVideoClick() {

                }

                @Override
                public void onOpenVipClick() {
                    // The ad's VIP action leads to the membership page, or to login first.
                    showOpenMember();
                }
            });
        }

        // Every call is tracked as a request before the load, cached ad or not.
        SensorsUtils.trackAdRequest(adBean, "听书页页信息流广告");
        // 拉取广告
        currentAd.loadAd();
    }

    @Override
    public void bindBookAudioAd() {
        // Uses the same checks as track switches; this entry comes through the view interface.
        showAd();
    }


    private void showOpenMember() {
        // Logged-out users get the one-click login instead of the membership page.
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        Intent intent = new Intent(this, MemberActivity.class);
        // Page-source extras tell the membership screen the request came from the reading VIP
        // entry; the result comes back under REQUEST_CODE_MEMBER.
        intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
        intent.putExtra("extra_params", "from=read-vip");

        ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
    }
}
