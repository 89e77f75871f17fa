/*
 * Lays out one chapter's text into screen-sized pages and paints them, with header, footer and
 * overlay bitmaps, onto bitmaps supplied by a PageView. A subclass supplies loadChapterPages for a
 * chapter index; the pages it returns carry a position field that equals their index, and the
 * loader keeps three lists: the current chapter, a weakly held copy of the previous chapter and a
 * preloaded next chapter, shifting them as the reader turns pages or chapters. Reading settings
 * are read from ReadSettingManager at construction and written back on change; layout changes drop
 * both neighbour lists and re-split the current chapter. pageStatus gates page turning and
 * drawing, and drawPageContent shows a hint instead of text until it is STATUS_FINISH. Overlay
 * views are rendered to bitmaps once setDisplaySize has set the screen size, and each re-renders
 * and redraws itself when it reports loading.
 */
package com.zentadex.quatetix.widget.readview.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.event.ReadFontChangeEvent;
import com.zentadex.quatetix.event.ReadPageModeSwitchEvent;
import com.zentadex.quatetix.event.ReadRefreshEvent;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.FollowBookBean;
import com.zentadex.quatetix.model.bean.LineBean;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.ReadSettingManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadBookActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadEncourageAuthorActivity;
import com.zentadex.quatetix.ui.adapter.ReadBookAdapter;
import com.zentadex.quatetix.ui.view.ReadBookCoverView;
import com.zentadex.quatetix.ui.view.ReadGuardUserView;
import com.zentadex.quatetix.ui.view.ReadLiveView;
import com.zentadex.quatetix.ui.view.ReadRecomendView;
import com.zentadex.quatetix.ui.view.ReadRewardView;
import com.zentadex.quatetix.ui.view.ReadSealView;
import com.zentadex.quatetix.ui.view.ReadSubscribeView;
import com.zentadex.quatetix.ui.view.ReadVipView;
import com.zentadex.quatetix.utils.BitmapUtils;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.IoUtils;
import com.zentadex.quatetix.utils.PunctuationUtil;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.BitmapUtils;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.widget.readview.LineUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 页面加载类
 */
public abstract class PageLoader {
    private static final String TAG = "PageLoader";

    // 当前页面的状态
    public static final int STATUS_LOADING = 1; // 正在加载
    /**
     * pageStatus holds one of these values; only STATUS_FINISH lets drawPageContent draw page
     * lines and drawHeaderFooter draw the page counter, while the other values each pick a centred
     * hint text.
     */
    public static final int STATUS_FINISH = 2; // 加载完成
    public static final int STATUS_ERROR = 3; // 加载错误 (一般是网络加载情况)
    public static final int STATUS_EMPTY = 4; // 空数据
    public static final int STATUS_PARSE = 5; // 正在排版 (装载章节数据,切割章节数据)
    public static final int STATUS_PARSE_ERROR = 6; // 装载章节失败 (一般为本地文件错误)

    /**
     * Sizes in sp, turned into pixels with ScreenUtils.spToPx when the title paint is built in
     * initPaint.
     */
    public static final int DEFAULT_TITLE_SIZE = 24;
    public static final int DEFAULT_TIP_SIZE = 10;
    // 上下与边缘的距离
    static final int MARGIN_HEIGHT = 30;
    // 小号距离
    static final int MARGIN_SMALL = 14;
    // 段落之间的间距
    public static final int DEFAULT_PARAGRAPH_INTERVAL = 8;
    public static final int DEFAULT_LIVE_HEIGHT = 80;
    /**
     * Subtracted as is, without a dp conversion, from the remaining page height in
     * splitChapterPages when the chapter carries an UnsealBean.
     */
    public static final int DEFAULT_UNSEALINFO_HEIGHT = 80;
    /**
     * Height in dp of the reward bitmap; it also sets the touch box in isTouchPointInReward and
     * the reward bottom that decides in drawPageContent whether the live and Recomend bitmaps fit.
     */
    public static final int DEFAULT_REWARD_HEIGHT = 76;
    /**
     * Reward text size in sp, converted in initPaint.
     */
    public static final int DEFAULT_REWAED_SIZE = 16;
    // 与状态栏的距离
    static final int TIP_MARGIN = 5;
    /**
     * Page-turn mode passed to the PageView; value 4 is the scrolling mode, in which overlay
     * listeners refresh through the adapter and drawPageContent paints its own background and
     * returns early unless audio reading is on.
     */
    private int mPageMode;
    /*****************init params*******************/
    // 当前章节
    protected int chapterPos = 0;
    /**
     * Chapter index held before the most recent chapter change; cancelPageTurn compares it with
     * chapterPos to tell which way a cancelled turn crossed a chapter boundary.
     */
    private int mLastChapter = 0;
    /**
     * Starts as loading, so checkStatus refuses page turns until openChapter or a chapter change
     * sets STATUS_FINISH.
     */
    protected int pageStatus = STATUS_LOADING;
    // 书籍是否初始化完成
    protected boolean isBookOpen = false;

    // 书籍
    protected FollowBookBean followBook;
    /**
     * Chapter index list that chapterPos points into; nextChapter and preLoadNextChapter read its
     * size, so it must be set before pages are turned.
     */
    protected List<ChapterListBean> chapterList;
    private ReadSettingManager mSettingManager;
    private boolean isNightMode;
    private int mBgTheme;
    private int mTextColor;
    // 绘制小说的界面
    private PageView mPageView;
    // 上一章的页面列表缓存
    private WeakReference<List<TxtPage>> mWeakPrePageList;
    /**
     * Pages of chapter chapterPos + 1 stored by preLoadNextChapter; nextChapter takes them instead
     * of splitting again, prevChapter refills it with the chapter being left, and every layout
     * change clears it so pages split with old settings are not shown.
     */
    private List<TxtPage> mNextPageList;

    // 当前章节的页面列表
    private List<TxtPage> mCurPageList;
    // 绘制主体内容的画笔
    private TextPaint mTextPaint;
    // 绘制标题的画笔
    private TextPaint mTitlePaint;
    // 绘制提示内容的画笔
    private Paint mTipPaint;
    // 绘制背景颜色的画笔(用来擦除时使用)
    private Paint mBgPaint;
    // 绘制电池的画笔
    private Paint mBatteryPaint;
    // 绘制打赏背景的画笔
    private Paint mRewardBgPaint;
    //打赏
    private Bitmap mRewardBitmap;

    /**
     * Top y of the reward bitmap as last drawn by drawPageContent; isTouchPointInReward measures
     * its hit box from this value.
     */
    private float mRewardTop;

    private TextPaint mRewardTextPaint;

    /**
     * Paint for the direct train link text drawn under the last line of a chapter's last page.
     */
    private TextPaint mDirectTrainPaint;

    //段评默认背景的画笔
    private Paint mParagraphCommentDefaultBgPaint;
    //段评有评论人数的背景画笔
    private Paint mParagraphCommentBgPaint;
    //段评有评论人数时的文字画笔
    private TextPaint mParagraphCommentTextPaint;
    //段评圆圈的半径
    private int mReviewRadius;
    //背景
    private int mPageBg;
    // 屏幕的宽高
    private int mDisplayWidth, mDisplayHeight;
    // 可显示的高度/宽度
    private int mVisibleHeight, mVisibleWidth;
    // 字体的大小
    private int mTextSize;
    // 间距
    private int mIntervalSize;
    /**
     * Extra gap in pixels after each paragraph; splitChapterPages charges it against the page
     * height and drawPageContent adds it to y, so the two must stay in step.
     */
    private int mParagraphSize;
    // 距边界的距离
    private int mMarginHeight, mMarginLeft, mMarginRight;
    // 电池的百分比
    private int mBatteryLevel;
    // 当前页面
    private TxtPage mCurPage;
    // 取消翻页时恢复的页面
    private TxtPage mCancelPage;
    /**
     * Handle of the running next-chapter preload; it is disposed before a new preload starts, on
     * skipToChapter, prevChapter and closeBook, so a late result is not stored for a chapter that
     * is no longer next.
     */
    private Disposable mPreLoadDisp;
    // 阅读记录
    private BookRecordBean mBookRecord;

    // 页面变化监听
    protected OnPageChangeListener pageChangeListener;
    /**
     * Soft reference so the loader does not keep the adapter alive; in mode 4 overlay listeners
     * call notifyDataSetChanged on it when it is still reachable.
     */
    private SoftReference<ReadBookAdapter> mAdapter;

    /*****************************Content View**************************/
    private boolean isCanTouchLive;
    /**
     * Set by drawPageContent on a chapter's last page to whether the Recomend bitmap fitted below
     * the reward area; the live flag above works the same way with its own threshold.
     */
    private boolean isCanTouchRecomend;
    /**
     * Bitmaps rendered from the overlay views by the convert methods; each is recycled and
     * replaced when its view re-renders and recycled and cleared in closeBook.
     */
    private Bitmap mLiveBitmap;
    private Bitmap mRecomendBitmap;
    private Bitmap mVipBitmap;
    private Bitmap mSubscribeBitmap;
    private Bitmap mSealBitmap;
    private Bitmap mBookCoverBitmap;
    private ReadLiveView mLiveView;
    private ReadRecomendView mReadRecomendView;
    private ReadSealView mReadSealView;
    private ReadVipView mReadVipView;
    private ReadGuardUserView mGuardUserView;
    private Bitmap mGuardUserBitmap;
    private ReadSubscribeView mReadSubscribeView;
    private ReadBookCoverView mReadBookCoverView;
    private ReadRewardView mReadRewardView;
    /**
     * Baseline y of the direct train link text on the current page, or -1 when none was drawn;
     * isTouchPointInDirectTrain rejects every touch while it is -1.
     */
    private float mDirectTrainTop;
    private Bitmap mWatermarkBitmap;
    private Paint mWatermarkPaint;
    private Context mContext;
    /*************************Content View End******************************/
    private String mBookId;
    /**
     * Paragraphs whose comment circle was drawn on the current page; drawPageContent clears and
     * refills it each time, and isTouchPointInCircle hit-tests their rectangles.
     */
    private List<ParagraphBean> mCurPageParagraphBeanList = new ArrayList<>();
    /**
     * Comment counts indexed by the chapter-wide paragraph index that splitChapterPages assigns; a
     * missing entry is drawn like a count of zero.
     */
    private List<Long> mChapterComment;
    /**
     * Text alignment mode: 0 and 1 set unequal side margins and put the comment circle in the
     * wider margin, 2 sets equal margins and draws no comment circle.
     */
    private int mParagraphMode;
    /**
     * Translucent paint for the rectangle that marks the paragraph being read aloud.
     */
    private Paint mSelectionPaint;

    /**
     * Paragraph to highlight, counted from the first paragraph end on the current page, not across
     * the chapter.
     */
    private int mParagraphIndex = 0;
    /**
     * When set, drawPageContent highlights mParagraphIndex and also draws text in mode 4.
     */
    private boolean isAudioRead;

    // 是否显示阅读盒子
    private boolean isShowReadBox = false;

    // 是否自动订阅
    private boolean isAutoSubscribe = false;

    /**
     * The three steps must run in this order: initData loads the theme and computes colors and
     * margins, initPaint copies those colors into the paints, and initPageView passes the mode and
     * background to the view.
     */
    public PageLoader(PageView pageView) {
        mPageView = pageView;
        mContext = pageView.getContext();
        //初始化数据
        initData();
        //初始化画笔
        initPaint();
        //初始化PageView
        initPageView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // setBgColor reads isNightMode, so the flag is loaded before it; in night mode theme 4 is
        // applied while mBgTheme keeps the stored day theme.
        mSettingManager = ReadSettingManager.getInstance();
        mPageMode = mSettingManager.getPageMode();
        mParagraphMode = mSettingManager.getReadParagraphMode();
        isNightMode = mSettingManager.isNightMode();
        mBgTheme = mSettingManager.getReadBgTheme();
        mTextSize = ScreenUtils.spToPx(mSettingManager.getTextSize());
        mIntervalSize = ScreenUtils.dpToPx(mSettingManager.getIntervalSize());
        if (isNightMode) {
            setBgColor(4);
        } else {
            setBgColor(mBgTheme);
        }
        // 初始化距离
        mMarginHeight = ScreenUtils.dpToPx(MARGIN_HEIGHT);
        // Margins and paragraph gap are fixed dp values; the text size and interval come from the
        // stored settings above.
        mParagraphSize = ScreenUtils.dpToPx(DEFAULT_PARAGRAPH_INTERVAL);
        // 初始化阅读设置数据
        switch (mParagraphMode) {
            // Mode 0 gives the right margin 6 dp more, mode 1 the left margin, mode 2 uses 14 dp
            // on both sides; any other value leaves both margins at their default of 0.
            case 0:
                mMarginLeft = ScreenUtils.dpToPx(MARGIN_SMALL);
                mMarginRight = ScreenUtils.dpToPx(MARGIN_SMALL + 6);
                break;
            case 1:
                mMarginLeft = ScreenUtils.dpToPx(MARGIN_SMALL + 6);
                mMarginRight = ScreenUtils.dpToPx(MARGIN_SMALL);
                break;
            case 2:
                mMarginLeft = ScreenUtils.dpToPx(MARGIN_SMALL);
                mMarginRight = ScreenUtils.dpToPx(MARGIN_SMALL);
                break;
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //初始化提示画笔
        mTipPaint = new Paint();
        // mTextColor was set by setBgColor during initData, so every text paint starts with the
        // theme color.
        mTipPaint.setColor(mTextColor);
        mTipPaint.setTextAlign(Paint.Align.LEFT);
        mTipPaint.setTextSize(ScreenUtils.spToPx(10));
        mTipPaint.setAntiAlias(true);
        mTipPaint.setSubpixelText(true);

        // 绘制页面内容的画笔
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        // 绘制标题的画笔
        mTitlePaint = new TextPaint();
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(ScreenUtils.spToPx(DEFAULT_TITLE_SIZE));
        // Title is bolded by the paint instead of a bold typeface.
        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setAntiAlias(true);

        mRewardBgPaint = new Paint();
        mRewardBgPaint.setColor(Color.parseColor("#862d4d"));

        mRewardTextPaint = new TextPaint();
        mRewardTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        mRewardTextPaint.setTextSize(ScreenUtils.spToPx(DEFAULT_REWAED_SIZE));
        mRewardTextPaint.setAntiAlias(true);

        mDirectTrainPaint = new TextPaint();
        mDirectTrainPaint.setColor(ContextCompat.getColor(mContext, R.color.red_dot));
        mDirectTrainPaint.setTextSize(ScreenUtils.spToPx(14));
        mDirectTrainPaint.setAntiAlias(true);

        //初始化背景画笔
        mBgPaint = new Paint();
        // Used by drawHeaderFooter to erase the bottom-left strip before the battery and clock are
        // repainted on a time update.
        mBgPaint.setColor(mPageBg);
        // 绘制电池的画笔
        mBatteryPaint = new Paint();
        mBatteryPaint.setAntiAlias(true);
        mBatteryPaint.setDither(true);
        // Night mode draws the battery in the night text color, day mode in black; setNightMode
        // repeats this choice when the mode changes.
        if (isNightMode) {
            mBatteryPaint.setColor(mTextColor);
        } else {
            mBatteryPaint.setColor(Color.BLACK);
        }

        mWatermarkPaint = new Paint();
        mWatermarkPaint.setAntiAlias(true);
        // About 63 percent opaque (160 of 255), so the watermark shows through over the page.
        mWatermarkPaint.setAlpha(160);

        mParagraphCommentDefaultBgPaint = new Paint();
        // Both comment colors were filled by setBgColor, which runs in initData before this
        // method.
        mParagraphCommentDefaultBgPaint.setColor(mParagraphCommentDefaultBgColor);

        mParagraphCommentBgPaint = new Paint();
        mParagraphCommentBgPaint.setColor(mParagraphCommentBgColor);

        mParagraphCommentTextPaint = new TextPaint();
        mParagraphCommentTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        mParagraphCommentTextPaint.setTextSize(ScreenUtils.spToPx(9));
        mParagraphCommentTextPaint.setAntiAlias(true);

        // Radius of the empty comment dot; the circle with a count adds 2 dp to it.
        mReviewRadius = ScreenUtils.dpToPx(5);

        mSelectionPaint = new Paint();
        mSelectionPaint.setColor(ContextCompat.getColor(mContext, R.color.blue_transparent));
    }

    /**
     * Declared here but first assigned by setBgColor during initData, before initPaint reads them.
     */
    private int mParagraphCommentBgColor;
    private int mParagraphCommentDefaultBgColor;

    /**
     * 初始化PageView
     */
    private void initPageView() {
        // Pushes the values chosen in initData to the view before any page is drawn.
        mPageView.setPageMode(mPageMode);
        mPageView.setBgColor(mPageBg);
    }

    //跳转到上一章
    public int skipPreChapter() {
        //载入上一章。
        if (!isBookOpen) {
            // Without an open book there are no pages to move between, so the position is returned
            // unchanged.
            return chapterPos;
        }

        // prevChapter swaps in the previous chapter's pages; a skip shows that chapter from its
        // first page, whereas turnPrevPage shows its last.
        if (prevChapter()) {
            mCurPage = getPageAt(0);
            refreshSubscirbeView();
            mPageView.refreshPage();
        }
        // Returns the new index on success, or the old one when prevChapter refused at the first
        // chapter.
        return chapterPos;
    }

    //跳转到下一章
    public int skipNextChapter() {
        if (!isBookOpen) {
            return chapterPos;
        }

        // Same flow forward; nextChapter may also start a preload of the following chapter.
        if (nextChapter()) {
            mCurPage = getPageAt(0);
            refreshSubscirbeView();
            mPageView.refreshPage();
        }
        return chapterPos;
    }

    //直接跳转到目录章节
    public void skipToChapterId(final long chapterId) {
        // With no chapter list there is nothing to search, so the call is ignored.
        if (chapterList == null || chapterList.size() == 0) {
            return;
        }

        // Scans the list off the main thread for entries with this chapter id and jumps on the
        // main thread; with no match nothing happens, and with several matches skipToChapter runs
        // once for each.
        Observable.fromIterable(chapterList)
                .filter(chapterList -> chapterList.getChapter() == chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapterList -> {
                    int chapterPos = PageLoader.this.chapterList.indexOf(chapterList);
                    skipToChapter(chapterPos);
                });
    }

    //跳转到指定的章节
    public void skipToChapter(int pos) {
        //设置参数
        pageStatus = STATUS_LOADING;
        chapterPos = pos;
        // 清除上一章的缓存
        mWeakPrePageList = null;
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
        mNextPageList = null;
        if (pageChangeListener != null) {
            pageChangeListener.onChapterChange(chapterPos);
        }
        // Resets the shown TxtPage's position field, so later code that calls
        // getPageAt(mCurPage.position) lands on page 0.
        if (mCurPage != null) {
            mCurPage.position = 0;
        }

        mPageView.refreshPage();
    }

    //直接跳转到指定的页
    public void skipToPage(int pos) {
        //设置位置
        mCurPage = getPageAt(pos);
        mPageView.refreshPage();
    }

    //自动阅读上一页
    public boolean autoPrevPage() {
        // Refused before a book is open; otherwise the view animates the turn and reports whether
        // it happened.
        if (!isBookOpen) return false;
        return mPageView.autoPrevPage();
    }

    //自动阅读下一页
    public boolean autoNextPage() {
        if (!isBookOpen) return false;
        return mPageView.autoNextPage();
    }

    //更新时间
    public void updateTime() {
        // Redraws only the header and footer, and skips the call while the view is not ready or an
        // animation is running.
        if (mPageView.isPrepare() && !mPageView.isRunning()) {
            mPageView.drawCurPage(true);
        }
    }

    //更新电量
    public void updateBattery(int level) {
        // Level is read as a percentage when the battery fill is drawn, so 0 to 100 gives an empty
        // to full bar.
        this.mBatteryLevel = level;
        if (mPageView.isPrepare() && !mPageView.isRunning()) {
            mPageView.drawCurPage(true);
        }
    }

    /**
     * 改变字体大小
     *
     * @param textSize size
     */
    public void setTextSize(int textSize) {
        // Ignored until a chapter has been opened. Neighbour caches are dropped because they were
        // split with the old size, and the current chapter is re-split only when finished; the
        // position is clamped to the new count, e.g. page position 12 in a chapter that now splits
        // into 10 pages becomes 9.
        if (!isBookOpen) return;
        mSettingManager.setTextSize(textSize);
        mTextSize = ScreenUtils.spToPx(textSize);
        mTextPaint.setTextSize(mTextSize);
        mWeakPrePageList = null;
        mNextPageList = null;

        if (pageStatus == STATUS_FINISH) {
            mCurPageList = loadChapterPages(chapterPos);
            if (mCurPage.position >= mCurPageList.size()) {
                mCurPage.position = mCurPageList.size() - 1;
            }
        }

        // The position was read from the old page object, so the matching page of the new list is
        // fetched.
        mCurPage = getPageAt(mCurPage.position);
        mPageView.refreshPage();
        // Lets other components react to the new font metrics.
        RxBus.getInstance().post(new ReadFontChangeEvent());
    }

    /**
     * 改变间距
     *
     * @param intervalSize size
     */
    public void setIntervalSize(int intervalSize) {
        // Same flow as setTextSize, with the line interval in dp instead of the text size.
        if (!isBookOpen) return;
        mSettingManager.setIntervalSize(intervalSize);
        mIntervalSize = ScreenUtils.dpToPx(intervalSize);

        mWeakPrePageList = null;
        mNextPageList = null;

        if (pageStatus == STATUS_FINISH) {
            mCurPageList = loadChapterPages(chapterPos);
            if (mCurPage.position >= mCurPageList.size()) {
                mCurPage.position = mCurPageList.size() - 1;
            }
        }

        mCurPage = getPageAt(mCurPage.position);
        mPageView.refreshPage();
        RxBus.getInstance().post(new ReadFontChangeEvent());
    }


    /**
     * 设置夜间模式
     *
     * @param isNightMode
     */
    public void setNightMode(boolean isNightMode) {
        // Night mode uses theme 4 without overwriting the stored day theme; leaving night mode
        // passes mBgTheme back to setBgColor to restore it.
        this.isNightMode = isNightMode;
        if (this.isNightMode) {
            setBgColor(4);
            mBatteryPaint.setColor(mTextColor);
        } else {
            setBgColor(mBgTheme);
            mBatteryPaint.setColor(Color.BLACK);
        }
        //存储数据
        mSettingManager.setNightMode(isNightMode);
        // Posted before the VIP and subscribe views are rebound to the current page's chapter.
        RxBus.getInstance().post(new ReadRefreshEvent());
        refreshVipView();
        refreshSubscirbeView();
    }

    /**
     * 设置页面样式
     */
    public void setBgColor(int bgTheme) {
        // The default comment color is reset first and replaced only in the two night branches.
        mParagraphCommentDefaultBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_default_bg);
        // Night with theme 4 switches to the night palette. Night with any other theme stores the
        // theme and night comment colors but keeps the current text and page colors. Day mode maps
        // themes 0 to 3 to their palettes and any other value to the colors of theme 0.
        if (isNightMode && bgTheme == 4) {
            mTextColor = ContextCompat.getColor(mContext, R.color.read_text_color_night);
            mPageBg = ContextCompat.getColor(mContext, R.color.read_bg_night);
            mParagraphCommentBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_bg_night);
            mParagraphCommentDefaultBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_default_night_bg);
        } else if (isNightMode) {
            mBgTheme = bgTheme;
            mParagraphCommentBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_bg_night);
            mParagraphCommentDefaultBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_default_night_bg);
            mSettingManager.setReadBackground(bgTheme);
        } else {
            mBgTheme = bgTheme;
            mSettingManager.setReadBackground(bgTheme);
            switch (bgTheme) {
                case 0:
                    mTextColor = ContextCompat.getColor(mContext, R.color.read_text_color_1);
                    mPageBg = ContextCompat.getColor(mContext, R.color.read_bg_1);
                    mParagraphCommentBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_bg_1);
                    break;
                case 1:
                    mTextColor = ContextCompat.getColor(mContext, R.color.read_text_color_2);
                    mPageBg = ContextCompat.getColor(mContext, R.color.read_bg_2);
                    mParagraphCommentBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_bg_2);
                    break;
                case 2:
                    mTextColor = ContextCompat.getColor(mContext, R.color.read_text_color_3);
                    mPageBg = ContextCompat.getColor(mContext, R.color.read_bg_3);
                    mParagraphCommentBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_bg_3);
                    break;
                case 3:
                    mTextColor = ContextCompat.getColor(mContext, R.color.read_text_color_4);
                    mPageBg = ContextCompat.getColor(mContext, R.color.read_bg_4);
                    mParagraphCommentBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_bg_4);
                    break;
                default:
                    mTextColor = ContextCompat.getColor(mContext, R.color.read_text_color_1);
                    mPageBg = ContextCompat.getColor(mContext, R.color.read_bg_1);
                    mParagraphCommentBgColor = ContextCompat.getColor(mContext, R.color.read_paragraph_comment_bg_1);
            }
        }
        // Paints and view are updated only once a book is open; during construction initPaint and
        // initPageView read the fields instead.
        if (isBookOpen) {
            mPageView.setBgColor(mPageBg);
            mTextPaint.setColor(mTextColor);
            mTitlePaint.setColor(mTextColor);
            mTipPaint.setColor(mTextColor);
            mParagraphCommentBgPaint.setColor(mParagraphCommentBgColor);
            mParagraphCommentDefaultBgPaint.setColor(mParagraphCommentDefaultBgColor);
            mPageView.refreshPage();
            RxBus.getInstance().post(new ReadRefreshEvent());
        }
    }

    /**
     * The mode is stored in the view and the settings, then the whole page is redrawn.
     */
    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
        mPageView.setPageMode(mPageMode);
        mSettingManager.setPageMode(mPageMode);
        mPageView.drawCurPage(false);
        RxBus.getInstance().post(new ReadPageModeSwitchEvent());
    }

    /**
     * Recomputes the side margins with the same table as initData and rebuilds the visible width
     * from them, then re-splits the current chapter if it is finished; getPageAt clamps the old
     * position if the chapter now has fewer pages.
     */
    public void setParagraphMode(int paragraphMode) {
        mParagraphMode = paragraphMode;
        mSettingManager.setReadParagraphMode(mParagraphMode);
        // 初始化阅读设置数据
        switch (mParagraphMode) {
            case 0:
                mMarginLeft = ScreenUtils.dpToPx(MARGIN_SMALL);
                mMarginRight = ScreenUtils.dpToPx(MARGIN_SMALL + 6);
                break;
            case 1:
                mMarginLeft = ScreenUtils.dpToPx(MARGIN_SMALL + 6);
                mMarginRight = ScreenUtils.dpToPx(MARGIN_SMALL);
                break;
            case 2:
                mMarginLeft = ScreenUtils.dpToPx(MARGIN_SMALL);
                mMarginRight = ScreenUtils.dpToPx(MARGIN_SMALL);
                break;
        }
        mVisibleWidth = mDisplayWidth - mMarginLeft - mMarginRight;
        mWeakPrePageList = null;
        mNextPageList = null;
        if (pageStatus == STATUS_FINISH) {
            mCurPageList = loadChapterPages(chapterPos);
            mCurPage = getPageAt(mCurPage.position);
        }
        mPageView.drawCurPage(false);
        RxBus.getInstance().post(new ReadRefreshEvent());
    }

    /**
     * 设置页面变化监听
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The listener receives chapter, page and page-count changes and paragraph taps.
        pageChangeListener = listener;
    }

    /**
     * The cover and reward views are unsubscribed even when no book is open; the record is written
     * only for an open book, storing book id, chapter index, that chapter's id and page position.
     */
    public void saveRecord() {
        if (mReadBookCoverView != null) {
            mReadBookCoverView.unSubscribe();
        }
        if (mReadRewardView != null) {
            mReadRewardView.unSubscribe();
        }
        if (!isBookOpen) return;
        mBookRecord.setBookId(followBook.getBook());
        mBookRecord.setChapterPos(chapterPos);
        mBookRecord.setChapterId(chapterList.get(chapterPos).getChapter());
        mBookRecord.setPagePos(mCurPage.position);

        BookRepository.getInstance().saveBookRecord(mBookRecord);
    }

    /**
     * 打开这本书
     */
    public void openBook(FollowBookBean followBook) {
        // An already loaded record is reused, which the two-argument overload relies on: it sets
        // the chapter position on the record and then calls this method, which copies it to
        // chapterPos.
        this.followBook = followBook;
        if (null == mBookRecord) {
            mBookRecord = BookRepository.getInstance().getBookRecord(this.followBook.getBook());
        }
        if (null == mBookRecord) {
            mBookRecord = new BookRecordBean();
        }
        // Both indexes start equal, so cancelPageTurn sees no chapter crossing before the first
        // chapter change.
        chapterPos = mBookRecord.getChapterPos();
        mLastChapter = chapterPos;
    }

    /**
     * Always loads the stored record again, then, if a chapter list exists, finds the chapter by
     * id off the main thread and reopens at its index; with no list or no match this call leaves
     * chapterPos as it was.
     */
    public void openBook(FollowBookBean followBook, final Long chapterId) {
        this.followBook = followBook;
        mBookRecord = BookRepository.getInstance().getBookRecord(this.followBook.getBook());
        if (null == mBookRecord) {
            mBookRecord = new BookRecordBean();
        }

        //章节不空
        if (null == chapterList || chapterList.size() == 0) {
            return;
        }

        Observable.fromIterable(chapterList)
                .filter(chapterList -> chapterList.getChapter().longValue() == chapterId.longValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapterList -> {
                    int chapterPos = PageLoader.this.chapterList.indexOf(chapterList);
                    mBookRecord.setChapterPos(chapterPos);
                    openBook(followBook);
                });
    }

    //打开当前章节
    public void openChapter() {
        // A null result returns early with pageStatus unchanged; otherwise the next chapter starts
        // preloading before the status becomes finished.
        mCurPageList = loadChapterPages(chapterPos);
        if (mCurPageList == null) return;
        preLoadNextChapter();

        pageStatus = STATUS_FINISH;
        //初始化当前页面的位置
        if (!isBookOpen) {
            isBookOpen = true;
            // 如果章節從未打開
            int position = mBookRecord.getPagePos();
            if (position >= mCurPageList.size()) {
                position = mCurPageList.size() - 1;
            }
            mCurPage = getPageAt(position);
            if (pageChangeListener != null) {
                pageChangeListener.onChapterChange(chapterPos);
            }
        } else {
            mCurPage = getPageAt(0);
        }


        // A seal page gets its chapter data so the seal view can render it.
        if (mCurPage != null
                && mCurPage.isSeal
                && mReadSealView != null) {
            mReadSealView.setChapterBean(mCurPage.getChapterBean());
        }
        // The three overlay views are rebound to the newly opened chapter before the page is
        // drawn.
        refreshGuardUserInfo();
        refreshVipView();
        refreshSubscirbeView();
        // closeBook clears the view, so drawing is skipped after the book was closed.
        if (null != mPageView) {
            mPageView.drawCurPage(false);
        }
    }

    //显示错误
    public void chapterError() {
        // checkStatus turns this status into a reload of the same chapter on the next attempted
        // page turn.
        pageStatus = STATUS_ERROR;
        mPageView.drawCurPage(false);
    }

    //关闭书籍
    public void closeBook() {
        // The view is cleared first so overlay load callbacks that fire later return early, and
        // each bitmap is recycled and cleared; the overlay view objects themselves are kept.
        isBookOpen = false;
        mPageView = null;
        if (mReadSealView != null) {
            mReadSealView.setOnImageLoadedListener(null);
        }
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
        if (mBookCoverBitmap != null) {
            mBookCoverBitmap.recycle();
            mBookCoverBitmap = null;
        }
        if (mLiveBitmap != null) {
            mLiveBitmap.recycle();
            mLiveBitmap = null;
        }

        if (mGuardUserBitmap != null) {
            mGuardUserBitmap.recycle();
            mGuardUserBitmap = null;
        }

        if (mVipBitmap != null) {
            mVipBitmap.recycle();
            mVipBitmap = null;
        }

        if (mSubscribeBitmap != null) {
            mSubscribeBitmap.recycle();
            mSubscribeBitmap = null;
        }

        if (mSealBitmap != null) {
            mSealBitmap.recycle();
            mSealBitmap = null;
        }

        if (mRecomendBitmap != null) {
            mRecomendBitmap.recycle();
            mRecomendBitmap = null;
        }

        if (mWatermarkBitmap != null) {
            mWatermarkBitmap.recycle();
            mWatermarkBitmap = null;
        }
        if (mRewardBitmap != null) {
            mRewardBitmap.recycle();
            mRewardBitmap = null;
        }
    }

    /**
     * Creates the view once and registers a listener that re-renders the bitmap when the view
     * finishes loading, then refreshes through the adapter in mode 4 when it is still reachable,
     * or redraws the current page. The bitmap uses the display size, so it is meaningful only
     * after setDisplaySize.
     */
    public void convertLiveViewBitmap() {
        if (mLiveView == null) {
            mLiveView = new ReadLiveView(mContext, mBookId);
            mLiveView.setOnLiveViewLoadListener(() -> {
                if (null == mPageView) {
                    return;
                }
                convertLiveViewBitmap();
                if (mPageMode == 4
                        && mAdapter.get() != null) {
                    mAdapter.get().notifyDataSetChanged();
                } else {
                    mPageView.drawCurPage(false);
                }
            });
        }
        // The old bitmap is recycled before being replaced, so each re-render frees the previous
        // pixels.
        if (mLiveBitmap != null) {
            mLiveBitmap.recycle();
            mLiveBitmap = null;
        }
        mLiveBitmap = BitmapUtils.createBitmapNoBackground(mLiveView, mDisplayWidth, mDisplayHeight);
    }

    /**
     * splitChapterPages puts the unseal info on the chapter's first page, so it is read from index
     * 0 whatever page is shown; the instanceof test also rejects a null list.
     */
    public void refreshGuardUserInfo() {
        if (mCurPageList instanceof List
                && mCurPageList.size() > 0
                && null != mGuardUserView
                && null != mCurPageList.get(0).getUnsealBean()) {
            mGuardUserView.setUnsealBean(mCurPageList.get(0).getUnsealBean());
        }
    }

    /**
     * Only a VIP page updates the VIP view; other pages leave it bound to its last chapter.
     */
    public void refreshVipView() {
        if (mCurPage != null
                && mCurPage.isVip
                && null != mReadVipView) {
            mReadVipView.setChapterBean(mCurPage.getChapterBean());
        }
    }

    /**
     * Same rule for subscribe pages and the subscribe view.
     */
    public void refreshSubscirbeView() {
        if (mCurPage != null
                && mCurPage.isSubscribe
                && null != mReadSubscribeView) {
            mReadSubscribeView.setChapterBean(mCurPage.getChapterBean());
        }
    }

    /**
     * Same lazy create and re-render pattern, with a 70 dp tall bitmap; this listener redraws with
     * drawCurPage(true), the argument updateTime also passes.
     */
    public void convertGuardUserViewBitmap() {
        if (mGuardUserView == null) {
            mGuardUserView = new ReadGuardUserView(mContext);
            mGuardUserView.setOnImageLoadedListener(() -> {
                if (null == mPageView) {
                    return;
                }
                convertGuardUserViewBitmap();
                if (mPageMode == 4
                        && mAdapter.get() != null) {
                    mAdapter.get().notifyDataSetChanged();
                } else {
                    mPageView.drawCurPage(true);
                }
            });
        }
        if (mGuardUserBitmap != null) {
            mGuardUserBitmap.recycle();
            mGuardUserBitmap = null;
        }
        mGuardUserBitmap = BitmapUtils.createBitmapNoBackground(mGuardUserView, mDisplayWidth, ScreenUtils.dpToPx(70));
    }

    /**
     * Besides re-rendering on load, the VIP view can ask for the current chapter to be fetched
     * again through skipToChapter.
     */
    public void convertVipViewBitmap() {
        if (mReadVipView == null) {
            mReadVipView = new ReadVipView(mContext);
            mReadVipView.setOnLoadedListener(new ReadVipView.OnLoadedListener() {
                @Override
                public void loadSuceess() {
                    if (null == mPageView) {
                        return;
                    }
                    convertVipViewBitmap();
                    if (mPageMode == 4
                            && mAdapter.get() != null) {
                        mAdapter.get().notifyDataSetChanged();
                    } else {
                        mPageView.drawCurPage(false);
                    }
                }

                @Override
                public void reloadChapter() {
                    skipToChapter(chapterPos);
                }
            });
        }
        if (mVipBitmap != null) {
            mVipBitmap.recycle();
            mVipBitmap = null;
        }
        mVipBitmap = BitmapUtils.createBitmapNoBackground(mReadVipView, mDisplayWidth, mDisplayHeight);
    }

    /**
     * The subscribe view reports its auto subscribe state, which prevChapter and nextChapter read
     * to keep a single subscribe page in the loading state.
     */
    public void convertSubscribeViewBitmap() {
        if (mReadSubscribeView == null) {
            mReadSubscribeView = new ReadSubscribeView(mContext, mBookId);
            mReadSubscribeView.setOnLoadedListener(new ReadSubscribeView.OnLoadedListener() {
                @Override
                public void refreshCurrent(boolean autoSubscribe) {
                    if (null == mPageView) {
                        return;
                    }

                    isAutoSubscribe = autoSubscribe;
                    convertSubscribeViewBitmap();
                    if (mPageMode == 4
                            && mAdapter.get() != null) {
                        mAdapter.get().notifyDataSetChanged();
                    } else {
                        mPageView.drawCurPage(false);
                    }
                }

                @Override
                public void reloadChapter() {
                    skipToChapter(chapterPos);
                }
            });
        }
        if (mSubscribeBitmap != null) {
            mSubscribeBitmap.recycle();
            mSubscribeBitmap = null;
        }
        mSubscribeBitmap = BitmapUtils.createBitmapNoBackground(mReadSubscribeView, mDisplayWidth, mDisplayHeight);
    }

    /**
     * Seal view follows the same pattern; its reloadChapter also restarts the current chapter.
     */
    public void convertSealViewBitmap() {
        if (mReadSealView == null) {
            mReadSealView = new ReadSealView(mContext, mBookId);
            mReadSealView.setOnImageLoadedListener(new ReadSealView.OnSealLoadedListener() {
                @Override
                public void loadSuceess() {
                    if (null == mPageView) {
                        return;
                    }
                    convertSealViewBitmap();
                    if (mPageMode == 4
                            && mAdapter.get() != null) {
                        mAdapter.get().notifyDataSetChanged();
                    } else {
                        mPageView.drawCurPage(false);
                    }
                }

                @Override
                public void reloadChapter() {
                    skipToChapter(chapterPos);
                }

                @Override
                public void timeFinish() {

                }
            });
        }
        if (mSealBitmap != null) {
            mSealBitmap.recycle();
            mSealBitmap = null;
        }
        mSealBitmap = BitmapUtils.createBitmapNoBackground(mReadSealView, mDisplayWidth, mDisplayHeight);
    }

    /**
     * Recomend view bitmap covers the full display and is drawn at the top of the page when it
     * fits.
     */
    public void convertRecomendViewBitmap() {
        if (mReadRecomendView == null) {
            mReadRecomendView = new ReadRecomendView(mContext);
            mReadRecomendView.setOnRecomendViewLoadListener(() -> {
                if (null == mPageView) {
                    return;
                }
                convertRecomendViewBitmap();
                if (mPageMode == 4
                        && mAdapter.get() != null) {
                    mAdapter.get().notifyDataSetChanged();
                } else {
                    mPageView.drawCurPage(false);
                }
            });
        }
        if (mRecomendBitmap != null) {
            mRecomendBitmap.recycle();
            mRecomendBitmap = null;
        }
        mRecomendBitmap = BitmapUtils.createBitmapNoBackground(mReadRecomendView, mDisplayWidth, mDisplayHeight);
    }

    /**
     * Cover view bitmap, drawn in place of text on a chapter's cover page; a collection is
     * requested after the old bitmap is recycled.
     */
    public void convertBookCoverViewBitmap() {
        if (mReadBookCoverView == null) {
            mReadBookCoverView = new ReadBookCoverView(mContext);
            mReadBookCoverView.setOnViewLoadListener(() -> {
                if (null == mPageView) {
                    return;
                }
                convertBookCoverViewBitmap();
                if (mPageMode == 4
                        && mAdapter.get() != null) {
                    mAdapter.get().notifyDataSetChanged();
                } else {
                    mPageView.drawCurPage(false);
                }
            });
        }
        if (mBookCoverBitmap != null) {
            mBookCoverBitmap.recycle();
            System.gc();
            mBookCoverBitmap = null;
        }
        mBookCoverBitmap = BitmapUtils.createBitmapNoBackground(mReadBookCoverView, mDisplayWidth, mDisplayHeight);
    }

    /**
     * Reward bitmap is 76 dp tall, matching DEFAULT_REWARD_HEIGHT, and drawn below the last line
     * of a chapter.
     */
    public void convertBookRewardViewBitmap() {
        if (mReadRewardView == null) {
            mReadRewardView = new ReadRewardView(mContext);
            mReadRewardView.setOnViewLoadListener(() -> {
                if (null == mPageView) {
                    return;
                }
                convertBookRewardViewBitmap();
                if (mPageMode == 4
                        && mAdapter.get() != null) {
                    mAdapter.get().notifyDataSetChanged();
                } else {
                    mPageView.drawCurPage(false);
                }
            });
        }
        if (mRewardBitmap != null) {
            mRewardBitmap.recycle();
            mRewardBitmap = null;
        }
        mRewardBitmap = BitmapUtils.createBitmapNoBackground(mReadRewardView, mDisplayWidth, ScreenUtils.dpToPx(DEFAULT_REWARD_HEIGHT));
    }

    /**
     * Loaded once from resources; later calls keep the existing bitmap.
     */
    public void convertWatermarkBitmap() {
        if (mWatermarkBitmap == null) {
            mWatermarkBitmap = BitmapUtils.drawableToBitmap(mContext.getResources()
                    .getDrawable(R.mipmap.img_logo_watermark));
        }
    }

    //=============================ViewEvent Begin===============================//
    public boolean setLiveViewTouchEvent(MotionEvent motionEvent) {
        // Night mode draws no live bitmap on the last page, so touches are not passed to the live
        // view then.
        if (mLiveView == null) {
            return false;
        }
        if (isNightMode) {
            return false;
        }

        return mLiveView.onTouchEvent(motionEvent);
    }

    /**
     * Touch forwarding returns false until the matching view has been created by setDisplaySize.
     */
    public boolean setVipViewTouchEvent(MotionEvent motionEvent) {
        if (mReadVipView == null) {
            return false;
        }

        return mReadVipView.onTouchEvent(motionEvent);
    }

    public boolean setSubscribeViewTouchEvent(MotionEvent motionEvent) {
        if (mReadSubscribeView == null) {
            return false;
        }

        return mReadSubscribeView.onTouchEvent(motionEvent);
    }

    public boolean setRecomendViewTouchEvent(MotionEvent motionEvent) {
        if (mReadRecomendView == null) {
            return false;
        }

        return mReadRecomendView.onTouchEvent(motionEvent);
    }

    public boolean setSealViewTouchEvent(MotionEvent motionEvent) {
        if (mReadSealView == null) {
            return false;
        }
        return mReadSealView.onTouchEvent(motionEvent);
    }

    public boolean setRewardViewTouchEvent(MotionEvent motionEvent) {
        if (mReadRewardView == null) {
            return false;
        }
        return mReadRewardView.onTouchEvent(motionEvent);
    }

    /**
     * The hit box is 120 dp wide around the screen centre and covers the bottom 35 dp of the
     * reward bitmap as last drawn at mRewardTop. E.g. on a 1080 px wide screen at density 3, x
     * must lie between 360 and 720 px.
     */
    public boolean isTouchPointInReward(float x, float y) {
        if (isNightMode) {
            return false;
        }

        if (x < (mDisplayWidth / 2 - DensityUtils.dp2px(mContext, 60))) {
            return false;
        }

        if (x > (mDisplayWidth / 2 + DensityUtils.dp2px(mContext, 60))) {
            return false;
        }

        if (y < (mRewardTop + ScreenUtils.dpToPx(DEFAULT_REWARD_HEIGHT) - ScreenUtils.dpToPx(35))) {
            return false;
        }

        if (y > (mRewardTop + ScreenUtils.dpToPx(DEFAULT_REWARD_HEIGHT))) {
            return false;
        }

        return true;
    }

    /**
     * The link width is estimated as character count times text size, e.g. 8 characters at 42 px
     * reach 336 px past the left margin; the box runs from 20 dp above the baseline to one text
     * size below it.
     */
    public boolean isTouchPointInDirectTrain(float x, float y) {
        if (mDirectTrainTop == -1) {
            return false;
        }

        if (x < mMarginLeft) {
            return false;
        }

        if (x > mMarginLeft + mCurPage.getLinkBean().getText().length() * mDirectTrainPaint.getTextSize()) {
            return false;
        }

        if (y < (mDirectTrainTop - ScreenUtils.dpToPx(20))) {
            return false;
        }

        if (y > (mDirectTrainTop + mDirectTrainPaint.getTextSize())) {
            return false;
        }

        // A hit opens the book detail screen for the linked book and consumes the touch.
        Intent intent = new Intent(mContext, BookDetailNewActivity.class);
        intent.putExtra("book", mCurPage.getLinkBean().getBook() + "");
        ActivityNavigator.startActivity(mContext, intent);

        return true;
    }

    /**
     * The first circle on the page that contains the point wins, and its paragraph is reported to
     * the listener.
     */
    public boolean isTouchPointInCircle(float x, float y) {
        for (ParagraphBean paragraphBean : mCurPageParagraphBeanList) {
            if (paragraphBean.getRectF().contains(x, y)) {
                goToParagraphComment(paragraphBean);
                return true;
            }
        }

        return false;
    }

    public void goToParagraphComment(ParagraphBean paragraphBean) {
        // Passes the current chapter's list entry together with the tapped paragraph.
        final ChapterListBean chapterData = chapterList.get(chapterPos);

        if (pageChangeListener != null) {
            pageChangeListener.onTouchParagraph(chapterData, paragraphBean);
        }
    }

    //=============================ViewEvent End===============================//

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    public void setChapterComment(List<Long> chapterComment) {
        // Redraws the page so the new counts appear in the comment circles.
        mChapterComment = chapterComment;
        mPageView.drawCurPage(false);
    }

    public void setAdapter(ReadBookAdapter mAdapter) {
        // Held softly, see the field.
        this.mAdapter = new SoftReference<>(mAdapter);
    }

    public void setParagraphIndex(int paragraphIndex) {
        // Tolerates a cleared view, since closeBook sets it to null.
        mParagraphIndex = paragraphIndex;
        if (mPageView == null) {
            return;
        }
        mPageView.refreshPage();
    }

    public void setAudioRead(boolean audioRead) {
        isAudioRead = audioRead;
        mPageView.refreshPage();
    }

    public void setShowReadBox(boolean showReadBox) {
        // Read by nextChapter, which counts chapter advances only while this is set.
        isShowReadBox = showReadBox;
    }
    //=============================Getter & Setter===============================//

    public PageView getPageView() {
        return mPageView;
    }

    public String getBookId() {
        return mBookId;
    }

    public TextPaint getTitlePaint() {
        return mTitlePaint;
    }

    public TextPaint getTextPaint() {
        return mTextPaint;
    }

    public TextPaint getDirectTrainPaint() {
        return mDirectTrainPaint;
    }

    public Paint getRewardBgPaint() {
        return mRewardBgPaint;
    }

    public TextPaint getRewardTextPaint() {
        return mRewardTextPaint;
    }

    public Paint getParagraphCommentDefaultBgPaint() {
        return mParagraphCommentDefaultBgPaint;
    }

    public Paint getParagraphCommentBgPaint() {
        return mParagraphCommentBgPaint;
    }

    public TextPaint getParagraphCommentTextPaint() {
        return mParagraphCommentTextPaint;
    }

    public boolean isCanTouchLive() {
        return isCanTouchLive;
    }

    public boolean isCanTouchRecomend() {
        return isCanTouchRecomend;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public int getPagePos() {
        // Needs a current page; before openChapter mCurPage is null.
        return mCurPage.position;
    }

    public TxtPage getCurPage() {
        return mCurPage;
    }

    public List<TxtPage> getCurPageList() {
        return mCurPageList;
    }

    public Bitmap getLiveBitmap() {
        return mLiveBitmap;
    }

    public Bitmap getGuardUserBitmap() {
        return mGuardUserBitmap;
    }

    public Bitmap getVipBitmap() {
        return mVipBitmap;
    }

    public Bitmap getSubscribeBitmapBitmap() {
        return mSubscribeBitmap;
    }

    public Bitmap getSealBitmap() {
        return mSealBitmap;
    }

    public Bitmap getRecomendBitmap() {
        return mRecomendBitmap;
    }

    public Bitmap getBookCoverBitmap() {
        return mBookCoverBitmap;
    }

    public Bitmap getRewardBitmap() {
        return mRewardBitmap;
    }

    public ReadLiveView getLiveView() {
        return mLiveView;
    }

    public ReadSubscribeView getReadSubscribeView() {
        return mReadSubscribeView;
    }

    public ReadVipView getReadVipView() {
        return mReadVipView;
    }

    public ReadSealView getReadSealView() {
        return mReadSealView;
    }

    public ReadRecomendView getReadRecomendView() {
        return mReadRecomendView;
    }

    public int getPageBg() {
        return mPageBg;
    }

    //=============================Getter & Setter End===============================//

    /**
     * 将章节数据，解析成页面列表
     *
     * @param chapterBean 章节信息
     */
    List<TxtPage> splitChapterPages(final ChapterListBean chapterListBean, ChapterBean chapterBean, BufferedReader br) {
        // Cases in order: a sealed chapter gives one empty seal page; a chapter whose previous
        // chapter id is 0 gets a cover page in front; an unsubscribed VIP chapter and a subscribed
        // chapter each give one page holding the title and an excerpt; otherwise the text is split
        // into full pages. rHeight tracks the height left on the page being filled.
        List<TxtPage> pages = new ArrayList<>();
        List<LineBean> lines = new ArrayList<>();
        int rHeight = mVisibleHeight;

        //若为封章则返回
        if (null != chapterBean.getUnsealBeanList()
                && chapterBean.getUnsealBeanList().size() > 0) {
            TxtPage page = new TxtPage();
            page.position = pages.size();
            page.title = chapterListBean.getV_chapter();
            page.lines = new ArrayList<>(lines);
            page.isSeal = true;
            page.setChapterBean(chapterBean);
            pages.add(page);
            if (null != br) {
                IoUtils.close(br);
            }
            return pages;
        }

        // The cover page takes position 0, so text pages of this chapter start at position 1;
        // drawPageContent paints the cover bitmap on it.
        if (chapterBean.getPrev_chapter() == 0) {
            TxtPage page = new TxtPage();
            page.position = pages.size();
            page.title = "";
            page.lines = new ArrayList<>(lines);
            page.setChapterBean(chapterBean);
            page.setFirstChapter(true);
            pages.add(page);
        }

        // Collects the text of the page being filled; it becomes pageContent and is cleared with
        // each new page.
        StringBuilder stringBuilder = new StringBuilder("");
        // 标题
        String title = chapterListBean.getV_chapter() + "\n";
        stringBuilder.append(title);
        // breakText returns how many characters fit the visible width; each title line costs the
        // title size plus the interval. E.g. a 30-character title, 31 with its newline, with 12
        // fitting per line gives lines of 12, 12 and 7 characters.
        while (title.length() > 0) {
            rHeight -= (mTitlePaint.getTextSize() + mIntervalSize);
            int paintSize = mTitlePaint.breakText(title, true, mVisibleWidth, null);
            LineBean lineBean = new LineBean();
            lineBean.setLineString(title.substring(0, paintSize));
            lineBean.setTitle(true);
            lines.add(lineBean);

            title = title.substring(paintSize);
        }

        // 减去Title的高度
        rHeight -= mParagraphSize;

        // 对于试读章节
        if (chapterBean.getIs_vip() == 1
                && !chapterBean.getIsSubscribe()) {
            // The excerpt comes from LineUtil.parseLines with a height budget of the visible
            // height minus 300 dp; the subscribed branch below uses 360 dp.
            TxtPage page = new TxtPage();
            page.position = pages.size();
            page.title = chapterListBean.getV_chapter();

            //read book data
            if (null != br) {
                List<LineBean> contentLines = LineUtil.parseLines(br, mTextPaint,
                        mVisibleHeight - ScreenUtils.dpToPx(300), mVisibleWidth, mIntervalSize);
                IoUtils.close(br);

                // The instanceof test also rejects a null result, leaving only the title lines.
                if (contentLines instanceof List) {
                    lines.addAll(contentLines);
                }
            }
            page.lines = new ArrayList<>(lines);
            page.isVip = true;
            page.setChapterBean(chapterBean);
            pages.add(page);
            return pages;
        } else if (chapterBean.getIsSubscribe()) {
            TxtPage page = new TxtPage();
            page.position = pages.size();
            page.title = chapterListBean.getV_chapter();
            if (null != br) {
                List<LineBean> contentLines = LineUtil.parseLines(br, mTextPaint,
                        mVisibleHeight - ScreenUtils.dpToPx(360), mVisibleWidth, mIntervalSize);
                IoUtils.close(br);

                if (contentLines instanceof List) {
                    lines.addAll(contentLines);
                }
            }
            page.lines = new ArrayList<>(lines);
            page.isSubscribe = true;
            page.setChapterBean(chapterBean);
            pages.add(page);
            return pages;
        }

        // The last line so far is the last title line; marking it makes drawPageContent put the
        // guard user bitmap under the title, and the page loses DEFAULT_UNSEALINFO_HEIGHT plus 90
        // dp of room.
        UnsealBean unsealBean = chapterBean.getUnsealBean();
        if (null != unsealBean) {
            rHeight -= DEFAULT_UNSEALINFO_HEIGHT;
            int activityBoundaryHeight = 0;
            LineBean lineBean = lines.get(lines.size() - 1);
            if (null != lineBean) {
                activityBoundaryHeight = DensityUtils.dp2px(mContext, 90);
                lineBean.setHasUnseal(true);
            }
            rHeight -= activityBoundaryHeight;
        }

        // 解析段落
        int index = 0;
        try {
            String paragraph;
            while ((paragraph = br.readLine()) != null) {
                // Whitespace and paragraph tags are stripped and blank lines skipped, so they do
                // not count as paragraphs; kept text gets two leading spaces and a newline before
                // toFullWidth converts it.
                paragraph = paragraph.replaceAll("\\s", "");
                paragraph = paragraph.replaceAll("<p>", "");
                paragraph = paragraph.replaceAll("</p>", "");

                if (!paragraph.equals("")) {
                    paragraph = StringUtils.toFullWidth("  " + paragraph + "\n");
                } else {
                    continue;
                }
                // 完整的段落文字
                String paragraphContent = paragraph;

                // Each pass takes one line off the front. The line is charged before the fit test,
                // and adding the interval back lets the last line skip it: with 100 px left, 42 px
                // text and 12 px interval, the second line leaves -8 and -8 + 12 > 0 still fits,
                // while a third gives -62 and closes the page.
                while (paragraph.length() > 0) {
                    rHeight -= (mTextPaint.getTextSize() + mIntervalSize);
                    //重置段落
                    if (rHeight + mIntervalSize <= 0) {
                        //创建Page
                        TxtPage page = new TxtPage();
                        page.position = pages.size();
                        page.title = chapterListBean.getV_chapter();
                        page.lines = new ArrayList<>(lines);
                        // The page text is split at newlines into ParagraphBeans for the page.
                        page.pageContent = stringBuilder.toString();
                        if (!StringUtils.isEmpty(page.pageContent)) {
                            String[] paragraphArr = page.pageContent.split("\n");
                            List<ParagraphBean> pagraphBeanList = new ArrayList<>();
                            for (String paragraphStr : paragraphArr) {
                                ParagraphBean paragraphBean = new ParagraphBean();
                                paragraphBean.addStringdata(paragraphStr);
                                pagraphBeanList.add(paragraphBean);
                            }
                            page.setParagraphBeanList(pagraphBeanList);
                        }
                        pages.add(page);
                        //重置Lines
                        lines.clear();
                        stringBuilder.replace(0, stringBuilder.length(), "");
                        rHeight = mVisibleHeight;
                        continue;
                    }
                    //测量一行占用的字节数
                    int wordCount = mTextPaint.breakText(paragraph, true, mVisibleWidth, null);
                    //将行加入lines中
                    if (!paragraph.substring(0, wordCount).equals("\n")) {
                        String lineString = paragraph.substring(0, wordCount);
                        int paragraphSize = paragraph.length();
                        LineBean lineBean = new LineBean();
                        if (wordCount == paragraphSize) {
                            lineBean.setLineString(lineString);
                            lines.add(lineBean);
                        } else {
                            // The character at the break decides the cut: a newline is pulled onto
                            // this line, a left mark starts the next line, a right mark is pulled
                            // up, other punctuation is pulled up unless a right mark follows, and
                            // an ordinary character pushes a left mark ending the line down.
                            char currentCharater = paragraph.charAt(wordCount);
                            if (currentCharater == '\n') {
                                lineString += currentCharater;
                                wordCount++;
                                lineBean.setLineString(lineString);
                                lines.add(lineBean);
                            } else if (PunctuationUtil.isLeftPunctuation(currentCharater)) {
                                //如果是左括号
                                lineBean.setLineString(lineString);
                                lines.add(lineBean);
                            } else if (PunctuationUtil.isRightPunctuation(currentCharater)) {
                                //如果是右括号
                                lineString += currentCharater;
                                wordCount++;
                                if (!(wordCount < paragraph.length())) {
                                    currentCharater = ' ';
                                } else {
                                    currentCharater = paragraph.charAt(wordCount);
                                }
                                // The newline is added to the line text but wordCount does not
                                // pass it, so the next slice is the lone newline that the check
                                // above drops.
                                if (currentCharater == '\n') {
                                    lineString += currentCharater;
                                }
                                lineBean.setLineString(lineString);
                                lines.add(lineBean);
                            } else if (PunctuationUtil.isHalfPunctuation(currentCharater)
                                    || PunctuationUtil.isPunctuation(currentCharater)) {
                                //如果是半角或全角标点符号
                                wordCount++;
                                char nextCharater = ' ';
                                if (wordCount < paragraph.length()) {
                                    nextCharater = paragraph.charAt(wordCount);
                                }
                                if (PunctuationUtil.isRightPunctuation(nextCharater)) {
                                    // 将本行最后一个字移到下一行
                                    wordCount -= 2;
                                    lineString = lineString.substring(0, wordCount);
                                } else {
                                    lineString += currentCharater;
                                }
                                if (nextCharater == '\n') {
                                    lineString += nextCharater;
                                }
                                lineBean.setLineString(lineString);
                                lines.add(lineBean);
                            } else {
                                // The wordCount check guards charAt against an index of -1.
                                if (wordCount >= 1) {
                                    if (PunctuationUtil.isLeftPunctuation(paragraph.charAt(wordCount - 1))) {
                                        lineString = lineString.substring(0, wordCount - 1);
                                        wordCount--;
                                    }
                                }
                                lineBean.setLineString(lineString);
                                lines.add(lineBean);
                            }
                        }
                        // 拼接内容
                        stringBuilder.append(lineString);
                    }
                    //裁剪
                    paragraph = paragraph.substring(wordCount);
                }
                //增加段落的间距
                if (lines.size() != 0) {
                    // The bean goes on the paragraph's last line, which is where drawPageContent
                    // draws the comment circle, even when that line fell on a new page.
                    ParagraphBean paragraphBean = new ParagraphBean();
                    paragraphBean.setParagraphIndex(index++);
                    paragraphBean.addStringdata(paragraphContent);
                    lines.get(lines.size() - 1).setCurParagraphBean(paragraphBean);

                    rHeight -= mParagraphSize;
                }
            }
            // Lines left after the last paragraph form the final page.
            if (lines.size() != 0) {
                TxtPage page = new TxtPage();
                page.position = pages.size();
                page.title = chapterListBean.getV_chapter();
                page.lines = new ArrayList<>(lines);
                page.pageContent = stringBuilder.toString();
                if (!StringUtils.isEmpty(page.pageContent)) {
                    String[] paragraphArr = page.pageContent.split("\n");
                    List<ParagraphBean> pagraphBeanList = new ArrayList<>();
                    for (String paragraphStr : paragraphArr) {
                        ParagraphBean paragraphBean = new ParagraphBean();
                        paragraphBean.addStringdata(paragraphStr);
                        pagraphBeanList.add(paragraphBean);
                    }
                    page.setParagraphBeanList(pagraphBeanList);
                }
                pages.add(page);
                lines.clear();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(br);
        }

        // With no pages, one empty page is returned and pageStatus becomes STATUS_EMPTY here, so
        // the empty hint is drawn; a chapter with a cover page is not empty.
        if (pages.size() == 0) {
            TxtPage page = new TxtPage();
            page.lines = new ArrayList<>(1);
            pages.add(page);
            pageStatus = STATUS_EMPTY;
        } else {
            TxtPage firstPage = pages.get(0);
            TxtPage lastPage = pages.get(pages.size() - 1);
            lastPage.isLastPage = true;
            firstPage.isFirstPage = true;
            if (null != unsealBean) {
                firstPage.setUnsealBean(unsealBean);
            }

            // With a link and less than 60 dp left, a blank last page takes the link. Then if the
            // height left minus 30 dp is under 146 dp another blank page takes it; e.g. 200 dp
            // left keeps both on the text page, 150 dp left gives 120 < 146 and adds a page.
            if (null != chapterBean.getDirectTrain()) {
                if (rHeight < ScreenUtils.dpToPx(60)) {
                    final TxtPage nextPage = new TxtPage();
                    nextPage.lines = new ArrayList<>(1);
                    nextPage.position = pages.size();
                    nextPage.isLastPage = true;
                    nextPage.title = chapterListBean.getV_chapter();
                    pages.add(nextPage);
                    lastPage.isLastPage = false;
                    lastPage = nextPage;
                    rHeight = mVisibleHeight;
                    lastPage.setLinkBean(chapterBean.getDirectTrain());
                } else {
                    lastPage.setLinkBean(chapterBean.getDirectTrain());
                }

                if (rHeight - ScreenUtils.dpToPx(30) < ScreenUtils.dpToPx(146)) {
                    final TxtPage nextPage = new TxtPage();
                    nextPage.lines = new ArrayList<>(1);
                    nextPage.position = pages.size();
                    nextPage.isLastPage = true;
                    nextPage.title = chapterListBean.getV_chapter();
                    pages.add(nextPage);
                    lastPage.isLastPage = false;
                    nextPage.setLinkBean(chapterBean.getDirectTrain());
                    lastPage.setLinkBean(null);
                }
            } else {
                // Without a link, a blank last page is added when less than 146 dp remains, so the
                // extras drawn after the last line go on it.
                if (rHeight < ScreenUtils.dpToPx(146)) {
                    final TxtPage nextPage = new TxtPage();
                    nextPage.lines = new ArrayList<>(1);
                    nextPage.position = pages.size();
                    nextPage.isLastPage = true;
                    nextPage.title = chapterListBean.getV_chapter();
                    pages.add(nextPage);
                    lastPage.isLastPage = false;
                }
            }
        }

        // Reports the count of this split, which also runs for re-splits after a settings change.
        if (pageChangeListener != null) {
            pageChangeListener.onPageCountChange(pages.size());
        }

        return pages;
    }

    /**
     * 绘制页面内容
     *
     * @param bitmap
     */
    void drawPage(Bitmap bitmap, boolean isUpdateTime) {
        // Header and footer go on the view's background bitmap and content on the given bitmap; a
        // time update repaints only the footer strip and leaves the content as it is.
        drawHeaderFooter(mPageView.getBgBitmap(), isUpdateTime);
        if (!isUpdateTime) {
            drawPageContent(bitmap);
        }
        mPageView.invalidate();
    }

    /**
     * 绘制页眉和脚注
     *
     * @param bitmap
     * @param isUpdateTime
     */
    void drawHeaderFooter(Bitmap bitmap, boolean isUpdateTime) {
        // 创建画布
        Canvas c = new Canvas(bitmap);
        int marginPadding = ScreenUtils.dpToPx(TIP_MARGIN);
        // 根据状态不同设置不同的文案
        if (!isUpdateTime) {
            // A full repaint clears the whole background before the header and footer are drawn.
            c.drawColor(mPageBg);
            // 绘制标题
            float top = marginPadding - mTipPaint.getFontMetrics().top;
            // A non-seal page at position 0 shows the book name when it has one; otherwise the
            // chapter name is drawn, from the chapter list while not finished and from the page
            // title when finished.
            if ((null == mCurPage
                    || !mCurPage.isSeal)
                    && mCurPage != null
                    && mCurPage.position == 0
                    && !StringUtils.isEmpty(followBook.getV_book())) {
                c.drawText(followBook.getV_book(), mMarginLeft, top, mTipPaint);
            } else { // 绘制章节名
                if (pageStatus != STATUS_FINISH) {
                    if (null != chapterList
                            && chapterList.size() != 0) {
                        c.drawText(chapterList.get(chapterPos).getV_chapter(), mMarginLeft, top, mTipPaint);
                    }
                } else {
                    if (mCurPage != null
                            && !StringUtils.isEmpty(mCurPage.title)) {
                        c.drawText(mCurPage.title, mMarginLeft, top, mTipPaint);
                    }
                }
            }
            // The counter is right-aligned at the right margin, e.g. position 4 of 12 pages shows
            // 5/12.
            float footerY = mDisplayHeight - mTipPaint.getFontMetrics().bottom - marginPadding;
            if (pageStatus == STATUS_FINISH) {
                String percent = (mCurPage.position + 1) + "/" + mCurPageList.size();
                int textWidth = (int) mTipPaint.measureText(percent);
                c.drawText(percent, mDisplayWidth - mMarginRight - textWidth, footerY, mTipPaint);
            }

            if (mWatermarkBitmap != null) {
                c.drawBitmap(mWatermarkBitmap, mDisplayWidth - mWatermarkBitmap.getWidth(),
                        mDisplayHeight - mWatermarkBitmap.getHeight() - ScreenUtils.dpToPx(60), mWatermarkPaint);
            }
        } else {
            // A time update erases the left half of the bottom strip, where battery and clock sit,
            // with the page color before they are redrawn.
            mBgPaint.setColor(mPageBg);
            c.drawRect(0, mDisplayHeight - mMarginHeight + marginPadding + ScreenUtils.dpToPx(2), mDisplayWidth / 2, mDisplayHeight, mBgPaint);
        }
        int y = mDisplayHeight - marginPadding;
        // 绘制电池
        int visibleRight = (int) mTipPaint.measureText("xxx");
        int visibleBottom = (int) mTipPaint.getTextSize();
        //电极的高度
        int polarHeight = ScreenUtils.dpToPx(6);
        //电极的宽度
        int polarWidth = ScreenUtils.dpToPx(2);
        //外框宽度
        int border = 1;
        //内框与外框的间距
        int innerBorder = border + 1;

        int left = mMarginLeft, top = y - visibleBottom, right = left + visibleRight, bottom = y - ScreenUtils.dpToPx(2);
        Rect rect = new Rect(left, top, right, bottom);
        //电池外框
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(1);
        c.drawRect(rect, mBatteryPaint);
        //填充电量
        float visibleWidth = (rect.width() - innerBorder - border) * (mBatteryLevel / 100.0f);
        float innerLeft = mMarginLeft + innerBorder;
        RectF innerRect = new RectF(innerLeft, top + innerBorder, visibleWidth + innerLeft, bottom - innerBorder);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        c.drawRect(innerRect, mBatteryPaint);
        //开始绘制电量电极
        left = right;
        top = y - (visibleBottom + polarHeight) / 2;
        right = left + polarWidth;
        bottom = top + polarHeight - ScreenUtils.dpToPx(2);

        rect = new Rect(left, top, right, bottom);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        c.drawRect(rect, mBatteryPaint);
        // 绘制当前时间
        float timeTop = mDisplayHeight - mTipPaint.getFontMetrics().bottom - marginPadding;
        c.drawText(StringUtils.formatTimestamp(System.currentTimeMillis(), "HH:mm"), right + ScreenUtils.dpToPx(4), timeTop, mTipPaint);
    }

    /**
     * 绘制内容
     *
     * @param bitmap
     */
    void drawPageContent(Bitmap bitmap) {
        Canvas c = new Canvas(bitmap);
        float y;
        // In mode 4 the content bitmap is cleared to the page color and gets its own watermark,
        // placed relative to the visible height instead of the display height.
        if (mPageMode == 4) {
            c.drawColor(mPageBg);
            if (null != mWatermarkBitmap) {
                c.drawBitmap(mWatermarkBitmap, mDisplayWidth - mWatermarkBitmap.getWidth(),
                        mVisibleHeight - mWatermarkBitmap.getHeight() - ScreenUtils.dpToPx(60), mWatermarkPaint);
            }
        }

        // Until the chapter is finished only a status hint is drawn. textHeight is negative (top
        // minus bottom), so the baseline sits slightly below centre, e.g. top -40, bottom 10 on a
        // 2000 px display gives 1025.
        if (pageStatus != STATUS_FINISH) {
            String hint = "";
            switch (pageStatus) {
                case STATUS_LOADING:
                    hint = "加载中...";
                    break;
                case STATUS_ERROR:
                    hint = "加载失败,点击边缘重试";
                    break;
                case STATUS_EMPTY:
                    hint = "文章内容为空";
                    break;
                case STATUS_PARSE:
                    hint = "正在排版请等待...";
                    break;
                case STATUS_PARSE_ERROR:
                    hint = "文件解析错误";
                    break;
            }
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float textHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = mTextPaint.measureText(hint);
            float pivotY = (mDisplayHeight - textHeight) / 2;
            c.drawText(hint, (mDisplayWidth - textWidth) / 2, pivotY, mTextPaint);
        } else {
            //滚动模式下只有音频阅读时才在此绘制
            if (mPageMode == 4
                    && !isAudioRead) {
                return;
            }

            if (null == mCurPage) {
                return;
            }
            // Touch data from the previous draw is cleared before this page records its own.
            mDirectTrainTop = -1;
            mCurPageParagraphBeanList.clear();
            // VIP and subscribe bitmaps are painted first and the excerpt lines over them.
            if (mCurPage.isVip && !mCurPage.isSubscribe) {
                c.drawBitmap(mVipBitmap, 0, 0, null);
            }

            if (mCurPage.isSubscribe) {
                c.drawBitmap(mSubscribeBitmap, 0, 0, null);
            }

            // Seal and cover pages draw only their bitmap and no text.
            if (mCurPage.isSeal) {
                c.drawBitmap(mSealBitmap, 0, 0, null);
                return;
            }

            if (mCurPage.isFirstChapter()) {
                c.drawBitmap(mBookCoverBitmap, 0, 0, null);
                return;
            }

            // 设置顶部间距(应加上header y 轴)
            if (mPageMode == 4) {
                y = -mTextPaint.getFontMetrics().top;
            } else {
                y = mMarginHeight - mTextPaint.getFontMetrics().top;
            }

            //逐行绘制
            int allHeight = mIntervalSize + (int) mTextPaint.getTextSize();
            int index = 0;
            for (int i = 0; i < mCurPage.lines.size(); ++i) {
                LineBean lineBean = mCurPage.lines.get(i);
                String line = lineBean.getLineString();

                if (lineBean.isTitle()) {
                    // A title line at the top of the page places its baseline using the title
                    // paint's ascent.
                    if (i == 0) { //如果展示标题
                        if (mPageMode == 4) {
                            y = -mTitlePaint.getFontMetrics().top;
                        } else {
                            y = mMarginHeight - mTitlePaint.getFontMetrics().top;
                        }
                    }
                    c.drawText(line, mMarginLeft, y, mTitlePaint);
                    // When the title carries unseal info, a 10 dp gap follows; in day mode the
                    // guard user bitmap is drawn and 80 dp more is skipped, while in night mode
                    // only the gap is added.
                    if (lineBean.isHasUnseal()) { //寄语
                        y += DensityUtils.dp2px(mContext, 10);
                        if (!isNightMode) {
                            c.drawBitmap(mGuardUserBitmap, 0, y, null);
                            y += DensityUtils.dp2px(mContext, 80);
                        }
                    }
                } else {
                    float x = mMarginLeft;
                    c.drawText(line, x, y, mTextPaint);

                    // index counts paragraph ends already drawn on this page, so every line of
                    // paragraph mParagraphIndex is marked. The width is character count times text
                    // size without the two-space indent, capped at the right margin; e.g. 20
                    // characters at 42 px from x 42 end at 882 px.
                    if (index == mParagraphIndex
                            && isAudioRead) {
                        //画选中的效果
                        int startRect = (int) x;
                        if (line.startsWith("　　")) {
                            startRect += 2 * mTextPaint.getTextSize();
                        }
                        int rectLength = line.length();
                        if (line.endsWith("\n")) {
                            rectLength -= 1;
                        }
                        float endRect = x + rectLength * mTextPaint.getTextSize();
                        if (endRect > mDisplayWidth - mMarginRight) {
                            endRect = mDisplayWidth - mMarginRight;
                        }
                        float top = y + mTextPaint.getFontMetrics().top;
                        float bottom = y + mTextPaint.getFontMetrics().bottom;

                        c.drawRect(startRect, top, endRect, bottom, mSelectionPaint);
                    }
                }

                // A line ending in a newline closes a paragraph; outside mode 2 a comment circle
                // is drawn at the line's vertical middle, in the right margin for mode 0 and the
                // left margin for mode 1, with a 10 dp touch square.
                if (line.endsWith("\n")) {
                    if (!lineBean.isTitle()
                            && mParagraphMode != 2) {
                        //如果是非标题且为非两端对齐
                        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                        float textHeight = fontMetrics.top - fontMetrics.bottom;
                        float baseLine = y - Math.abs(fontMetrics.top) + Math.abs(textHeight) / 2;
                        float centerX = mMarginLeft / 2;

                        switch (mParagraphMode) {
                            case 0:
                                centerX = mDisplayWidth - mMarginRight / 2;
                                break;
                            default:
                                break;
                        }

                        float radius = ScreenUtils.dpToPx(10);

                        ParagraphBean paragraphBean = lineBean.getCurParagraphBean();
                        RectF rect = new RectF(centerX - radius, baseLine - radius, centerX + radius, baseLine + radius);
                        if (null != paragraphBean) {
                            paragraphBean.setRectF(rect);
                            mCurPageParagraphBeanList.add(paragraphBean);

                            // A count above 0 draws a filled circle with the number, 99+ for
                            // anything over 99, centred vertically with the text paint's metrics;
                            // a zero or missing count draws only the small default dot.
                            long paragraphCommentCount = 0L;
                            if (mChapterComment instanceof List
                                    && paragraphBean.getIndex() < mChapterComment.size()) {
                                paragraphCommentCount = mChapterComment.get(paragraphBean.getIndex());
                                if (paragraphCommentCount > 0) {
                                    String countToStr = paragraphCommentCount + "";
                                    if (paragraphCommentCount > 99) {
                                        countToStr = "99+";
                                    }
                                    //画圆圈和里面的文字
                                    radius = mReviewRadius + ScreenUtils.dpToPx(2);
                                    c.drawCircle(centerX, baseLine, radius, mParagraphCommentBgPaint);
                                    Paint.FontMetrics fontMetrics1 = mParagraphCommentTextPaint.getFontMetrics();
                                    c.drawText(countToStr, centerX - mParagraphCommentTextPaint.measureText(countToStr) / 2,
                                            baseLine - radius + ((2 * radius - (Math.abs(fontMetrics1.top) + Math.abs(fontMetrics1.bottom))) / 2 + Math.abs(fontMetrics1.top)), mParagraphCommentTextPaint);
                                }
                            }

                            if (paragraphCommentCount == 0) {
                                c.drawCircle(centerX, baseLine, mReviewRadius, mParagraphCommentDefaultBgPaint);
                            }
                        }
                    }

                    // Paragraph ends add the paragraph gap, matching the split; other lines
                    // advance by one line height.
                    y += mParagraphSize + allHeight;
                    index += 1;
                } else {
                    y += allHeight;
                }
            }

            // On the chapter's last page, the link text goes 30 dp below the last line and its
            // baseline is kept for hit testing.
            if (mCurPage.isLastPage) {
                if (null != mCurPage.getLinkBean()) {
                    y += DensityUtils.dp2px(mContext, 30);
                    mDirectTrainTop = y;
                    c.drawText(mCurPage.getLinkBean().getText(), mMarginLeft, y, mDirectTrainPaint);
                } else {
                    mDirectTrainTop = -1;
                }

                //打赏
                if (isNightMode) {
                    if (y < mDisplayHeight - DensityUtils.dp2px(mContext, 245)) {
                        isCanTouchRecomend = true;
                        if (mPageMode == 4) {
                            c.drawBitmap(mRecomendBitmap, 0, -mMarginHeight, null);
                        } else {
                            c.drawBitmap(mRecomendBitmap, 0, 0, null);
                        }
                    } else {
                        isCanTouchRecomend = false;
                    }
                    return;
                }

                // The reward bitmap sits 40 dp below the text. The live bitmap appears when the
                // reward ends more than 140 dp above the bottom and the Recomend bitmap past 245
                // dp, e.g. on a 2000 px screen at density 3 below 1580 px and 1265 px.
                mRewardTop = y + DensityUtils.dp2px(mContext, 40);
                c.drawBitmap(mRewardBitmap, 0, mRewardTop, null);

                float rewardBottom = mRewardTop + DensityUtils.dp2px(mContext, DEFAULT_REWARD_HEIGHT);
                if (rewardBottom < mDisplayHeight - DensityUtils.dp2px(mContext, 140)) {
                    isCanTouchLive = true;
                    if (mPageMode == 4) {
                        c.drawBitmap(mLiveBitmap, 0, -mMarginHeight, null);
                    } else {
                        c.drawBitmap(mLiveBitmap, 0, 0, null);
                    }
                } else {
                    isCanTouchLive = false;
                }

                if (rewardBottom < mDisplayHeight - DensityUtils.dp2px(mContext, 245)) {
                    isCanTouchRecomend = true;
                    if (mPageMode == 4) {
                        c.drawBitmap(mRecomendBitmap, 0, -mMarginHeight, null);
                    } else {
                        c.drawBitmap(mRecomendBitmap, 0, 0, null);
                    }
                } else {
                    isCanTouchRecomend = false;
                }
            }
        }
    }

    /**
     * 设置页面的显示大小
     *
     * @param w
     * @param h
     */
    void setDisplaySize(int w, int h) {
        // The visible area is the display minus both side margins and twice mMarginHeight; a
        // finished chapter is re-split for the new size.
        mDisplayWidth = w;
        mDisplayHeight = h;
        // 默认显示的view的高度
        mVisibleWidth = mDisplayWidth - mMarginLeft - mMarginRight;
        mVisibleHeight = mDisplayHeight - mMarginHeight * 2;
        if (pageStatus == STATUS_FINISH) {
            // 如果当前已经显示数据
            mCurPageList = loadChapterPages(chapterPos);
            mCurPage = getPageAt(mCurPage.position);
        }
        mPageView.drawCurPage(false);
        // Each overlay view is created and rendered only when missing, so later size changes keep
        // the bitmaps rendered at the first size.
        if (null == mGuardUserView) {
            convertGuardUserViewBitmap();
        }

        if (null == mLiveView) {
            convertLiveViewBitmap();
        }

        if (null == mReadVipView) {
            convertVipViewBitmap();
        }

        if (null == mReadSubscribeView) {
            convertSubscribeViewBitmap();
        }

        if (null == mReadSealView) {
            convertSealViewBitmap();
        }

        if (null == mReadRecomendView) {
            convertRecomendViewBitmap();
        }

        if (null == mReadBookCoverView) {
            convertBookCoverViewBitmap();
        }

        if (null == mReadRewardView) {
            convertBookRewardViewBitmap();
        }

        if (null == mWatermarkBitmap) {
            convertWatermarkBitmap();
        }
    }

    /**
     * 翻阅上一页
     */
    boolean turnPrevPage() {
        // checkStatus blocks turns while loading and turns an error into a reload. At page 0 the
        // previous chapter is loaded and its last page shown; mCancelPage keeps the page shown
        // before so cancelPageTurn can restore it.
        if (!checkStatus()) return false;
        TxtPage prevPage = getPrevPage();
        if (prevPage == null) {
            if (!prevChapter()) return false;
            //设置取消翻页的页
            mCancelPage = mCurPage;
            // If the previous chapter gave no pages, the current page stays; prevChapter has
            // already reset its position and set the loading state.
            if (mCurPageList != null) {
                mCurPage = getPrevLastPage();
            }
            refreshGuardUserInfo();
            refreshSubscirbeView();
            mPageView.drawNextPage();
        } else {
            //设置取消翻页的页
            mCancelPage = mCurPage;
            mCurPage = prevPage;
            mPageView.drawNextPage();
        }
        return true;
    }

    /**
     * At the first chapter a toast is shown, unless the tap repeats quickly, and the call refuses.
     */
    boolean prevChapter() {
        if (chapterPos - 1 < 0) {
            if (!ClickUtils.isFastDoubleClick()) {
                ToastUtils.showSingleToast(R.string.toast_read_page_is_first);
            }

            return false;
        }
        //加载上一章数据
        int prevChapter = chapterPos - 1;
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
        // The pages being left become the next chapter's cache, so turning forward again needs no
        // new split.
        mNextPageList = mCurPageList;

        // The weakly held copy is used when it still exists; otherwise the previous chapter is
        // split again.
        if (mWeakPrePageList != null
                && mWeakPrePageList.get() != null) {
            mCurPageList = mWeakPrePageList.get();
            // 重置prechapterList
            mWeakPrePageList = null;
        } else {
            mCurPageList = loadChapterPages(prevChapter);
        }
        mLastChapter = chapterPos;
        chapterPos = prevChapter;
        if (mCurPageList != null) {
            // A chapter that produced one seal page, or one subscribe page while auto subscribe is
            // on, stays in the loading state, which blocks page turns.
            if (mCurPageList.size() == 1
                    && mCurPageList.get(0).isSeal) {
                pageStatus = STATUS_LOADING;
            } else if (mCurPageList.size() == 1
                    && mCurPageList.get(0).isSubscribe
                    && isAutoSubscribe) {
                pageStatus = STATUS_LOADING;
            } else {
                pageStatus = STATUS_FINISH;
            }
        } else {
            // No pages: the chapter shows the loading hint and the page position restarts at 0.
            pageStatus = STATUS_LOADING;
            mCurPage.position = 0;
            mPageView.drawNextPage();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onChapterChange(chapterPos);
        }
        return true;
    }

    /**
     * 翻阅下一页
     */
    boolean turnNextPage() {
        // Mirrors turnPrevPage; at the last page the next chapter is shown from its first page.
        if (!checkStatus()) return false;
        TxtPage nextPage = getNextPage();
        if (nextPage == null) {
            if (!nextChapter()) return false;
            //设置取消翻页的页
            mCancelPage = mCurPage;
            mCurPage = getPageAt(0);
            refreshSubscirbeView();
            refreshGuardUserInfo();
            mPageView.drawNextPage();
        } else {
            //设置取消翻页的页
            mCancelPage = mCurPage;
            mCurPage = nextPage;
            mPageView.drawNextPage();
        }
        return true;
    }

    /**
     * Past the last chapter a toast is shown and the encourage-author screen opens for the book,
     * both skipped on a quick repeat tap.
     */
    boolean nextChapter() {
        int nextChapter = chapterPos + 1;
        if (nextChapter >= chapterList.size()) {
            if (!ClickUtils.isFastDoubleClick()) {
                ToastUtils.showSingleToast(R.string.toast_read_page_is_last);
                Intent intent = new Intent(mContext, ReadEncourageAuthorActivity.class);
                intent.putExtra("book", mBookId);
                ActivityNavigator.startActivity(mContext, intent);
            }
            return false;
        }

        // 缓存当前章节作为上一章
        if (mCurPageList != null) {
            // The previous chapter is kept as a weakly held copy, which the garbage collector may
            // clear before prevChapter reads it.
            mWeakPrePageList = new WeakReference<>(new ArrayList<>(mCurPageList));
        }

        int next = nextChapter;
        // A preloaded list is used once and cleared; otherwise the chapter is split now.
        if (mNextPageList != null) {
            mCurPageList = mNextPageList;
            mNextPageList = null;
        } else {
            mCurPageList = loadChapterPages(next);
        }
        mLastChapter = chapterPos;
        chapterPos = next;

        if (mCurPageList != null) {
            if (mCurPageList.size() == 1
                    && mCurPageList.get(0).isSeal) {
                pageStatus = STATUS_LOADING;
            } else if (mCurPageList.size() == 1
                    && mCurPageList.get(0).isSubscribe
                    && isAutoSubscribe) {
                pageStatus = STATUS_LOADING;
            } else {
                // Only a finished chapter starts preloading the chapter after it.
                pageStatus = STATUS_FINISH;
                //开启缓存下一页
                preLoadNextChapter();
            }
        } else {
            pageStatus = STATUS_LOADING;
            mCurPage.position = 0;
            mPageView.drawNextPage();
        }

        // Counts chapter advances in a static counter; once it exceeds the configured chapter
        // count, event code 2 is posted on each advance, e.g. with a count of 5 from the sixth
        // advance on.
        if (isShowReadBox) {
            ReadBookActivity.READ_CHAPTER_COUNT++;
            ConfigInfoBean configInfoBean = ConfigureManager.getInstance().getConfigInfo();
            if (configInfoBean != null
                    && configInfoBean.getRead_box() != null
                    && configInfoBean.getRead_box().getChapter_count() > 0
                    && ReadBookActivity.READ_CHAPTER_COUNT > configInfoBean.getRead_box().getChapter_count()) {
                RxBus.getInstance().post(new RxEvent(2, ""));
            }
        }

        if (pageChangeListener != null) {
            pageChangeListener.onChapterChange(chapterPos);
        }

        return true;
    }

    /**
     * Nothing is preloaded past the last chapter. The result is stored unless it is null or a
     * single subscribe page, errors are ignored, and the disposable is kept so a newer preload or
     * chapter jump can cancel it.
     */
    private void preLoadNextChapter() {
        int preLoadPosition = chapterPos + 1;
        if (preLoadPosition >= chapterList.size()) return;
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
        final int nextPos = preLoadPosition;
        Single.create(new SingleOnSubscribe<List<TxtPage>>() {
            @Override
            public void subscribe(SingleEmitter<List<TxtPage>> e) throws Exception {
                e.onSuccess(loadChapterPages(nextPos));
            }
        }).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<List<TxtPage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mPreLoadDisp = d;
                    }

                    @Override
                    public void onSuccess(List<TxtPage> pages) {
                        if (pages == null
                                || (pages != null
                                && pages.size() == 1
                                && pages.get(0).isSubscribe)) {
                            mNextPageList = null;
                            return;
                        }
                        mNextPageList = pages;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // do nothing
                    }
                });
    }

    /**
     * 取消翻页
     */
    void cancelPageTurn() {
        //章节错位
        if (mCurPage.position == 0
                && chapterPos > mLastChapter) {
            // If the cancelled turn crossed into a later chapter, shown on its page 0 with
            // chapterPos above mLastChapter, the loader steps back a chapter.
            prevChapter();
        } else if (null == mCurPageList
                || (mCurPage.position == mCurPageList.size() - 1
                && chapterPos < mLastChapter)) {
            // If it crossed back, shown on the last page with chapterPos below mLastChapter, or
            // there are no pages, the loader steps forward a chapter.
            nextChapter();
        }

        // The page from before the turn is restored whichever branch ran.
        mCurPage = mCancelPage;
    }

    TxtPage getPageAt(int position) {
        // The listener hears the requested position even when it is clamped or no page exists. A
        // position past the end gives the last page, e.g. 9 with 5 pages gives index 4; a null or
        // empty list gives null.
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(position);
        }

        if (mCurPageList != null
                && mCurPageList.size() != 0) {
            if (position >= mCurPageList.size()) {
                return mCurPageList.get(mCurPageList.size() - 1);
            } else {
                return mCurPageList.get(position);
            }
        }
        return null;
    }

    private TxtPage getPrevPage() {
        // Relies on position matching the list index, as splitChapterPages assigns it.
        int pos = mCurPage.position - 1;
        if (pos < 0) {
            return null;
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(pos);
        }
        return mCurPageList.get(pos);
    }

    private TxtPage getNextPage() {
        // Returns null at the chapter's last page, which makes turnNextPage move to the next
        // chapter.
        int pos = mCurPage.position + 1;
        if (pos >= mCurPageList.size()) {
            return null;
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(pos);
        }
        return mCurPageList.get(pos);
    }

    private TxtPage getPrevLastPage() {
        // Called right after prevChapter has swapped in the previous chapter's pages.
        int pos = mCurPageList.size() - 1;
        return mCurPageList.get(pos);
    }

    private boolean checkStatus() {
        // While loading, a turn is refused with a toast, unless the tap repeats quickly. After an
        // error the chapter is requested again and the turn is refused.
        if (pageStatus == STATUS_LOADING) {
            if (ClickUtils.isFastDoubleClick()) {
                return false;
            }

            ToastUtils.showSingleToast(R.string.toast_read_page_is_loading);
            return false;
        } else if (pageStatus == STATUS_ERROR) {
            //如果不是正在加载就刷新章节
            pageStatus = STATUS_LOADING;
            skipToChapter(chapterPos);
            return false;
        }
        return true;
    }

    /**
     * 加载指定章节的页面列表
     *
     * @param chapter
     */
    @Nullable
    protected abstract List<TxtPage> loadChapterPages(int chapter);

    /**
     * Stores the chapter list in the subclass.
     */
    public abstract void setChapterList(List<ChapterListBean> chapterList);

    /**
     * Callbacks for chapter, page and page-count changes and paragraph taps; onCategoryFinish and
     * onLoadChapter are not called from this class.
     */
    public interface OnPageChangeListener {
        /**
         * 加载列表
         *
         * @param chapterList
         */
        void onCategoryFinish(List<ChapterListBean> chapterList);

        /**
         * 加载章节
         */
        void onLoadChapter(List<ChapterListBean> chapters, int pos);

        /**
         * 更改页面数量
         *
         * @param count
         */
        void onPageCountChange(int count);

        /**
         * 页面改变
         *
         * @param pos
         */
        void onPageChange(int pos);

        /**
         * 章节改变
         *
         * @param pos
         */
        void onChapterChange(int pos);

        /**
         * 点击段落
         *
         * @param chapterBean
         * @param paragraphBean
         */
        void onTouchParagraph(ChapterListBean chapterBean, ParagraphBean paragraphBean);
    }

}
