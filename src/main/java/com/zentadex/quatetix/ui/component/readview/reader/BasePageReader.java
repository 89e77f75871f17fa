/*
 * Lays out and paints the pages of one book in a page-turning reader. It loads a chapter's text,
 * either through a subclass-supplied reader or a decoding step, and breaks it into pages of
 * positioned lines and characters sized to the view. It then draws the current page's header,
 * footer, body, paragraph comment badges and overlay bitmaps onto bitmaps owned by ReaderView.
 * Navigation methods move currentPage within pages or swap in neighbouring chapters, keeping
 * cached previous and next chapters and the prior page so a turn can be undone. onSizeChanged must
 * run before pages can be laid out, and closeBook tears everything down.
 */
package com.zentadex.quatetix.ui.component.readview.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterLinkBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ChapterPageBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.LineBean;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.model.bean.PointCharBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadEncourageAuthorActivity;
import com.zentadex.quatetix.ui.adapter.ReaderBookAdapter;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;
import com.zentadex.quatetix.ui.view.ReadBookCoverView;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.UnsealUserLayout;
import com.zentadex.quatetix.ui.view.ReadLiveView;
import com.zentadex.quatetix.ui.view.ReadRecomendView;
import com.zentadex.quatetix.ui.view.ReadRewardView;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.ReadSealLayout;
import com.zentadex.quatetix.ui.view.ReadSubscribeView;
import com.zentadex.quatetix.ui.view.ReadVipView;
import com.zentadex.quatetix.utils.BitmapUtils;
import com.zentadex.quatetix.utils.CharUtils;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.EncryptUtils;
import com.zentadex.quatetix.utils.IoUtils;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.ViewUtils;

import app.event.SettingsChangedEvent;
import app.session.AppConfigManager;
import app.session.ReadSettings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 抽象页面Reader
 */
public abstract class BasePageReader {
    // 状态
    public static final int STATE_LOADING = 1;
    /**
     * With STATE_LOADING these are the values of pageState. Only STATE_LOADED lets drawContent
     * paint page text and drawHeader the page counter; every other value selects a centred tip
     * message. canTurnPage refuses turns while the state is STATE_PARSE_ERROR or
     * STATE_TYPESETTING.
     */
    public static final int STATE_LOADED = 2;
    public static final int STATE_LOAD_FAILED = 3;
    public static final int STATE_EMPTY_CONTENT = 4;
    public static final int STATE_TYPESETTING = 5;
    public static final int STATE_PARSE_ERROR = 6;
    public static final int STATE_EMPTY_CATALOG = 7;
    public static final int TITLE_PADDING = 30;
    public static final int COUNTER_MARGIN = 15;
    /**
     * Text size in sp for titlePaint, which draws the header title, page counter and clock; the
     * chapter-end link uses its own 14sp linkPaint.
     */
    public static final int LINK_TEXT_SIZE = 12;
    public static final int PARAGRAPH_LINE_WIDTH = 4;
    /**
     * Height in dp of the rendered reward bitmap. drawContent adds it below lastLinkBottom before
     * testing for room for the live bitmap, and isInAdArea uses it as the lower edge of the
     * tappable band.
     */
    public static final int LAST_PAGE_AD_HEIGHT = 76;
    /**
     * Default divisor for adInterval: with 5, shouldShowAd is true when the counted page number
     * reaches 5, 10, 15 and so on.
     */
    public static final int DEFAULT_AD_INTERVAL = 5;
    /**
     * These counters are static, so every reader instance in the process shares them.
     * readChapterCount grows in notifyChapterChanged when the read box is enabled, freeReadCount
     * grows on entering a free chapter while needSubscribe is set, and pageReadCount counts page
     * turns for ad timing.
     */
    public static int readChapterCount;
    public static int freeReadCount;
    public static int pageReadCount;
    /**
     * Must stay non-zero, because shouldShowAd takes pageReadCount modulo this value and integer
     * modulo by zero throws ArithmeticException.
     */
    public static int adInterval = DEFAULT_AD_INTERVAL;

    // 加载阅读数据
    public CollectBookBean book;
    private Context context;
    /**
     * Set to null by closeBook. The view-loaded callbacks check it so that late callbacks do
     * nothing, but most public methods use it directly, so they must not be called after
     * closeBook.
     */
    private ReaderView readerView;
    // 监听器
    protected ReaderListener listener;
    // 章节数据
    protected List<ChapterListBean> chapters;
    // 当前章节的页面
    protected List<ChapterPageBean> pages;
    /**
     * Written by several load and navigation paths, for example loadChapterPages,
     * parseChapterContent and canTurnPage. drawHeader and drawContent read it to choose between
     * page text and a status tip.
     */
    protected int pageState = STATE_LOADING;
    // 判断章节列表是否加载完成
    protected boolean loaded;
    // 当前章节的序号
    protected int chapterIndex = 0;
    // 判断是否已经初始化
    protected boolean initialized;
    protected boolean readingFlag = false;
    /**
     * Created lazily by addDisposable and disposed as a whole by disposeSubscriptions, which
     * closeBook calls. Once a CompositeDisposable is disposed, anything added to it later is
     * disposed immediately.
     */
    protected CompositeDisposable subscriptions;

    /**
     * Horizontal margin in pixels on both sides: onSizeChanged subtracts it twice for
     * contentWidth, and layoutLineChars starts every line at this x.
     */
    private int marginLeft;
    private PageMode pageMode;
    private PageStyle pageStyle;
    private boolean nightMode;
    private int textColor;
    private int tipColor;
    private int bgColor;
    private int textSize;
    private int titleTextSize;
    private int lineSpacing;
    private int titleBottomSpace;
    private int paragraphSpacing;
    // 标题与上方的间距
    private int titleTopSpace;
    private int badgeTextSize;
    private ReadSettings settingManager;
    /**
     * The page currently displayed. It is null before the first open and after closeBook, and it
     * is set to an empty ChapterPageBean when a chapter could not be loaded.
     */
    private ChapterPageBean currentPage;
    /**
     * The page shown before the most recent turn. moveToPrevPage restores it when a turn within a
     * chapter is undone, and switchToPrevChapter and switchToNextChapter reset it to null.
     */
    private ChapterPageBean lastPage;
    /**
     * Chapter index in effect before the last chapter move. moveToPrevPage compares it with
     * chapterIndex to tell whether the turn being undone crossed into the next or the previous
     * chapter.
     */
    private int lastChapterIndex = 0;
    // 上一章与下一章的缓存
    private List<ChapterPageBean> previousChapterPages, nextChapterPages;
    // 电池的百分比
    private int readProgress;
    private int statusBarHeight;
    /**
     * headerHeight is footerHeight plus statusBarHeight, the top band reserved above the text in
     * page modes. contentHeight subtracts both headerHeight and footerHeight from the view height.
     */
    private int headerHeight;
    private int footerHeight;
    private int viewHeight;
    private int viewWidth;
    private int contentWidth;
    private int contentHeight;
    private ViewGroup container;
    /**
     * Both flags are rewritten each time drawContent paints a last page, so they describe the most
     * recently drawn last page.
     */
    private boolean recommendVisible;
    private boolean liveAdVisible;
    /**
     * Baseline of the chapter-end link text on the drawn page, or -1 when that page has no link;
     * handleLinkClick ignores taps while it is -1.
     */
    private float linkY;
    /**
     * Top of the reward bitmap on the last drawn last page; isInAdArea measures its tappable band
     * from this value.
     */
    private float lastLinkBottom;

    /**
     * Paints the small header and footer texts: the book or chapter name, the page counter and the
     * clock.
     */
    private Paint titlePaint;
    private BookRecordBean bookRecord;
    private TextPaint linkPaint;
    /**
     * Declared as Paint but created as a bold TextPaint at titleTextSize; it draws the chapter
     * title lines, and getTitleTextPaint relies on its real type when it casts it back.
     */
    private Paint bgPaint;
    /**
     * Filled with bgColor; drawHeader uses it to erase the footer area before a header-only
     * refresh.
     */
    private Paint tipPaint;
    private TextPaint contentPaint;
    private Paint bitmapPaint;
    /**
     * Draws the battery outline, level and head in tipColor, switching between STROKE and FILL for
     * each shape.
     */
    private Paint coverPaint;
    private Paint highlightPaint;
    /**
     * Carries paragraphBgColor and is handed out through getTipPaint.
     */
    private Paint tipTextPaint;
    /**
     * Draws the paragraph comment badges; setPageMode and applyPageStyle make it FILL in SCROLL
     * mode and STROKE otherwise.
     */
    private Paint paragraphPaint;
    private TextPaint commentTextPaint;
    /**
     * Shared transform for overlay bitmaps. Each use resets it and applies only a vertical
     * translation, so the scale stays 1:1.
     */
    private Matrix drawMatrix;
    private int paragraphBgColor, paragraphColor;

    /**
     * Handle of the running next-chapter preload. It is disposed before a new preload starts, on
     * backward chapter moves, on jumps and in closeBook, so a stale result cannot overwrite
     * nextChapterPages.
     */
    private Disposable loadDisposable;
    /**
     * Held softly, so get() can return null, and callers then fall back to readerView.turnPage. In
     * SCROLL mode setAdapter must have been called first, because callers dereference adapterRef
     * itself.
     */
    private SoftReference<ReaderBookAdapter> adapterRef;
    /**
     * Each overlay view below is paired with the bitmap rendered from it; drawContent paints the
     * bitmaps onto the page, not the views.
     */
    private ReadBookCoverView coverView;
    private Bitmap coverBitmap;
    private UnsealUserLayout guardView;
    private Bitmap unsealBitmap;
    private ReadLiveView liveView;
    private Bitmap liveBitmap;
    private ReadRecomendView recommendView;
    private Bitmap recommendBitmap;
    private ReadRewardView rewardView;
    private Bitmap rewardBitmap;
    private ReadVipView vipView;
    private Bitmap vipBitmap;
    private ReadSubscribeView subscribeView;
    private Bitmap subscribeBitmap;
    private ReadSealLayout sealView;
    private Bitmap sealBitmap;
    private Bitmap watermarkBitmap;
    /**
     * Snapshot set through setScrollBitmap. While adPending is true, drawContent paints it shifted
     * down by scrollOffset instead of laying out the page.
     */
    private Bitmap scrollBitmap;
    private int scrollOffset = 0;

    private boolean destroyed;
    // 尚未收到打开章节的请求
    private boolean waitingOpen = true;
    /**
     * Rebuilt on each drawContent pass and holds only the paragraphs whose badge count is above
     * zero; handleParagraphClick hit-tests against this list.
     */
    private List<ParagraphBean> paragraphRects = new ArrayList<>();
    /**
     * Comment counts indexed by paragraph index within the chapter. When the list is null, or too
     * short for a paragraph's index, no badge is drawn for that paragraph.
     */
    private List<Long> paragraphCounts;
    /**
     * Zero-based index, among the paragraphs that end on the current page, of the paragraph that
     * drawContent highlights when highlightEnabled is set.
     */
    private int commentLine = 0;
    private boolean highlightEnabled;
    private boolean paragraphCommentEnabled = true;
    private boolean readBoxEnabled = false;
    private boolean needSubscribe = false;
    /**
     * Compared with chapterIndex in updateAdState: ads stay off while chapterIndex is below it,
     * and the default -1 never blocks them.
     */
    private int targetPagePos = -1;
    /**
     * True when the next turn should show an ad instead of moving. It is set by updateAdState and
     * updateReadCounter and cleared by setAdEnabled(false).
     */
    private boolean adPending = false;
    private boolean adEnabled = false;

    /**
     * Runs the setup steps in dependency order. Settings supply sizes and colors, the paints need
     * those values, the view then takes the resulting mode and background, and the saved record
     * finally sets chapterIndex.
     */
    public BasePageReader(ReaderView readerView, CollectBookBean book) {
        context = readerView.getContext();
        this.readerView = readerView;
        this.book = book;
        // 初始化章节列表
        chapters = new ArrayList<>(1);
        // Must come before initPaints, which reads textSize, titleTextSize and the paragraph
        // colors set here.
        initFromSettings();
        initPaints();
        // Runs after initPaints because the setNightMode call inside initPaints is what fills
        // bgColor.
        applyPageSettings();
        loadBookRecord();
    }

    /**
     * Pushes the current page mode and background color to the view.
     */
    private void applyPageSettings() {
        readerView.setPageMode(pageMode);
        readerView.setBgColor(bgColor);
    }

    /**
     * Creates every paint. Most colors read here are still zero on first construction, so the
     * closing setNightMode call is what gives the paints their real colors, through
     * applyPageStyle.
     */
    private void initPaints() {
        titlePaint = new Paint();
        titlePaint.setColor(tipColor);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setTextSize(ScreenUtils.spToPx(LINK_TEXT_SIZE));
        titlePaint.setAntiAlias(true);
        titlePaint.setSubpixelText(true);
        // 正文画笔
        contentPaint = new TextPaint();
        contentPaint.setColor(textColor);
        // Adds 0.03 em between glyphs. breakText and measureText see this spacing too, so laid-out
        // widths include it.
        contentPaint.setLetterSpacing(0.03f);

        contentPaint.setTextSize(textSize);
        contentPaint.setAntiAlias(true);

        // 标题画笔
        bgPaint = new TextPaint();
        bgPaint.setColor(textColor);
        bgPaint.setTextSize(titleTextSize);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setTypeface(Typeface.DEFAULT_BOLD);
        bgPaint.setAntiAlias(true);

        tipPaint = new Paint();
        tipPaint.setColor(bgColor);

        coverPaint = new Paint();
        coverPaint.setAntiAlias(true);
        coverPaint.setDither(true);

        linkPaint = new TextPaint();
        linkPaint.setColor(ContextCompat.getColor(context, R.color.red_dot));
        linkPaint.setTextSize(ScreenUtils.spToPx(14));
        linkPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // An alpha of 160 out of 255 makes the watermark drawn with this paint partly transparent.
        bitmapPaint.setAlpha(160);

        tipTextPaint = new Paint();
        tipTextPaint.setColor(paragraphBgColor);
        paragraphPaint = new Paint();
        paragraphPaint.setColor(paragraphColor);
        paragraphPaint.setAntiAlias(true);
        paragraphPaint.setStrokeWidth(2f);

        commentTextPaint = new TextPaint();
        commentTextPaint.setTextSize(ScreenUtils.spToPx(9));
        commentTextPaint.setAntiAlias(true);

        highlightPaint = new Paint();
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.blue_transparent));
        drawMatrix = new Matrix();

        // Applies the stored day or night style, which recolors all paints and triggers a redraw.
        setNightMode(settingManager.isNightMode());
    }


    /**
     * True for the extra page that parseChapterContent puts ahead of a chapter whose
     * previous-chapter id is 0.
     */
    private boolean isFirstChapterPage() {
        return currentPage != null && currentPage.isFirstChapter;
    }

    // 加载章节，并开始打包成章节 ChapterBeanList
    private void loadChapterPages(int indexChapter) {
        // Maps the loader's result onto pageState. Null means the chapter record is not in the
        // repository yet, so the state stays STATE_LOADING. An empty list gets one blank page so
        // pages.get(0) stays valid. Any exception clears pages and sets STATE_LOAD_FAILED.
        try {
            pages = loadChapterContent(indexChapter);

            if (pages != null) {
                if (pages.isEmpty()) {
                    pageState = STATE_EMPTY_CONTENT;
                    // 添加一个空数据
                    ChapterPageBean page = new ChapterPageBean();
                    page.lines = new ArrayList<>(1);
                    pages.add(page);
                } else {
                    pageState = STATE_LOADED;
                }
            } else {
                pageState = STATE_LOADING;
            }
        } catch (Exception e) {
            e.printStackTrace();
            pages = null;
            pageState = STATE_LOAD_FAILED;
        }
    }

    private boolean isSealPage() {
        return currentPage != null && currentPage.isSeal;
    }

    /**
     * Returns the input unchanged when it is empty or lacks the marker. Otherwise the text before
     * the first marker is passed as the key, and the text between the first and second marker as
     * the payload, to EncryptUtils.decode; anything after a second marker is dropped. A null
     * result or any exception also returns the input, marker included.
     */
    private String decodeContent(String content) {

        if (StringUtils.isEmpty(content)) {
            return content;
        }

        if (!content.contains("a2o@")) {
            return content;
        }

        String[] charArray = content.split("a2o@");
        String key = charArray.length > 0 ? charArray[0] : "";
        String c = charArray.length > 1 ? charArray[1] : "";
        try {
            String decodedContent = EncryptUtils.decode(QuateTixApplication.getAppContext(), c, key);
            if (decodedContent != null) {
                content = decodedContent;
            }
        } catch (Exception e) {
            // 解密失败时保留原文
        }
        return content;
    }

    /**
     * Paints the header and footer onto the given bitmap. With update false it repaints the whole
     * background, the title line, the page counter and the watermark. With update true it only
     * erases the left half of the footer. Both cases then redraw the battery and clock, so a
     * header-only refresh keeps them current without touching the page text.
     */
    private void drawHeader(Bitmap bitmap, boolean update) {

        Canvas canvas = new Canvas(bitmap);

        // A 5dp gap kept below the status bar at the top and above the bottom edge.
        int marginHeight = ScreenUtils.dpToPx(5);
        if (!update) {

            canvas.drawColor(bgColor);

            if (!chapters.isEmpty()) {
                // FontMetrics.top is negative, so subtracting it moves the baseline down by the
                // font's height above the baseline. For example, marginHeight 15, top -40 and a
                // 60px status bar put the baseline at 115.
                float top = marginHeight - titlePaint.getFontMetrics().top + statusBarHeight;
                //绘制页眉(书名), 绘制章节名
                if (currentPage != null && currentPage.position == 0 && !isSealPage() && !StringUtils.isEmpty(book.getV_book())) {
                    canvas.drawText(book.getV_book(), marginLeft, top, titlePaint);
                } else {
                    // Before the chapter is laid out, the title comes from the catalog entry, so
                    // the header is not blank while loading.
                    if (pageState != STATE_LOADED) {
                        if (loaded && chapterIndex < chapters.size()) {
                            canvas.drawText(chapters.get(chapterIndex).getV_chapter(), marginLeft, top,
                                    titlePaint);
                        }
                    } else {
                        canvas.drawText(currentPage.title, marginLeft, top, titlePaint);
                    }
                }

                float bottom = viewHeight - titlePaint.getFontMetrics().bottom - marginHeight;

                //绘制页码
                if (pageState == STATE_LOADED) {
                    // Shows the one-based position over the page count, e.g. position 2 of 12
                    // pages gives "3/12". The counter is blanked while an ad is pending outside
                    // SCROLL mode and on AD items.
                    String percent = (currentPage.position + 1) + "/" + (pages.size());
                    if (adPending && pageMode != PageMode.SCROLL) {
                        percent = "";
                    }

                    if (currentPage.getItemType() == ChapterPageBean.AD) {
                        percent = "";
                    }
                    int width = (int) titlePaint.measureText(percent);
                    canvas.drawText(percent, viewWidth - marginLeft - width, bottom, titlePaint);
                }

                // Pinned to the right edge and lifted 60dp above the bottom of the view.
                if (watermarkBitmap != null) {
                    canvas.drawBitmap(watermarkBitmap, viewWidth - watermarkBitmap.getWidth(), viewHeight - watermarkBitmap.getHeight() - ScreenUtils.dpToPx(60), bitmapPaint);
                }
            }
        } else {
            tipPaint.setColor(bgColor);
            // Erases only the left half of the footer, from 2dp below its top, where the battery
            // and clock sit; the page counter on the right is left untouched.
            canvas.drawRect(0, viewHeight - footerHeight + ScreenUtils.dpToPx(2), viewWidth / 2, viewHeight, tipPaint);
        }

        int bottom = viewHeight - marginHeight;
        // 电池的宽度约等于 xxx 的宽度
        int tipWidth = (int) titlePaint.measureText("xxx");
        int tipHeight = (int) titlePaint.getTextSize();
        int strokeInset = ScreenUtils.dpToPx(6);
        int tipTextMargin = ScreenUtils.dpToPx(2);

        // 绘制电池外框
        Rect rect = new Rect(marginLeft, bottom - tipHeight, marginLeft + tipWidth, bottom - ScreenUtils.dpToPx(2));

        coverPaint.setStyle(Paint.Style.STROKE);
        coverPaint.setStrokeWidth(1);
        canvas.drawRect(rect, coverPaint);

        // 绘制电量
        float percent = (float) (rect.width() - 2 * 1 - 1) * (readProgress / 100.0f);
        RectF batteryLevelRect = new RectF(
                marginLeft + 1 + 1,
                rect.top + 1 + 1,
                marginLeft + 1 + 1 + percent,
                rect.bottom - 1 - 1);

        coverPaint.setStyle(Paint.Style.FILL);

        canvas.drawRect(batteryLevelRect, coverPaint);

        // 绘制电池头
        rect = new Rect(
                marginLeft + tipWidth,
                bottom - (tipHeight + strokeInset) / 2,
                marginLeft + tipWidth + tipTextMargin,
                bottom - (tipHeight + strokeInset) / 2 + strokeInset - ScreenUtils.dpToPx(2));
        // The head is a small block against the right edge of the outline, strokeInset minus 2dp
        // tall and tipTextMargin wide.
        coverPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, coverPaint);

        //绘制当前时间
        float top = viewHeight - titlePaint.getFontMetrics().bottom - marginHeight;
        // The clock sits right of the battery head with a 4dp gap and uses the same baseline as
        // the page counter.
        canvas.drawText(DateUtils.formatTime(System.currentTimeMillis(), "HH:mm"), marginLeft + tipWidth + tipTextMargin + ScreenUtils.dpToPx(4), top, titlePaint);

    }

    private boolean isSubscribePage() {
        return currentPage != null && currentPage.isSubscribe;
    }

    /**
     * 绘制内容
     *
     * @param bitmap
     */
    private void drawContent(Bitmap bitmap) {

        // Paints the page body into the content bitmap. Page modes place the first baseline below
        // headerHeight, while scroll modes fill the background and place text from the top of the
        // bitmap. Loaded pages get overlays, title lines, justified body characters, highlight and
        // paragraph badges, then chapter-end items; other states get a centred status tip.
        Canvas canvas = new Canvas(bitmap);

        if (pageMode == PageMode.SCROLL || pageMode == PageMode.AUTOSCROLL) {
            canvas.drawColor(bgColor);

            if (watermarkBitmap != null) {
                canvas.drawBitmap(watermarkBitmap, viewWidth - watermarkBitmap.getWidth(), contentHeight - watermarkBitmap.getHeight() - ScreenUtils.dpToPx(60), bitmapPaint);
            }

        }

        if (pageState == STATE_LOADED) {

            // In SCROLL mode nothing more is drawn here unless a highlight is active, so the
            // background and watermark above are all this method adds.
            if (pageMode == PageMode.SCROLL && !highlightEnabled) {
                return;
            }

            if (currentPage == null) {
                return;
            }

            // While an ad is pending, the captured scroll snapshot replaces the page, shifted down
            // by scrollOffset.
            if (scrollBitmap != null && !scrollBitmap.isRecycled() && adPending) {
                drawMatrix.reset();
                drawMatrix.postScale(1f, 1f);
                drawMatrix.postTranslate(0, scrollOffset);
                canvas.drawBitmap(scrollBitmap, drawMatrix, null);
                return;
            }

            drawMatrix.reset();
            drawMatrix.postScale(1f, 1f);
            drawMatrix.postTranslate(0, 0);

            // VIP and subscribe overlays are drawn first and the text is painted over them. The
            // line loop below stops early so the lower part of the overlay stays visible.
            if (isVipPage() && !isSubscribePage()) {
                if (vipBitmap != null) {
                    canvas.drawBitmap(vipBitmap, drawMatrix, null);
                }
            }

            if (isSubscribePage()) {
                if (subscribeBitmap != null) {
                    canvas.drawBitmap(subscribeBitmap, drawMatrix, null);
                }
            }

            // Seal and cover overlays replace the page entirely, returning at once when their
            // bitmap exists; without a bitmap the page's text is drawn instead.
            if (isSealPage()) {
                if (sealBitmap != null) {
                    canvas.drawBitmap(sealBitmap, drawMatrix, null);
                    return;
                }
            }


            if (isFirstChapterPage()) {
                if (coverBitmap != null) {
                    canvas.drawBitmap(coverBitmap, drawMatrix, null);
                    return;
                }
            }

            float lineY;
            // Page modes add headerHeight because their bitmap includes the header. Subtracting
            // the negative FontMetrics.top puts the first baseline one ascent below that point.
            if (pageMode != PageMode.SCROLL && pageMode != PageMode.AUTOSCROLL) {
                lineY = headerHeight - contentPaint.getFontMetrics().top;
            } else {
                lineY = -contentPaint.getFontMetrics().top;
            }

            // 获取行的高度
            int lineSpacingHeight = lineSpacing + (int) contentPaint.getTextSize();
            int paragraphSpacingHeight = paragraphSpacing + (int) contentPaint.getTextSize();
            int lineHeight = titleBottomSpace + (int) bgPaint.getTextSize();
            int paragraphHeight = titleTopSpace + (int) bgPaint.getTextSize();
            // Cleared first so taps only match badges visible on the page being drawn.
            paragraphRects.clear();
            int i = 0;
            // The first titleLines entries are title lines. They are drawn with bgPaint at a
            // running lineY rather than at stored positions, since parseChapterContent does not
            // position their characters.
            for (; i < currentPage.titleLines; ++i) {
                LineBean line = currentPage.lines.get(i);
                String lineStr = line.getLineString();

                // 第一行加上标题上方的间距
                if (i == 0) {
                    lineY += titleTopSpace;
                }

                // 绘制一行
                canvas.drawText(lineStr, marginLeft, lineY, bgPaint);

                if (i == currentPage.titleLines - 1) {
                    lineY += paragraphHeight;
                } else {
                    lineY += lineHeight;
                }

                // The guard bitmap is drawn 30dp above the next baseline, and 80dp is skipped,
                // matching the 80dp that parseChapterContent reserves under the title.
                if (line.isHasUnseal()) {
                    canvas.drawBitmap(unsealBitmap, 0, lineY - ScreenUtils.dpToPx(30), null);
                    lineY += ScreenUtils.dpToPx(80);
                }
            }

            // countLine counts the paragraphs finished so far on this page and is compared with
            // commentLine to pick the highlighted paragraph.
            int countLine = 0;
            for (; i < currentPage.lines.size(); ++i) {
                String lineStr = currentPage.lines.get(i).getLineString();
                LineBean charLine = currentPage.lines.get(i);
                for (PointCharBean item : charLine.getCharBeans()) {
                    // Body characters are drawn one by one at the x chosen by layoutLineChars.
                    // AUTOSCROLL uses the running lineY; other modes use the stored baseline.
                    canvas.drawText(item.chars, 0, 1, item.bottomLeft.x, pageMode == PageMode.AUTOSCROLL ? lineY : charLine.getBaseline(), contentPaint);
                }

                if (countLine == commentLine && highlightEnabled) {
                    int left = charLine.topLeft.x;
                    // 段首缩进的两个字符不高亮
                    if (lineStr.startsWith("\u3000\u3000")) {
                        left += contentPaint.getTextSize() * 2;
                    }

                    canvas.drawRect(left, charLine.topLeft.y, charLine.bottomRight.x, charLine.bottomRight.y, highlightPaint);
                }

                // A trailing newline marks a paragraph's last line, where parseChapterContent
                // attached its ParagraphBean. Badges are drawn only on such lines, and only there
                // does the paragraph counter advance.
                if (lineStr.endsWith("\n")) {
                    // 段落末尾绘制段评数量
                    ParagraphBean paragraphBean = charLine.getCurParagraphBean();
                    if (paragraphBean != null && paragraphCommentEnabled) {
                        if (paragraphCounts instanceof List) {
                            if (paragraphBean.getIndex() < paragraphCounts.size()) {
                                float rectWidth = ScreenUtils.dpToPx(10);
                                float rectHeight = ScreenUtils.dpToPx(7);

                                float rectLeft = charLine.bottomRight.x;
                                // rectTop is the vertical middle of the line. The badge rectangle
                                // is centred on (rectLeft, rectTop) and is 20dp wide and 14dp
                                // tall.
                                float rectTop = charLine.topLeft.y + (charLine.bottomLeft.y - charLine.topLeft.y) / 2;

                                if (pageMode == PageMode.AUTOSCROLL) {
                                    rectTop -= headerHeight;
                                }

                                // 超出屏幕时，修正到屏幕显示区域里面
                                if (charLine.bottomRight.x + rectWidth >= ScreenUtils.getScreenWidth()) {
                                    // When the badge would pass the screen's right edge, it is
                                    // moved left by its half-width. For example, a line ending at
                                    // 1075px on a 1080px screen with a 30px half-width centres the
                                    // badge at 1045px.
                                    rectLeft = charLine.bottomRight.x - rectWidth;
                                }


                                RectF rectF = new RectF(
                                        rectLeft - rectWidth,
                                        rectTop - rectHeight,
                                        rectLeft + rectWidth,
                                        rectTop + rectHeight
                                );


                                // 点击区域四周各扩大 2dp
                                float cornerRadius = ScreenUtils.dpToPx(2);
                                paragraphBean.setRectF(new RectF(rectF.left - cornerRadius, rectF.top - cornerRadius, rectF.right + cornerRadius, rectF.bottom + cornerRadius));
                                long paragraphNum = paragraphCounts.get(paragraphBean.getIndex());

                                if (paragraphNum > 0) {

                                    paragraphRects.add(paragraphBean);
                                    String numTxt = "" + paragraphNum;
                                    // Counts above 99 show as "99+"; for example, 150 is drawn as
                                    // "99+".
                                    if (paragraphNum > 99) {
                                        numTxt = "99+";
                                    }

                                    Path path = new Path();
                                    path.addRoundRect(rectF, ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), Path.Direction.CW);

                                    // 画个三角形
                                    Path trianglePath = new Path();
                                    // Adds a small triangle pointing 4dp left from the badge's
                                    // left edge, spanning its middle third, and merges it with the
                                    // rounded rectangle into one path.
                                    trianglePath.moveTo(rectF.left, rectF.top + rectF.height() / 3f);
                                    trianglePath.lineTo(rectF.left - ScreenUtils.dpToPx(4), rectF.centerY());
                                    trianglePath.lineTo(rectF.left, rectF.top + rectF.height() / 3f * 2);
                                    trianglePath.close();

                                    path.op(trianglePath, Path.Op.UNION);

                                    canvas.drawPath(path, paragraphPaint);

                                    // Centres the count text vertically: the baseline is placed so
                                    // the text's top-to-bottom extent sits in the middle of a band
                                    // 2 * paddingY tall around rectTop.
                                    float paddingY = badgeTextSize + ScreenUtils.dpToPx(2);
                                    Paint.FontMetrics fontMetrics = commentTextPaint.getFontMetrics();
                                    canvas.drawText(numTxt, rectLeft - commentTextPaint.measureText(numTxt) / 2f, rectTop - paddingY + ((paddingY * 2 - (Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom))) / 2 + Math.abs(fontMetrics.top)), commentTextPaint);
                                }
                            }
                        }
                    }
                    // Paragraph ends advance by paragraphSpacing instead of lineSpacing, matching
                    // the gap that parseChapterContent reserved.
                    ++countLine;
                    // y 轴增加段落高度
                    lineY += paragraphSpacingHeight;
                } else {
                    lineY += lineSpacingHeight;
                }

                // Subscribe pages stop drawing text 360dp above the screen bottom and VIP pages
                // 300dp above it, leaving that area to the overlay drawn earlier.
                if (isSubscribePage() && lineY > (ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(360))
                        || isVipPage() && lineY > (ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(300))) {
                    break;
                }
            }

            // The link sits 30dp below the last text line, and its baseline is kept in linkY for
            // handleLinkClick.
            if (currentPage.getLinkBean() != null) {
                lineY += ScreenUtils.dpToPx(30);
                linkY = lineY;
                canvas.drawText(currentPage.getLinkBean().getText(), marginLeft, lineY, linkPaint);
            } else {
                linkY = -1;
            }

            // Last pages get the reward bitmap 40dp below the text. The live and recommend bitmaps
            // are then placed at fixed distances from the view bottom, but only when the text plus
            // the reward height ends above those spots.
            if (currentPage.isLastPage) {
                lineY += ScreenUtils.dpToPx(40);
                lastLinkBottom = lineY;
                drawMatrix.reset();
                drawMatrix.postScale(1f, 1f);
                drawMatrix.postTranslate(0, lastLinkBottom);
                canvas.drawBitmap(rewardBitmap, drawMatrix, null);

                // In AUTOSCROLL the fixed spots are raised by headerHeight, because text y values
                // in that mode do not include the header.
                int bottomAd = viewHeight - ScreenUtils.dpToPx(140);
                lineY += ScreenUtils.dpToPx(LAST_PAGE_AD_HEIGHT);
                // For example, a viewHeight of 2000 with 140dp equal to 420px gives bottomAd 1580.
                // The live bitmap is drawn only if lineY, after adding the reward height, is still
                // above 1580.
                if (lineY < bottomAd - (pageMode == PageMode.AUTOSCROLL ? headerHeight : 0)) {
                    liveAdVisible = true;
                    drawMatrix.reset();
                    drawMatrix.postScale(1f, 1f);
                    drawMatrix.postTranslate(0, bottomAd - (pageMode == PageMode.AUTOSCROLL ? headerHeight : 0));
                    canvas.drawBitmap(liveBitmap, drawMatrix, null);
                } else {
                    liveAdVisible = false;
                }

                // The recommend slot lies 245dp above the bottom, higher than the live slot, so it
                // needs more free space and is the first to be dropped.
                int bottomRecommend = viewHeight - ScreenUtils.dpToPx(245);

                if (lineY < bottomRecommend - (pageMode == PageMode.AUTOSCROLL ? headerHeight : 0)) {
                    recommendVisible = true;
                    drawMatrix.reset();
                    drawMatrix.postScale(1f, 1f);
                    drawMatrix.postTranslate(0, bottomRecommend - (pageMode == PageMode.AUTOSCROLL ? headerHeight : 0));
                    canvas.drawBitmap(recommendBitmap, drawMatrix, null);
                } else {
                    recommendVisible = false;
                }
            }
            return;
        } else {
            // Each non-loaded state shows one fixed message; a state with no matching case leaves
            // the message empty.
            String tip = "";
            switch (pageState) {
                case STATE_LOADING:
                    tip = "加载中...";
                    break;
                case STATE_LOAD_FAILED:
                    tip = "加载失败，点击重试";
                    break;
                case STATE_EMPTY_CONTENT:
                    tip = "内容为空";
                    break;
                case STATE_TYPESETTING:
                    tip = "正在排版请等待...";
                    break;
                case STATE_PARSE_ERROR:
                    tip = "文件解析错误";
                    break;
                case STATE_EMPTY_CATALOG:
                    tip = "目录列表为空";
                    break;
            }
            Paint.FontMetrics metrics = contentPaint.getFontMetrics();

            // FontMetrics.top is negative and bottom positive, so textHeight is negative and y
            // lands half a text height below the view's middle.
            float textHeight = metrics.top - metrics.bottom;
            float textWidth = contentPaint.measureText(tip);

            float x = (viewWidth - textWidth) / 2;
            float y = (viewHeight - textHeight) / 2;
            canvas.drawText(tip, x, y, contentPaint);

        }
    }

    private boolean isVipPage() {
        return currentPage != null && currentPage.isVip;
    }

    /**
     * Re-renders the cover bitmap once its view has finished loading, then refreshes the page: in
     * SCROLL mode by notifying the adapter, otherwise by redrawing through readerView. The reward,
     * guard and live callbacks below follow the same pattern.
     */
    private void onCoverViewLoaded() {
        if (readerView != null) {
            initCoverView();
            if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                adapterRef.get().notifyDataSetChanged();
            } else {
                readerView.turnPage(false);
            }
        }
    }

    private void onRewardViewLoaded() {
        if (readerView != null) {
            initRewardView();
            if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                adapterRef.get().notifyDataSetChanged();
            } else {
                readerView.turnPage(false);
            }
        }
    }

    private void onGuardViewLoaded() {
        if (readerView != null) {
            initGuardView();
            if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                adapterRef.get().notifyDataSetChanged();
            } else {
                readerView.turnPage(false);
            }
        }
    }

    private void onLiveViewLoaded() {
        if (readerView != null) {
            initLiveView();
            if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                adapterRef.get().notifyDataSetChanged();
            } else {
                readerView.turnPage(false);
            }
        }
    }

    /**
     * Derives all spacing from the font size in pixels. For example, if spToPx gives 54 for the
     * setting and 12 for 4sp, the title is 66, titleBottomSpace 33, titleTopSpace 66 and
     * paragraphSpacing 75 (54 * 1.4 truncated). lineSpacing is 27 when the interval setting is 8
     * and 36 otherwise; integer division floors, so 55 gives 55 / 3 * 2 = 36.
     */
    private void applyTextSize(int tempFontSize) {
        textSize = ScreenUtils.spToPx(tempFontSize);
        titleTextSize = textSize + ScreenUtils.spToPx(4);
        if (settingManager.getIntervalSize() == 8) {
            lineSpacing = textSize / 2;
        } else {
            lineSpacing = textSize / 3 * 2;
        }
        titleBottomSpace = titleTextSize / 2;
        paragraphSpacing = (int) (textSize * 1.4);
        titleTopSpace = titleTextSize;
        badgeTextSize = ScreenUtils.dpToPx(5);

        // Also reloads, from the stored setting, whether paragraph badges are shown.
        paragraphCommentEnabled = ReadSettings.getInstance().isIdeaVisible();
    }

    /**
     * Reports the requested index to the listener before clamping, then returns that page. The
     * index is clamped only from above, so 7 on a 5-page chapter returns page 4 while the listener
     * saw 7. Callers must pass an index of 0 or more.
     */
    private ChapterPageBean chapterPageAt(int index) {
        if (listener != null) {
            listener.onPageChange(index);
        }

        if (index >= pages.size()) {
            index = pages.size() - 1;
        }

        return pages.get(index);
    }

    /**
     * Unlike the other loaded callbacks, this one redraws through readerView even in SCROLL mode.
     */
    private void onRecommendViewLoaded() {
        if (readerView != null) {
            initRecommendView();
            readerView.turnPage(false);
        }
    }

    /**
     * Predicate used by skipToChapter. It is declared to throw Exception so it fits RxJava's
     * Predicate signature.
     */
    private static boolean matchChapterId(long chapterId, ChapterListBean chapter) throws Exception {
        return chapter.getChapter() == chapterId;
    }

    /**
     * 跳转到章节
     */
    private void jumpToChapter(ChapterListBean chapterBean) throws Exception {
        // Finds the entry by equals; skipToChapter passes an element of chapters itself, so it is
        // found. The index is stored in the record, the chapter is reopened, and the listener is
        // asked to refresh.
        int index = chapters.indexOf(chapterBean);
        bookRecord.setChapterPos(index);
        jumpToChapterIndex(index);
        if (listener == null) return;
        listener.onRequestRefresh();
    }

    /**
     * 加载章节的内容
     *
     * @param chapterIndex
     * @return
     * @throws Exception
     */
    private List<ChapterPageBean> loadChapterContent(int chapterIndex) throws Exception {
        // Returns null when the chapter record is not in the repository yet. When isChapterLocked
        // is false, unsubscribed VIP chapters and subscribed chapters are parsed from their short
        // content, and chapters with unseal info become a seal page. All other cases parse the
        // unseal and link JSON and read the body through openChapterReader.
        ChapterListBean chapter = chapters.get(chapterIndex);
        ChapterBean chapterBean = BookRepository.getInstance().getChapterById(chapter.getChapter());
        BufferedReader readerValue = null;

        if (chapterBean == null) {
            return null;
        }

        if (!isChapterLocked(chapter)) {
            // If reading the short content fails, for example because it is null, readerValue
            // stays null, and parseChapterContent's read loop then fails into its catch and reads
            // no text.
            if (chapterBean.getIs_vip() == 1 && !chapterBean.getIsSubscribe()) {
                try {
                    readerValue = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(chapterBean.getShort_content().getBytes())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return parseChapterContent(chapter, chapterBean, readerValue);
            }

            if (chapterBean.getIsSubscribe()) {
                try {
                    readerValue = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(chapterBean.getShort_content().getBytes())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return parseChapterContent(chapter, chapterBean, readerValue);
            }

            if (!StringUtils.isEmpty(chapterBean.getUnsealsInfoString())) {
                ArrayList<UnsealBean> unsealBeans = JsonUtils.parseList(chapterBean.getUnsealsInfoString(), UnsealBean.class);
                // instanceof also rejects null, so a failed parse leaves the bean's unseal list
                // unset.
                if (unsealBeans instanceof List) {
                    chapterBean.setUnsealBeanList(unsealBeans);
                }
                // With a null reader the read loop fails into its catch and leaves no text. A
                // non-empty unseal list set above then makes parseChapterContent return just the
                // seal page.
                return parseChapterContent(chapter, chapterBean, null);
            }
        }

        // JSON failures here are logged and skipped, so the chapter still opens without its unseal
        // data or end link.
        try {
            if (!StringUtils.isEmpty(chapterBean.getUnsealBeanString())) {
                UnsealBean unsealBean = JsonUtils.parseObject(chapterBean.getUnsealBeanString(), UnsealBean.class);
                if (unsealBean instanceof UnsealBean) {
                    chapterBean.setUnsealBean(unsealBean);
                }
            }

            if (!StringUtils.isEmpty(chapterBean.getDirectTrainString())) {
                ChapterLinkBean chapterLinkBean = JsonUtils.parseObject(chapterBean.getDirectTrainString(), ChapterLinkBean.class);
                if (chapterLinkBean instanceof ChapterLinkBean) {
                    chapterBean.setDirectTrain(chapterLinkBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parseChapterContent(chapter, chapterBean, openChapterReader(chapter));
    }

    /**
     * Turns raw chapter text into pages in two passes. The first pass copies the lines that come
     * before any marker line, each indented with two ideographic spaces and ended with a newline,
     * and collects the author-note lines; when a marker was found, the decoded text plus the
     * author note replaces the copy. The second pass breaks the title and each paragraph into
     * lines with breakText. startY tracks the remaining page height and lineHeight the next
     * baseline, and a page is cut whenever startY drops to zero.
     */
    private List<ChapterPageBean> parseChapterContent(ChapterListBean chapter, ChapterBean chapterBean, BufferedReader reader) {
        List<ChapterPageBean> capterLists = new ArrayList<>();
        List<LineBean> mLines = new ArrayList<>();
        List<ParagraphBean> mParagraphBeans = new ArrayList<>();
        List<LineBean> mParagraphLines = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringBuilder adderBuilder = new StringBuilder();
        boolean foundAddStart = false;
        boolean foundAddEnd = false;
        String addContent;
        try {
            String paragraph;
            while ((paragraph = reader.readLine()) != null) {
                // Lines holding the marker are appended raw. Once one has been seen, ordinary
                // lines are no longer copied into builder.
                if (paragraph.contains("a2o@")) {
                    builder.append(paragraph);
                    foundAddStart = true;
                } else if (paragraph.contains("作者说：")) {
                    foundAddEnd = true;
                }

                if (!foundAddStart) {
                    paragraph = "\u3000\u3000" + paragraph + "\n";
                    builder.append(paragraph);
                }

                // From the author-note line onward, every line also goes into addContent, which is
                // appended after the decoded text below.
                if (foundAddEnd) {
                    adderBuilder.append(paragraph);
                    adderBuilder.append("\n");
                }
            }
            addContent = adderBuilder.toString();
        } catch (Exception e) {
            addContent = "";
        } finally {
            IoUtils.close(reader);
        }

        String content = builder.toString();
        BufferedReader reader2;
        // Without a marker the collected text is used as it is and addContent is not appended,
        // because its lines are already in the text.
        if (content.contains("a2o@")) {
            String mContent = decodeContent(content) + "\n" + addContent;
            reader2 = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(mContent.getBytes())));
        } else {
            reader2 = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(content.getBytes())));
        }

        StringBuilder paragraphContent = new StringBuilder();
        // 当前页剩余的高度
        int startY = contentHeight;
        // A non-empty unseal list turns the whole chapter into a single seal page with no lines,
        // and the body text is not laid out.
        if (chapterBean.getUnsealBeanList() != null && chapterBean.getUnsealBeanList().size() > 0) {
            ChapterPageBean bean = new ChapterPageBean();
            bean.position = capterLists.size();
            bean.title = chapter.getV_chapter();
            bean.lines = new ArrayList<>(mLines);
            bean.isSeal = true;
            bean.setChapterBean(chapterBean);
            capterLists.add(bean);
            return capterLists;
        }

        // 第一章前面加一页封面
        if (chapterBean.getPrev_chapter() == 0) {
            ChapterPageBean bean = new ChapterPageBean();
            bean.position = capterLists.size();
            bean.title = "";
            bean.lines = new ArrayList<>(mLines);
            bean.isFirstChapter = true;
            bean.setChapterBean(chapterBean);
            capterLists.add(bean);
        }

        UnsealBean unsealBean = chapterBean.getUnsealBean();
        Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
        // 当前行的基线
        int lineHeight = headerHeight - (int) fontMetrics.top;
        // 当前整段的内容，最开始是标题
        String paragraphWhole = chapter.getV_chapter();
        // paragraphIndex numbers body paragraphs from 0, matching the index into paragraphCounts.
        // allMargin counts the title lines on the current page and becomes titleLines.
        int paragraphIndex = 0;
        int allMargin = 0;
        // isTitle is true only for the first pass of the loop, which lays out the chapter name
        // from the catalog with bgPaint instead of a line from the text.
        boolean isTitle = true;
        try {
            while (true) {
                if (!isTitle) {
                    paragraphWhole = reader2.readLine();
                    // At the end of the text, any pending lines become the final page.
                    // Unsubscribed VIP chapters flag that page isVip and subscribed chapters flag
                    // it isSubscribe, and both return at once, skipping the first and last page
                    // flags and the end extras below; other chapters fall through to them.
                    if (paragraphWhole == null) {
                        if (mLines.size() == 0) {
                            break;
                        }
                        ChapterPageBean bean = new ChapterPageBean();
                        bean.position = capterLists.size();
                        bean.title = chapter.getV_chapter();
                        bean.lines = new ArrayList<>(mLines);
                        bean.titleLines = allMargin;
                        bean.paragraphBeans = new ArrayList<>(mParagraphBeans);
                        bean.pageContent = paragraphContent.toString();
                        bean.setChapterBean(chapterBean);
                        capterLists.add(bean);
                        mLines.clear();
                        if (chapterBean.getIs_vip() == 1 && !chapterBean.getIsSubscribe()) {
                            bean.isVip = true;
                            return capterLists;
                        }
                        if (!chapterBean.getIsSubscribe()) {
                            break;
                        }
                        bean.isSubscribe = true;
                        return capterLists;
                    }
                    // Strips ASCII whitespace and <p> tags. Lines left empty are skipped, so blank
                    // lines never produce empty paragraphs.
                    paragraphWhole = paragraphWhole.replaceAll("\\s", "").replaceAll("<p>", "").replaceAll("</p>", "");
                    if ("".equals(paragraphWhole)) {
                        continue;
                    }
                    // Each kept paragraph is re-indented and ended with a newline; that trailing
                    // newline later marks the paragraph's last line.
                    paragraphWhole = StringUtils.toFullWidth("\u3000\u3000" + paragraphWhole + "\n");
                } else {
                    // The title gets titleTopSpace above it, taken from the remaining height and
                    // added to the baseline.
                    startY -= titleTopSpace;
                    lineHeight += titleTopSpace;
                }

                StringBuilder paragraphBuilder = new StringBuilder();
                String paragraph = paragraphWhole;
                while (true) {
                    if (paragraph.length() > 0) {
                        // Each line first reserves its text height. If that leaves no room, the
                        // pending lines close the page and the same text is retried on a fresh
                        // page, because paragraph is not advanced before continue.
                        startY = (int) (startY - (isTitle ? bgPaint.getTextSize() : contentPaint.getTextSize()));
                        if (startY <= 0) {
                            // 本页已满，生成一页
                            ChapterPageBean bean = new ChapterPageBean();
                            bean.position = capterLists.size();
                            bean.title = chapter.getV_chapter();
                            bean.lines = new ArrayList<>(mLines);
                            bean.titleLines = allMargin;
                            bean.pageContent = paragraphContent.toString();

                            // A paragraph cut by the page break is saved as a separated
                            // ParagraphBean holding the lines placed so far. paragraphIndex is not
                            // advanced, so the paragraph's continuation on the next page carries
                            // the same index.
                            if (mParagraphLines.size() > 0) {
                                // 跨页的段落
                                ParagraphBean paragraphBean = new ParagraphBean();
                                paragraphBean.setParagraphIndex(paragraphIndex);
                                paragraphBean.addStringdata(paragraphBuilder.toString());
                                paragraphBean.setSeparated(true);
                                paragraphBean.lines = new ArrayList<>(mParagraphLines);
                                paragraphBean.wholeContent = paragraphWhole;
                                mParagraphBeans.add(paragraphBean);
                                mParagraphLines.clear();
                                paragraphBuilder.replace(0, paragraphBuilder.length(), "");
                            }
                            bean.paragraphBeans = new ArrayList<>(mParagraphBeans);
                            mParagraphBeans.clear();

                            bean.setChapterBean(chapterBean);
                            capterLists.add(bean);
                            mLines.clear();
                            paragraphContent.replace(0, paragraphContent.length(), "");
                            // The new page restarts with full height and the first body baseline.
                            // Title lines do not carry over, so allMargin is reset.
                            startY = contentHeight;
                            lineHeight = headerHeight - (int) contentPaint.getFontMetrics().top;
                            allMargin = 0;
                            continue;
                        }

                        // 按宽度切割成行
                        int curIndex;
                        // breakText returns how many characters fit in contentWidth, measured with
                        // the paint for the kind of text being laid out.
                        if (isTitle) {
                            curIndex = bgPaint.breakText(paragraph, true, contentWidth, null);
                        } else {
                            curIndex = contentPaint.breakText(paragraph, true, contentWidth, null);
                        }

                        String firstStr = paragraph.substring(0, curIndex);

                        // A lone newline left over after the previous cut is consumed without
                        // creating a line.
                        if (!"\n".equals(firstStr)) {
                            String subStr = paragraph.substring(0, curIndex);
                            LineBean line = new LineBean();
                            if (curIndex == paragraph.length()) {
                                line.setLineString(subStr);
                            } else {
                                // When the line is cut mid-paragraph, the next character decides
                                // the ending. A newline is pulled in so the paragraph end stays on
                                // this line. Chinese punctuation is hung at the line end, together
                                // with a newline right after it. Other punctuation or symbols are
                                // hung too, with a following Chinese punctuation mark or newline.
                                // A letter leaves the cut as it is.
                                char ch = paragraph.charAt(curIndex);
                                if (ch == '\n') {
                                    subStr = subStr + ch;
                                    ++curIndex;
                                    line.setLineString(subStr);
                                } else if (CharUtils.isLetter(ch)) {
                                    line.setLineString(subStr);
                                } else if (CharUtils.isChinesePunctuation(ch)) {
                                    subStr = subStr + ch;
                                    ++curIndex;
                                    char next = ' ';
                                    if (curIndex < paragraph.length()) {
                                        next = paragraph.charAt(curIndex);
                                    }
                                    if (next == '\n') {
                                        subStr = subStr + next;
                                        ++curIndex;
                                    }
                                    line.setLineString(subStr);
                                } else if (CharUtils.isPunctuation(ch) || CharUtils.isSymbol(ch)) {
                                    ++curIndex;
                                    char next = ' ';
                                    if (curIndex < paragraph.length()) {
                                        next = paragraph.charAt(curIndex);
                                    }
                                    subStr = subStr + ch;
                                    if (CharUtils.isChinesePunctuation(next)) {
                                        ++curIndex;
                                        subStr = subStr + next;
                                    }
                                    if (next == '\n') {
                                        subStr = subStr + next;
                                        ++curIndex;
                                    }
                                    line.setLineString(subStr);
                                } else {
                                    // 行尾不拆开单词
                                    if (curIndex >= 1 && CharUtils.isLetter(paragraph.charAt(curIndex - 1))) {
                                        // For any other next character, a line whose last
                                        // character is a letter gives that letter back to the next
                                        // line, shortening this line by one character.
                                        curIndex -= 1;
                                        subStr = firstStr.substring(0, curIndex);
                                    }
                                    line.setLineString(subStr);
                                }
                            }
                            // The line text is collected for pageContent, and the line belongs to
                            // both the page and the paragraph being built.
                            paragraphContent.append(subStr);
                            mLines.add(line);
                            mParagraphLines.add(line);
                            // Title lines only count toward titleLines and advance by
                            // titleBottomSpace. Body lines get their baseline stored and their
                            // characters positioned by layoutLineChars, then advance by
                            // lineSpacing.
                            if (isTitle) {
                                allMargin += 1;
                                startY = startY - titleBottomSpace;
                                lineHeight = (int) (lineHeight + bgPaint.getTextSize());
                                lineHeight = lineHeight + titleBottomSpace;
                            } else {
                                paragraphBuilder.append(subStr);
                                float baseline = lineHeight;
                                line.setBaseline(baseline);
                                layoutLineChars(line, baseline);
                                startY = startY - lineSpacing;
                                // lineHeight becomes the next baseline: the current baseline plus
                                // the text size plus lineSpacing, e.g. 300 + 54 + 36 = 390.
                                lineHeight = (int) (baseline + contentPaint.getTextSize());
                                lineHeight = lineHeight + lineSpacing;
                            }
                        }
                        paragraph = paragraph.substring(curIndex);
                    } else {
                        // A paragraph end widens the gap from lineSpacing to paragraphSpacing.
                        // lineSpacing was already taken after the last line, so only the
                        // difference is applied here.
                        if (!isTitle && mLines.size() != 0) {
                            // 段落之间的间距
                            startY = startY - paragraphSpacing + lineSpacing;
                            lineHeight = lineHeight + paragraphSpacing - lineSpacing;
                            // The finished paragraph receives the next paragraphIndex and is
                            // attached to its last line, which drawContent uses to place the
                            // comment badge.
                            if (mParagraphLines.size() > 0) {
                                // 新建一个段落
                                ParagraphBean paragraphBean = new ParagraphBean();
                                paragraphBean.setParagraphIndex(paragraphIndex);
                                paragraphBean.addStringdata(paragraphWhole);
                                paragraphBean.lines = new ArrayList<>(mParagraphLines);
                                paragraphBean.addStringdata(paragraphBuilder.toString());
                                paragraphBean.wholeContent = paragraphWhole;
                                paragraphIndex++;
                                mParagraphLines.clear();
                                mLines.get(mLines.size() - 1).setCurParagraphBean(paragraphBean);
                                mParagraphBeans.add(paragraphBean);
                                paragraphBuilder.replace(0, paragraphBuilder.length(), "");
                            }
                        }

                        if (isTitle) {
                            // After the title the net gap becomes titleTopSpace, because
                            // titleBottomSpace was already taken after the last title line.
                            startY = startY - titleTopSpace + titleBottomSpace;
                            lineHeight = lineHeight + titleTopSpace - titleBottomSpace;

                            // 有解封信息时，标题下方留出解封视图的位置
                            if (unsealBean != null) {
                                // With unseal data, the last title line is flagged and 80dp is
                                // reserved below it for the guard bitmap that drawContent draws
                                // there.
                                LineBean lastLine = mLines.get(mLines.size() - 1);
                                if (lastLine != null) {
                                    lastLine.setHasUnseal(true);
                                    startY -= ScreenUtils.dpToPx(80);
                                    lineHeight = lineHeight + ScreenUtils.dpToPx(80);
                                }
                            }
                            isTitle = false;
                        }
                        break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(reader2);
        }

        // An empty result still yields one blank page so callers can index page 0; this path also
        // sets pageState to STATE_EMPTY_CONTENT.
        if (capterLists.size() == 0) {
            // 添加一个空数据
            ChapterPageBean page = new ChapterPageBean();
            page.lines = new ArrayList<>(1);
            capterLists.add(page);
            pageState = STATE_EMPTY_CONTENT;
        } else {
            // The first page is flagged isFirstPage and carries the unseal data. The last page is
            // flagged isLastPage, so drawContent adds the chapter-end items to it.
            ChapterPageBean page = capterLists.get(0);
            ChapterPageBean lastpage = capterLists.get(capterLists.size() - 1);
            lastpage.isLastPage = true;
            page.isFirstPage = true;
            if (unsealBean != null) {
                page.setUnsealBean(unsealBean);
            }
            // 剩余高度不够时，章末内容放到新的一页
            if (chapterBean.getDirectTrain() != null) {
                // startY is the space left on the last page. With a link and under 60dp left, a
                // blank last page is added and the link stays on the previous page. If the link
                // fits but under 146dp remains after its 30dp, the end items move to a blank page;
                // without a link, under 146dp moves them. For example, 120dp left with a link
                // leaves 90dp, so a blank page is added.
                if (startY < ScreenUtils.dpToPx(60)) {
                    ChapterPageBean bean = new ChapterPageBean();
                    bean.lines = new ArrayList<>(1);
                    bean.position = capterLists.size();
                    bean.isLastPage = true;
                    bean.title = chapter.getV_chapter();
                    capterLists.add(bean);
                    lastpage.isLastPage = false;
                    lastpage.setLinkBean(chapterBean.getDirectTrain());
                    return capterLists;
                }

                lastpage.setLinkBean(chapterBean.getDirectTrain());
                if (startY - ScreenUtils.dpToPx(30) < ScreenUtils.dpToPx(146)) {
                    ChapterPageBean bean = new ChapterPageBean();
                    bean.lines = new ArrayList<>(1);
                    bean.position = capterLists.size();
                    bean.isLastPage = true;
                    bean.title = chapter.getV_chapter();
                    capterLists.add(bean);
                    lastpage.isLastPage = false;
                }
            } else if (startY < ScreenUtils.dpToPx(146)) {
                ChapterPageBean bean = new ChapterPageBean();
                bean.lines = new ArrayList<>(1);
                bean.position = capterLists.size();
                bean.isLastPage = true;
                bean.title = chapter.getV_chapter();
                capterLists.add(bean);
                lastpage.isLastPage = false;
            }
        }

        return capterLists;
    }

    /**
     * Positions each character of a body line for drawing and hit-testing. When the free width is
     * at most one text size, or negative, it is spread over the gaps between characters. For
     * example, contentWidth 1000, a measured width of 980 and 21 characters give 20 / 20 = 1px
     * extra per gap. Wider slack, as on a paragraph's last line, keeps natural spacing. The line's
     * corners come from its first and last character.
     */
    private void layoutLineChars(LineBean mCurLine, float baseline) {
        Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();

        float ev_top = baseline + fontMetrics.ascent;
        float ev_bottom = baseline + fontMetrics.descent;

        float mXbegin, end_x;

        mXbegin = end_x = marginLeft;

        int length = mCurLine.getLineString().length();

        float staticLayout = contentPaint.measureText(mCurLine.getLineString());

        float more = (contentWidth - staticLayout);

        float word_fill = 0;
        // 剩余宽度不超过一个字时，平均分配到字间距
        if (more <= 0 || more <= contentPaint.getTextSize()) {
            word_fill = more / (length - 1);
        }

        for (int i = 0; i < mCurLine.getLineString().length(); i++) {
            PointCharBean pointF = new PointCharBean();
            char ch = mCurLine.getLineString().charAt(i);
            pointF.c = ch;
            pointF.index = i;
            char[] chars = {ch};
            pointF.chars[0] = ch;
            pointF.width = contentPaint.measureText(chars, 0, 1);

            end_x += pointF.width + word_fill;

            pointF.topLeft = new Point((int) mXbegin, (int) ev_top);
            pointF.bottomLeft = new Point((int) mXbegin, (int) ev_bottom);
            pointF.topRight = new Point((int) end_x, (int) ev_top);
            pointF.bottomRight = new Point((int) end_x, (int) ev_bottom);
            mXbegin += pointF.width + word_fill;

            mCurLine.append(pointF);
        }
        if (mCurLine.getCharBeans().size() > 0) {
            PointCharBean firstChar = mCurLine.getCharBeans().get(0);
            PointCharBean lastChar = mCurLine.getCharBeans().get(mCurLine.getCharBeans().size() - 1);
            mCurLine.topLeft = firstChar.topLeft;
            mCurLine.bottomLeft = firstChar.bottomLeft;
            mCurLine.topRight = lastChar.topRight;
            mCurLine.bottomRight = lastChar.bottomRight;
        }
    }

    /**
     * 获取下一页的页面
     *
     * @return
     */
    private ChapterPageBean nextPage() {
        // Returns the following page of the current chapter after telling the listener its
        // position. At the last page it returns null without notifying.
        int nextPage = currentPage.position + 1;
        if (nextPage >= pages.size()) {
            return null;
        }

        if (listener != null) {
            listener.onPageChange(nextPage);
        }

        return pages.get(nextPage);
    }

    private void preloadNextChapter() {
        // Lays out the next chapter ahead of time into nextChapterPages. It returns early at the
        // last chapter and when isChapterLocked reports false for the next chapter, and it cancels
        // any earlier preload before starting.
        final int nextIndex = chapterIndex + 1;
        if (nextIndex >= chapters.size()) {
            return;
        }

        if (!isChapterLocked(chapters.get(nextIndex))) {
            return;
        }

        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        Single.create(new SingleOnSubscribe<List<ChapterPageBean>>() {
                    @Override
                    public void subscribe(SingleEmitter<List<ChapterPageBean>> e) throws Exception {
                        // RxJava 2 does not accept null in onSuccess, so a missing chapter record
                        // is delivered to onError, which ignores it and leaves the cache
                        // unchanged.
                        e.onSuccess(loadChapterContent(nextIndex));
                    }
                }).compose(RxUtils::singleIoToMain)
                .subscribe(new SingleObserver<List<ChapterPageBean>>() {
                    @Override
                    public void onSuccess(List<ChapterPageBean> chapterBeans) {
                        // A one-page result flagged subscribe or seal is dropped, so that chapter
                        // is laid out again when the reader reaches it.
                        if (chapterBeans != null && chapterBeans.size() == 1 && (chapterBeans.get(0).isSubscribe || chapterBeans.get(0).isSeal)) {
                            nextChapterPages = null;
                        } else {
                            nextChapterPages = chapterBeans;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadDisposable = d;
                    }
                });
    }

    private void loadBookRecord() {
        // Reads the saved position for this book, or starts from a new record. chapterIndex and
        // lastChapterIndex both begin at its chapter position, so the first undo check sees no
        // chapter move.
        bookRecord = BookRepository.getInstance().getBookRecord(book.getBook());
        if (bookRecord == null) {
            bookRecord = new BookRecordBean();
        }
        chapterIndex = bookRecord.getChapterPos();
        lastChapterIndex = chapterIndex;
    }

    /**
     * 获取本章最后一页
     *
     * @return
     */
    private ChapterPageBean lastPageOfChapter() {
        // Requires a non-empty pages list; it reports the last position to the listener and
        // returns that page.
        int lastPos = pages.size() - 1;

        if (listener != null) {
            listener.onPageChange(lastPos);
        }

        return pages.get(lastPos);
    }

    private void updateReadCounter() {
        // Takes back one page count added by updateAdState, flooring at 0, and recomputes
        // adPending for the restored count; moveToPrevPage calls it after reverting a turn.
        pageReadCount--;
        if (pageReadCount <= 0) {
            pageReadCount = 0;
        }
        adPending = shouldShowAd();
    }

    private ChapterPageBean previousPage() {
        // Counterpart of nextPage: returns null on the first page; otherwise it notifies the
        // listener and returns the page before.
        int prevPage = currentPage.position - 1;
        if (prevPage < 0) {
            return null;
        }
        if (listener != null) {
            listener.onPageChange(prevPage);
        }
        return pages.get(prevPage);
    }

    /**
     * The refresh helpers push the current page's data into the matching overlay view when the
     * page is of that kind; drawContent shows only the bitmaps rendered from these views.
     */
    private void refreshCoverView() {
        if (currentPage != null && isFirstChapterPage()) {
            if (coverView != null) {
                coverView.refreshCover();
            }
        }
    }

    private void refreshUnsealView() {
        // Expects currentPage to be set.
        if (guardView != null && currentPage.getUnsealBean() != null) {
            guardView.setUnsealBean(currentPage.getUnsealBean());
        }
    }

    private void refreshSealView() {
        if (currentPage != null && isSealPage()) {
            if (sealView != null) {
                sealView.setChapterBean(currentPage.getChapterBean());
            }
        }
    }

    private boolean shouldShowAd() {
        // True when the count is a positive multiple of adInterval: 10 with an interval of 5 gives
        // true, while 0 or 7 gives false.
        return pageReadCount > 0 && (pageReadCount % adInterval == 0);
    }

    private void refreshVipView() {
        if (isVipPage()) {
            if (vipView != null) {
                vipView.setChapterBean(currentPage.getChapterBean());
            }
        }
    }

    private boolean canTurnPage() {
        // Blocks turns until the catalog is loaded, and while typesetting or after a parse error.
        // A failed load is switched back to STATE_LOADING, so the turn also acts as a retry.
        if (!loaded) {
            return false;
        }

        if (pageState == STATE_PARSE_ERROR || pageState == STATE_TYPESETTING) {
            return false;
        } else if (pageState == STATE_LOAD_FAILED) {
            pageState = STATE_LOADING;
        }
        return true;
    }

    /**
     * Undoes a forward chapter move using the caches instead of loading. The cached previous
     * chapter becomes current, the current chapter becomes the next-chapter cache, and the view
     * lands on the previous chapter's last page.
     */
    private void switchToPrevChapter() {
        // 交换 lastChapterIndex, chapterIndex
        chapterIndex = chapterIndex ^ lastChapterIndex;
        lastChapterIndex = chapterIndex ^ lastChapterIndex;
        chapterIndex = chapterIndex ^ lastChapterIndex;

        // The pending preload is cancelled because nextChapterPages is about to be replaced by the
        // pages just left.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        nextChapterPages = pages;
        pages = previousChapterPages;
        previousChapterPages = null;
        notifyChapterChanged();
        currentPage = lastPageOfChapter();
        lastPage = null;
    }

    //获取下一章节
    private void switchToNextChapter() {
        // 交换 lastChapterIndex, chapterIndex
        chapterIndex = chapterIndex ^ lastChapterIndex;
        lastChapterIndex = chapterIndex ^ lastChapterIndex;
        chapterIndex = chapterIndex ^ lastChapterIndex;
        previousChapterPages = pages;
        pages = nextChapterPages;
        nextChapterPages = null;
        notifyChapterChanged();
        currentPage = chapterPageAt(0);
        lastPage = null;
    }

    private void notifyChapterChanged() {
        // Without a listener nothing is reported and the read box counter does not advance.
        // Otherwise it reports the chapter and the page count (0 when pages is null) and counts
        // the chapter for the read box when enabled. It posts an RxEvent with code 2 once that
        // count exceeds a positive configured chapter count, then posts one with code 8.
        if (listener == null) {
            return;
        }
        listener.onChapterChange(chapterIndex);
        listener.onPageCountChange(pages != null ? pages.size() : 0);
        // 阅读章节数达到配置值时显示阅读宝箱
        if (readBoxEnabled) {
            BasePageReader.readChapterCount += 1;
            ConfigInfoBean configInfoBean = AppConfigManager.getInstance().getGlobalConfig();
            if (configInfoBean != null && configInfoBean.getRead_box() != null && configInfoBean.getRead_box().getChapter_count() > 0
                    && BasePageReader.readChapterCount > configInfoBean.getRead_box().getChapter_count()) {
                RxBus.getInstance().post(new RxEvent(2, ""));
            }
        }

        RxBus.getInstance().post(new RxEvent(8, ""));
    }

    private void clearList(List lists) {
        // Null-tolerant clear used by closeBook.
        if (lists != null) {
            lists.clear();
        }
    }

    private boolean handleLastChapter() {
        // Returns true when a next chapter exists. At the last chapter it returns false; unless
        // ClickUtils reports a fast repeat click, it also shows a toast and opens
        // ReadEncourageAuthorActivity for this book.
        if (chapterIndex + 1 >= chapters.size()) {
            if (ClickUtils.isFastClick()) {
                return false;
            }
            ToastUtils.show(R.string.toast_read_page_is_last);

            Intent intent = new Intent(context, ReadEncourageAuthorActivity.class);
            intent.putExtra("book", book.getBook());
            ActivityNavigator.startActivity(context, intent);
            return false;
        }
        return true;
    }

    private boolean handleFirstChapter() {
        // Returns true when a previous chapter exists. At the first chapter it returns false and
        // shows a toast, unless ClickUtils reports a fast repeat click.
        if (chapterIndex - 1 < 0) {
            if (ClickUtils.isFastClick()) {
                return false;
            }
            ToastUtils.show(R.string.toast_read_page_is_first);
            return false;
        }
        return true;
    }

    private void initFromSettings() {
        // Reads the persisted reader settings and derives margins: headerHeight is the 30dp footer
        // height plus the status bar height. The badge colors depend on night mode and on SCROLL
        // mode, which takes its badge color from the page style.
        settingManager = ReadSettings.getInstance();
        pageMode = settingManager.getPageMode();
        pageStyle = settingManager.getPageStyle();
        nightMode = settingManager.isNightMode();

        // 边距
        marginLeft = ScreenUtils.dpToPx(15);
        footerHeight = ScreenUtils.dpToPx(30);
        badgeTextSize = ScreenUtils.dpToPx(5);
        statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        headerHeight = footerHeight + statusBarHeight;

        // 当前文字大小
        applyTextSize(settingManager.getTextSize());
        paragraphBgColor = ContextCompat.getColor(context, R.color.read_paragraph_comment_default_bg);
        if (nightMode) {
            paragraphBgColor = ContextCompat.getColor(context, R.color.read_paragraph_comment_default_night_bg);
        }

        if (pageMode == PageMode.SCROLL) {
            paragraphColor = ContextCompat.getColor(context, settingManager.getPageStyle().getParaColor());
        } else {
            paragraphColor = ContextCompat.getColor(context, R.color.read_paragraph_comment_bg);
        }
    }

    public void initLiveView() {
        // Creates the live view on the first call and adds it at index 0 of container, so
        // container must be set. A bitmap of view width by 105dp is rendered only when
        // getTagBitmap yields none, and it is then stored under the same tag id.
        if (liveView == null) {
            liveView = new ReadLiveView((Activity) context, BasePageReader.this, book.getBook());
            container.addView(liveView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            liveView.setOnLiveViewLoadListener(() -> onLiveViewLoaded());
        }

        liveBitmap = ViewUtils.getTagBitmap(liveView, R.id.read_end_live_ad_tag_bitmap);
        if (liveBitmap == null) {
            liveBitmap = BitmapUtils.createBitmap(liveView, bgColor, viewWidth, ScreenUtils.dpToPx(105), 1.0f);
            liveView.setTag(R.id.read_end_live_ad_tag_bitmap, liveBitmap);
        }
    }

    public void setScrollBitmap(Bitmap drawingCache, int scrollY) {
        // Keeps the caller's bitmap by reference; drawContent checks isRecycled before using it.
        this.scrollBitmap = drawingCache;
        this.scrollOffset = scrollY;
    }

    public void initRecommendView() {
        // Same scheme as initLiveView, applied to the recommend view, also 105dp tall.
        if (recommendView == null) {
            recommendView = new ReadRecomendView(context, BasePageReader.this);
            container.addView(recommendView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recommendView.setOnRecomendViewLoadListener(() -> onRecommendViewLoaded());
        }

        recommendBitmap = ViewUtils.getTagBitmap(recommendView, R.id.read_end_recommend_tag_view_bitmap);
        if (recommendBitmap == null) {
            recommendBitmap = BitmapUtils.createBitmap(recommendView, bgColor, viewWidth, ScreenUtils.dpToPx(105), 1.0f);
            recommendView.setTag(R.id.read_end_recommend_tag_view_bitmap, recommendBitmap);
        }
    }

    public void setNightMode(boolean isNight) {
        // Persists the flag, then applies the night style or the remembered day style.
        // applyPageStyle does not store NIGHT into pageStyle, so turning night mode off restores
        // the earlier style.
        settingManager.setNightMode(isNight);
        nightMode = isNight;
        if (isNight) {
            applyPageStyle(PageStyle.NIGHT);
        } else {
            applyPageStyle(pageStyle);
        }
    }

    public void initSealView() {
        // Creates the seal view once and wires its callbacks: content changes go to
        // onContentLoaded, and image loads re-render and redraw. On non-seal pages it clears the
        // view's disposables and keeps the old bitmap. On seal pages it renders a full-view bitmap
        // when none is stored under the tag.
        if (sealView == null) {
            sealView = new ReadSealLayout(context, book.getBook());
            container.addView(sealView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            sealView.setOnImageLoadedListener(new ReadSealLayout.SealLoadListener() {
                @Override
                public void onContentChanged() {
                    onContentLoaded();
                }

                @Override
                public void onImageLoaded() {
                    if (readerView != null) {
                        initSealView();

                        if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                            adapterRef.get().notifyDataSetChanged();
                        } else {
                            readerView.turnPage(false);
                        }
                    }
                }

                @Override
                public void onLoadFailed() {

                }
            });
        }

        if (!isSealPage()) {
            sealView.clearDisposables();
            return;
        }

        sealBitmap = ViewUtils.getTagBitmap(sealView, R.id.read_seal_tag_view_bitmap);
        if (sealBitmap == null) {
            sealBitmap = BitmapUtils.createBitmap(sealView, bgColor, viewWidth, viewHeight, 1.0f);
            sealView.setTag(R.id.read_seal_tag_view_bitmap, sealBitmap);
        }
    }

    public boolean isLiveAdVisible() {
        return liveAdVisible;
    }

    public void setListener(ReaderListener listener) {
        // Replays onChaptersLoaded at once when the catalog is already loaded, so a listener set
        // late still receives it; in that case the listener must not be null.
        this.listener = listener;
        if (loaded) {
            listener.onChaptersLoaded(chapters);
        }
    }

    public void initJudgementView() {
        // Creates the subscribe view once. Its loaded callback forwards to onContentLoaded, and an
        // auto-buy change re-renders and redraws. The full-view bitmap is built only on subscribe
        // pages, and only when none is stored under its tag.
        if (subscribeView == null) {
            subscribeView = new ReadSubscribeView(context, book.getBook());
            container.addView(subscribeView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            subscribeView.setOnLoadedListener(new ReadSubscribeView.SubscribeLoadedListener() {
                @Override
                public void onLoaded() {
                    onContentLoaded();
                }

                @Override
                public void onAutoBuyChanged(boolean autoPay) {
                    if (readerView != null) {
                        initJudgementView();
                        if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                            adapterRef.get().notifyDataSetChanged();
                        } else {
                            readerView.turnPage(false);
                        }
                    }
                }
            });
        }

        if (!isSubscribePage()) {
            return;
        }

        subscribeBitmap = ViewUtils.getTagBitmap(subscribeView, R.id.read_subscribe_tag_view_bitmap);
        if (subscribeBitmap == null) {
            subscribeBitmap = BitmapUtils.createBitmap(subscribeView, bgColor, viewWidth, viewHeight, 1.0f);
            subscribeView.setTag(R.id.read_subscribe_tag_view_bitmap, subscribeBitmap);
        }
    }

    public boolean isRecommendVisible() {
        return recommendVisible;
    }

    public void setPageMode(PageMode mode) {
        // Switches badge styling: filled with white text in SCROLL mode, outlined in the text
        // color otherwise. It pushes the mode to the view and persists it unless it is AUTOSCROLL,
        // so setAutoRead can later restore the stored mode. It then posts an RxEvent with code 9
        // and redraws.
        pageMode = mode;
        if (mode == PageMode.SCROLL) {
            paragraphColor = ContextCompat.getColor(context, settingManager.getPageStyle().getParaColor());
            paragraphPaint.setStyle(Paint.Style.FILL);
            commentTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        } else {
            paragraphColor = ContextCompat.getColor(context, R.color.read_paragraph_comment_bg);
            paragraphPaint.setStyle(Paint.Style.STROKE);
            commentTextPaint.setColor(textColor);
        }
        paragraphPaint.setColor(paragraphColor);
        readerView.setPageMode(pageMode);
        if (pageMode != PageMode.AUTOSCROLL) {
            settingManager.setPageMode(pageMode);
        }
        RxBus.getInstance().post(new RxEvent(9));
        readerView.turnPage(false);
    }

    public void initVipView() {
        // Same scheme as initJudgementView for the VIP view: the received callback forwards to
        // onContentLoaded, and the full-view bitmap is built only on VIP pages.
        if (vipView == null) {
            vipView = new ReadVipView(context);
            container.addView(vipView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vipView.setOnLoadedListener(new ReadVipView.VipLoadedListener() {
                @Override
                public void onReceived() {
                    onContentLoaded();
                }

                @Override
                public void onShown() {
                    if (readerView != null) {
                        initVipView();

                        if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                            adapterRef.get().notifyDataSetChanged();
                        } else {
                            readerView.turnPage(false);
                        }
                    }
                }
            });
        }

        if (!isVipPage()) {
            return;
        }

        vipBitmap = ViewUtils.getTagBitmap(vipView, R.id.read_vip_tag_view_bitmap);
        if (vipBitmap == null) {
            vipBitmap = BitmapUtils.createBitmap(vipView, bgColor, viewWidth, viewHeight, 1.0f);
            vipView.setTag(R.id.read_vip_tag_view_bitmap, vipBitmap);
        }

    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 设置背景颜色
     *
     * @param pageStyle
     */
    public void applyPageStyle(PageStyle pageStyle) {
        // Stores and persists non-night styles; picking a non-night style while night mode is on
        // turns night mode off. It then reads the text, tip and background colors from the style
        // and recolors every paint. paragraphColor is refreshed from the style only in SCROLL
        // mode.
        if (pageStyle != PageStyle.NIGHT) {
            this.pageStyle = pageStyle;
            settingManager.setPageStyle(pageStyle);
        }

        if (nightMode && pageStyle != PageStyle.NIGHT) {
            this.nightMode = false;
            settingManager.setNightMode(false);
        }

        textColor = ContextCompat.getColor(context, pageStyle.getFontColor());
        tipColor = ContextCompat.getColor(context, pageStyle.getTipColor());
        bgColor = ContextCompat.getColor(context, pageStyle.getBgColor());

        if (pageMode == PageMode.SCROLL) {
            paragraphColor = ContextCompat.getColor(context, pageStyle.getParaColor());

            paragraphPaint.setStyle(Paint.Style.FILL);
            commentTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        } else {
            paragraphPaint.setStyle(Paint.Style.STROKE);
            commentTextPaint.setColor(textColor);
        }

        titlePaint.setColor(tipColor);
        bgPaint.setColor(textColor);
        contentPaint.setColor(textColor);
        coverPaint.setColor(tipColor);
        paragraphPaint.setColor(paragraphColor);
        tipPaint.setColor(bgColor);
        readerView.turnPage(false);
    }

    public void initWatermark() {
        // Converts the watermark drawable once. If the drawable is missing, watermarkBitmap stays
        // null and the draw code skips it.
        if (watermarkBitmap == null) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.img_logo_watermark);
            if (drawable != null) {
                watermarkBitmap = ViewUtils.drawableToBitmap(drawable);
            }
        }
    }

    public void setParagraphCounts(List<Long> paragraphCounts) {
        // Replacing the counts redraws the page, so badges update without a page turn.
        this.paragraphCounts = paragraphCounts;
        readerView.turnPage(false);
    }

    public void setCommentLine(int commentLine) {
        // Selects which paragraph on the page is highlighted, and redraws if the view still
        // exists.
        this.commentLine = commentLine;
        if (readerView == null) {
            return;
        }
        readerView.turnPage(false);
    }

    public boolean isReadBoxEnabled() {
        // Reports adPending, as set by updateAdState and updateReadCounter.
        return adPending;
    }

    public boolean onRecommendTouch(MotionEvent touchEvent) {
        // Forwards raw touch events to the recommend view, returning false when that view was
        // never created; the seal, subscribe and VIP touch methods work the same way.
        if (recommendView != null) {
            return recommendView.onTouchEvent(touchEvent);
        }
        return false;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean handleParagraphClick(float x, float y) {
        // Returns true for the first drawn badge whose enlarged rect contains the point, and
        // reports that paragraph through onParagraphClick. Coordinates are those of the bitmap the
        // badges were drawn on.
        for (ParagraphBean rect : paragraphRects) {
            if (rect.getRectF().contains(x, y)) {
                onParagraphClick(rect);
                return true;
            }
        }
        return false;
    }

    public boolean onSealTouch(MotionEvent touchEvent) {
        if (sealView != null) {
            return sealView.onTouchEvent(touchEvent);
        }

        return false;
    }

    public void drawPage(Bitmap bitmap, boolean isUpdate) {
        // The header always goes to the view's background bitmap. The body is redrawn into bitmap
        // only on full refreshes, so header-only updates keep the page text.
        drawHeader(readerView.getBgBitmap(), isUpdate);
        if (!isUpdate) {
            drawContent(bitmap);
        }
        readerView.invalidate();
    }

    public boolean handleLinkClick(float x, float y) {
        // Ignored while an ad is pending or while the page has no link. The hit box runs from
        // marginLeft across the link's character count times the text size, taking each character
        // as one text size wide. Vertically it spans from 20dp above the baseline to one text size
        // below it. For example, an 8-character link at 42px spans 336px.
        if (linkY != -1 && !adPending) {
            if (x >= marginLeft
                    && x <= marginLeft + currentPage.getLinkBean().getText().length() * linkPaint.getTextSize()
                    && y >= linkY - ScreenUtils.dpToPx(20)
                    && y <= linkY + linkPaint.getTextSize()) {
                Intent intent = new Intent(context, BookDetailNewActivity.class);
                intent.putExtra("book", "" + currentPage.getLinkBean().getBook());
                // Passes the source book and current chapter in extra_params for the detail
                // screen.
                intent.putExtra("extra_params",
                        "from=read&from_book=" + book.getBook() + "&from_chapter=" + getCurrentChapter().getChapter());
                ActivityNavigator.startActivity(context, intent);
                return true;
            }
        }
        return false;
    }

    public void setNeedSubscribe(boolean needSubscribe) {
        this.needSubscribe = needSubscribe;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public boolean isInAdArea(float x, float y) {
        // Hit-tests a 120dp-wide column centred on the view against a 35dp band that ends at the
        // bottom of the reward bitmap (lastLinkBottom plus 76dp). For example, lastLinkBottom 1000
        // at 3px per dp gives y from 1123 to 1228.
        if (x < viewWidth / 2 - ScreenUtils.dpToPx(60)) {
            return false;
        }
        if (x > viewWidth / 2 + ScreenUtils.dpToPx(60)) {
            return false;
        }

        if (y < lastLinkBottom + ScreenUtils.dpToPx(LAST_PAGE_AD_HEIGHT) - ScreenUtils.dpToPx(35)) {
            return false;
        }

        if (y > lastLinkBottom + ScreenUtils.dpToPx(LAST_PAGE_AD_HEIGHT)) {
            return false;
        }

        return true;
    }

    public void setReadBoxEnabled(boolean readBoxEnabled) {
        this.readBoxEnabled = readBoxEnabled;
    }

    public List<ChapterListBean> getChapters() {
        return chapters;
    }

    public void setAdEnabled(boolean adEnabled) {
        // Disabling also drops any pending ad immediately; updateAdState then keeps pageReadCount
        // at 0.
        this.adEnabled = adEnabled;
        if (!adEnabled) {
            adPending = false;
        }
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setTargetPagePos(int targetPagePos) {
        this.targetPagePos = targetPagePos;
    }

    public boolean onSubscribeTouch(MotionEvent touchEvent) {
        if (subscribeView != null) {
            return subscribeView.onTouchEvent(touchEvent);
        }

        return false;
    }

    public ChapterListBean getCurrentChapter() {
        // If chapterIndex has run past the list, it is clamped to the last chapter as a side
        // effect. Returns null when the list is null or empty.
        if (chapters != null && chapters.size() != 0) {
            if (chapterIndex >= chapters.size()) {
                chapterIndex = chapters.size() - 1;
                return chapters.get(chapterIndex);
            }
            return chapters.get(chapterIndex);
        }
        return null;
    }

    public void applyFontSize(int progress) {
        // Recomputes sizes, updates both text paints and the stored setting, and drops both
        // chapter caches, since their layout used the old size. A loaded chapter is laid out again
        // at the same page index, clamped to the new count: page 9 becomes page 6 when the chapter
        // now has 7 pages.
        applyTextSize(progress);
        contentPaint.setTextSize(textSize);
        bgPaint.setTextSize(titleTextSize);
        settingManager.setTextSize(progress);
        previousChapterPages = null;
        nextChapterPages = null;
        if (settingManager.getIntervalSize() == 8) {
            lineSpacing = textSize / 2;
        } else {
            lineSpacing = textSize / 3 * 2;
        }
        paragraphSpacing = (int) (textSize * 1.4);

        if (loaded && pageState == STATE_LOADED) {
            loadChapterPages(chapterIndex);
            // The clamp writes into the old page object, and its corrected position then picks the
            // page from the new list.
            if (currentPage.position >= pages.size()) {
                currentPage.position = pages.size() - 1;
            }
            currentPage = pages.get(currentPage.position);
        }

        readerView.turnPage(false);
        RxBus.getInstance().post(new SettingsChangedEvent());
    }

    public ChapterPageBean getCurrentPage() {
        return currentPage;
    }

    public boolean onVipTouch(MotionEvent touchEvent) {
        if (vipView != null) {
            return vipView.onTouchEvent(touchEvent);
        }

        return false;
    }

    public List<ChapterPageBean> getChapterPages() {
        return pages;
    }

    public boolean turnToNextPage() {
        // Jumps to the first page of the next chapter. Past the last chapter it returns false
        // after handleLastChapter's prompt. Entering a free chapter while needSubscribe is set
        // counts it in freeReadCount and posts an RxEvent with code 10.
        if (!handleLastChapter()) {
            return false;
        }

        if (moveToNextChapter()) {
            currentPage = chapterPageAt(0);
            if (needSubscribe && !isSealPage() && !isVipPage() && !isSubscribePage()) {
                BasePageReader.freeReadCount++;
                RxBus.getInstance().post(new RxEvent(10, ""));
            }
        } else {
            currentPage = new ChapterPageBean();
        }

        readerView.turnPage(false);
        refreshAllViews();
        return true;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public boolean turnToPrevPage() {
        // Jumps to page 0 of the previous chapter, or returns false at the first chapter.
        if (!handleFirstChapter()) {
            return false;
        }
        if (moveToPrevChapter()) {
            currentPage = chapterPageAt(0);
        } else {
            // 章节数据为空，不跳转
            currentPage = new ChapterPageBean();
        }

        readerView.turnPage(false);
        refreshAllViews();

        return true;
    }

    public TextPaint getLinkPaint() {
        return linkPaint;
    }

    public void jumpToChapterIndex(int position) {
        // position must be a valid index into chapters. Both caches are dropped and the preload
        // cancelled, because they belong to the old neighbours.
        chapterIndex = position;
        this.previousChapterPages = null;

        if (loadDisposable != null) {
            loadDisposable.dispose();
        }

        this.nextChapterPages = null;

        openChapter();
        notifyChapterChanged();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public boolean isReaderReady() {
        return readerView.nextPage();
    }

    public Bitmap getUnsealBitmap() {
        return unsealBitmap;
    }

    public boolean skipToPage(int pos) {
        // Shows page pos of the current chapter once the catalog is loaded; positions past the end
        // show the last page, as chapterPageAt clamps them.
        if (!loaded) {
            return false;
        }
        currentPage = chapterPageAt(pos);
        readerView.turnPage(false);
        return true;
    }

    public Bitmap getLiveBitmap() {
        return liveBitmap;
    }

    /**
     * @return 是否成功翻页
     */
    boolean turnToPrevPageAction() {
        // Advances one page forward. After canTurnPage, updateAdState counts the turn. A pending
        // ad keeps currentPage and re-reports its position, so the view shows the ad first.
        // Otherwise it moves within the chapter, or at the chapter's end checks for a next chapter
        // and moves to its page 0, counting free chapters as turnToNextPage does. lastPage keeps
        // the page from before the turn for moveToPrevPage.
        if (!canTurnPage()) {
            return false;
        }

        updateAdState();

        if (adPending) {
            if (listener != null) {
                listener.onPageChange(currentPage.position);
            }
            readerView.prepareNextPage();
            return true;
        }

        if (pageState == STATE_LOADED) {
            ChapterPageBean nextPage = nextPage();
            if (nextPage != null) {
                lastPage = currentPage;
                currentPage = nextPage;

                readerView.prepareNextPage();
                return true;
            }
        }

        if (!handleLastChapter()) {
            return false;
        }

        lastPage = currentPage;
        if (moveToNextChapter()) {
            // A non-null page list from these loaders holds at least one page, so index 0 exists.
            currentPage = pages.get(0);
            // 统计免费阅读章节数
            if (needSubscribe && !isSealPage() && !isVipPage() && !isSubscribePage()) {
                BasePageReader.freeReadCount++;
                RxBus.getInstance().post(new RxEvent(10, ""));
            }
        } else {
            currentPage = new ChapterPageBean();
        }

        readerView.prepareNextPage();
        return true;
    }

    public boolean readerPrevPage() {
        return readerView.prePage();
    }

    public int getMarginBottom() {
        return footerHeight;
    }

    public void openChapter() {
        // Entry point for showing chapterIndex. It records that opening was requested, then waits
        // for a sized view. It shows a loading tip before the catalog arrives and an empty-catalog
        // tip for an empty catalog; otherwise it lays out the chapter. The first open restores the
        // saved page and notifies the chapter change; later opens start at page 0.
        waitingOpen = false;
        if (!readerView.isSizeChanged()) {
            return;
        }

        if (!loaded) {
            pageState = STATE_LOADING;
            readerView.turnPage(false);
            return;
        }

        if (chapters.isEmpty()) {
            pageState = STATE_EMPTY_CATALOG;
            readerView.turnPage(false);
            return;
        }

        if (loadCurrentChapter()) {
            if (!initialized) {
                int pagePos = bookRecord.getPagePos();
                // For example, a saved page 12 in a chapter that now has 8 pages opens page 7.
                currentPage = chapterPageAt(pagePos >= pages.size() ? pages.size() - 1 : pagePos);
                lastPage = currentPage;
                initialized = true;
                notifyChapterChanged();
            } else {
                currentPage = chapterPageAt(0);
            }
            refreshAllViews();
        } else {
            currentPage = new ChapterPageBean();
        }
        readerView.turnPage(false);
    }

    protected void disposeSubscriptions() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    public int getTopMargin() {
        return headerHeight;
    }

    public void skipToChapter(long chapterId) {
        // Uses the same guards as openChapter, then searches the catalog for the id on the io
        // scheduler and jumps on the main thread. An unknown id does nothing, and every matching
        // entry triggers a jump. The subscription goes into subscriptions, so closeBook can cancel
        // it.
        waitingOpen = false;
        if (!readerView.isSizeChanged()) {
            return;
        }

        if (!loaded) {
            pageState = STATE_LOADING;
            readerView.turnPage(false);
            return;
        }

        if (chapters.isEmpty()) {
            pageState = STATE_EMPTY_CATALOG;
            readerView.turnPage(false);
            return;
        }

        addDisposable(Observable.fromIterable(chapters).filter(bean -> matchChapterId(chapterId, bean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> jumpToChapter(bean)));
    }

    public void setScrollProgress(int progress) {
        // Stores the value drawn as the battery fill, and asks for a header-only redraw when
        // readerView.isSizeChanged() returns false.
        readProgress = progress;
        if (!readerView.isSizeChanged()) {
            readerView.turnPage(true);
        }
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    void moveToPrevPage() {
        // Reverts the most recent page turn, using lastChapterIndex to tell which way the turn
        // went.
        int position = currentPage.position;
        // On page 0 of a chapter entered forwards, where chapterIndex is above lastChapterIndex,
        // the turn crossed a chapter start. It goes back to the previous chapter's last page,
        // preferring the cached pages.
        if (position == 0 && chapterIndex > lastChapterIndex) {
            if (previousChapterPages != null) {
                switchToPrevChapter();
            } else if (moveToPrevChapter()) {
                currentPage = lastPageOfChapter();
            } else {
                // 章节数据为空，不跳转
                currentPage = new ChapterPageBean();
            }
        } else {
            // On the last page of a chapter entered backwards, or when there are no pages, the
            // turn came from the next chapter, so it returns to that chapter's page 0.
            if (pages == null || (position == pages.size() - 1 && chapterIndex < lastChapterIndex)) {
                // 回到下一章
                if (nextChapterPages != null) {
                    switchToNextChapter();
                } else if (moveToNextChapter()) {
                    currentPage = pages.get(0);
                } else {
                    currentPage = new ChapterPageBean();
                }
            } else if (currentPage.position != 0 || chapterIndex >= lastChapterIndex) {
                // 同一章内，恢复到翻页前的页面
                currentPage = lastPage;
            } else {
                // Remaining case: page 0 of a chapter entered backwards, which is also undone by
                // moving to the next chapter.
                if (nextChapterPages != null) {
                    switchToNextChapter();
                } else if (moveToNextChapter()) {
                    currentPage = pages.get(0);
                } else {
                    // 章节数据为空，不跳转
                    currentPage = new ChapterPageBean();
                }
            }
        }
        // Takes back the page count that updateAdState added for the reverted turn.
        updateReadCounter();
    }

    public void updateReadTime() {
        // Spends free reading time for the page just read. It returns when there is no page text
        // or when AppConfigManager's free period has ended. A page is allowed at most its
        // character count / 12 seconds, so 240 characters allow 20. The smaller of that allowance
        // and the seconds since the stored read time is subtracted from freeTime and stored, along
        // with the new read time.
        if (currentPage == null) {
            return;
        }

        if (StringUtils.isEmpty(currentPage.pageContent)) {
            return;
        }

        float freeTime = AppConfigManager.getInstance().getReadFreeTime() - System.currentTimeMillis();
        // 免费阅读时间已经结束
        if (freeTime <= 0) {
            return;
        }

        long lastTime = AppConfigManager.getInstance().getReadTime();
        long currentTime = DateUtils.getTimeMillis(new Date());
        // 每秒按 12 个字计算本页最长阅读时长
        float mCurrentRectTime = (float) currentPage.pageContent.length() / 12f;
        float readTime = (currentTime - lastTime) / 1000f;

        // 剩余的免费时长
        float remainTime = readTime >= mCurrentRectTime ? freeTime - mCurrentRectTime : freeTime - readTime;

        AppConfigManager.getInstance().setReadTime(currentTime);
        AppConfigManager.getInstance().setReadFreeTime(remainTime);
    }

    boolean loadCurrentChapter() {
        // Lays out the current chapter synchronously, starts the next-chapter preload, and reports
        // whether pages exist.
        loadChapterPages(chapterIndex);

        preloadNextChapter();

        return pages != null;
    }

    // 只刷新页眉页脚
    public void refreshReader() {
        // Requests a header-only redraw when readerView.isSizeChanged() returns false.
        if (!readerView.isSizeChanged()) {
            readerView.turnPage(true);
        }
    }

    public int getCurrentPosition() {
        // Expects currentPage to be set.
        return currentPage.position;
    }

    boolean moveToNextChapter() {
        // Advances chapterIndex, remembering the old index for undo and keeping its pages as the
        // previous-chapter cache. A preloaded next chapter is used directly and marked loaded;
        // otherwise the chapter is laid out now. An index past the catalog ends in
        // STATE_LOAD_FAILED through loadChapterPages' catch.
        int nextIndex = chapterIndex + 1;
        lastChapterIndex = chapterIndex;
        chapterIndex = nextIndex;
        previousChapterPages = pages;
        if (nextChapterPages != null) {
            pages = nextChapterPages;
            nextChapterPages = null;
            pageState = STATE_LOADED;
        } else {
            loadChapterPages(nextIndex);
        }
        notifyChapterChanged();
        // 预加载下一章节
        preloadNextChapter();
        return pages != null;
    }

    public int getPageState() {
        return pageState;
    }

    boolean moveToPrevChapter() {
        // Steps back one chapter: it cancels the preload, keeps the current pages as the
        // next-chapter cache, and uses the cached previous chapter or lays it out. It starts no
        // preload, since the next chapter is already cached.
        int prevIndex = chapterIndex - 1;
        lastChapterIndex = chapterIndex;
        chapterIndex = prevIndex;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        nextChapterPages = pages;
        if (previousChapterPages != null) {
            pages = previousChapterPages;
            previousChapterPages = null;
        } else {
            loadChapterPages(prevIndex);
        }
        notifyChapterChanged();
        return pages != null;
    }

    public ReaderView getReaderView() {
        return readerView;
    }

    public Paint getParagraphPaint() {
        return paragraphPaint;
    }

    public Paint getTipPaint() {
        return tipTextPaint;
    }

    /**
     * 视图尺寸变化时调用
     *
     * @param w
     * @param h
     */
    void onSizeChanged(int w, int h) {
        // Recomputes content width and height from the new size. On the first layout it builds
        // every overlay view and bitmap, draws the current state, and opens the chapter if
        // openChapter or skipToChapter was called earlier. Later calls lay out a loaded chapter
        // again at the same page index. In SCROLL mode the adapter then receives the new height
        // and pages.
        viewWidth = w;
        viewHeight = h;

        contentWidth = w - marginLeft * 2;
        contentHeight = h - headerHeight - footerHeight;

        readerView.setPageMode(pageMode);

        if (!initialized) {
            initCoverView();
            initJudgementView();
            initRecommendView();
            initRewardView();
            initSealView();
            initVipView();
            initWatermark();
            initLiveView();
            initGuardView();

            readerView.turnPage(false);

            if (!waitingOpen) {
                openChapter();
            }
        } else {
            if (pageState == STATE_LOADED) {
                // The old pages are kept so that a null reload does not leave the view without
                // pages.
                List<ChapterPageBean> lastPages = pages;
                loadChapterPages(chapterIndex);
                if (pages == null && lastPages != null) {
                    pages = lastPages;
                    pageState = STATE_LOADED;
                }
                currentPage = chapterPageAt(currentPage.position);
                preloadNextChapter();
            }

            if (pageMode == PageMode.SCROLL && adapterRef.get() != null) {
                adapterRef.get().setHeight(contentHeight);
                adapterRef.get().replaceData(pages);
            }
            readerView.turnPage(false);
        }
    }

    public TextPaint getCommentTextPaint() {
        return commentTextPaint;
    }

    boolean turnBackPage() {
        // Moves one page back, mirroring turnToPrevPageAction: it counts the turn and holds on a
        // pending ad. Within the chapter it steps back and re-renders the cover bitmap in case the
        // new page is the cover page. At the chapter start it goes to the previous chapter's last
        // page and refreshes the subscribe view.
        if (!canTurnPage()) {
            return false;
        }

        updateAdState();

        if (adPending) {
            if (listener != null) {
                listener.onPageChange(currentPage.position);
            }
            readerView.prepareNextPage();
            return true;
        }

        if (pageState == STATE_LOADED) {
            ChapterPageBean prevPage = previousPage();
            if (prevPage != null) {
                lastPage = currentPage;
                currentPage = prevPage;
                initCoverView();
                readerView.prepareNextPage();
                return true;
            }
        }

        if (!handleFirstChapter()) {
            return false;
        }

        lastPage = currentPage;
        if (moveToPrevChapter()) {
            currentPage = lastPageOfChapter();
        } else {
            currentPage = new ChapterPageBean();
        }
        refreshSubscribeViewIfNeeded();
        readerView.prepareNextPage();
        return true;
    }

    public Bitmap getRecommendBitmap() {
        return recommendBitmap;
    }

    public Bitmap getRewardBitmap() {
        return rewardBitmap;
    }

    public Bitmap getSealBitmap() {
        return sealBitmap;
    }

    protected void addDisposable(Disposable disposable) {
        // Collects subscriptions created by this class and its subclasses, so disposeSubscriptions
        // can end them together.
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(disposable);
    }

    public Bitmap getSubscribeBitmap() {
        return subscribeBitmap;
    }

    public void refreshSubscribeViewIfNeeded() {
        if (isSubscribePage()) {
            if (subscribeView != null) {
                subscribeView.setChapterBean(currentPage.getChapterBean());
            }
        }
    }

    public void updateAdState() {
        // Decides before each turn whether an ad is due. Disabled ads reset the count. Highlight
        // mode, remaining free reading time, a chapterIndex below targetPagePos, and cover, last,
        // seal or VIP pages each clear adPending without counting the turn. Otherwise the turn is
        // counted and adPending follows shouldShowAd, e.g. on the fifth counted turn with the
        // default interval.
        if (!adEnabled) {
            pageReadCount = 0;
            return;
        }

        if (highlightEnabled) {
            adPending = false;
            return;
        }

        // While free reading time remains, ads are suppressed.
        if (AppConfigManager.getInstance().getReadFreeTime() - System.currentTimeMillis() > 0.0F) {
            adPending = false;
            return;
        }

        if (chapterIndex < targetPagePos) {
            adPending = false;
            return;
        }

        if (currentPage != null
                && (isFirstChapterPage() || currentPage.isLastPage || isSealPage() || isVipPage())) {
            adPending = false;
            return;
        }

        pageReadCount++;
        adPending = shouldShowAd();
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void refreshAllViews() {
        refreshCoverView();
        refreshUnsealView();
        refreshSealView();
        refreshSubscribeViewIfNeeded();
        refreshVipView();
    }

    public TextPaint getContentPaint() {
        return contentPaint;
    }

    public int getParagraphSpacing() {
        return paragraphSpacing;
    }

    public int getTitleBottomSpace() {
        return titleBottomSpace;
    }

    public void saveRecord() {
        // Persists the book id, the chapter index and id, and the page position. An empty catalog
        // saves nothing, an index past the end is clamped to the last chapter, and a missing page
        // saves position 0.
        if (chapters.isEmpty()) {
            return;
        }

        if (chapterIndex >= chapters.size()) {
            chapterIndex = chapters.size() - 1;
        }
        bookRecord.setBookId(book.getBook());
        bookRecord.setChapterPos(chapterIndex);
        bookRecord.setChapterId(chapters.get(chapterIndex).getChapter());
        if (currentPage != null) {
            bookRecord.setPagePos(currentPage.position);
        } else {
            bookRecord.setPagePos(0);
        }
        BookRepository.getInstance().saveBookRecord(bookRecord);
    }

    public TextPaint getTitleTextPaint() {
        // The cast holds because bgPaint is created as a TextPaint in initPaints.
        return (TextPaint) bgPaint;
    }

    public void setAdapter(ReaderBookAdapter adapter) {
        // A SoftReference lets the adapter be collected under memory pressure; callers check get()
        // for null.
        this.adapterRef = new SoftReference<>(adapter);
    }

    public int getTitleTopSpace() {
        return titleTopSpace;
    }

    public void setHighlightEnabled(boolean enabled) {
        // Highlight mode also makes drawContent draw text in SCROLL mode and suppresses ads in
        // updateAdState.
        this.highlightEnabled = enabled;
        if (readerView == null) {
            return;
        }
        readerView.turnPage(false);
    }

    public void setErrorState() {
        pageState = STATE_LOAD_FAILED;
        readerView.turnPage(false);
    }

    public Bitmap getVipBitmap() {
        return vipBitmap;
    }

    /**
     * 开启或关闭自动阅读
     *
     * @param enabled
     */
    public void setAutoRead(boolean enabled) {
        // Enabling switches to AUTOSCROLL without persisting it; disabling restores the stored
        // mode. It then posts an RxEvent with code 9 and redraws, both of which setPageMode has
        // already done once.
        if (readerView == null) {
            return;
        }

        setPageMode(enabled ? PageMode.AUTOSCROLL : settingManager.getPageMode());
        readerView.setAutoRead(enabled);
        RxBus.getInstance().post(new RxEvent(9));
        readerView.turnPage(false);
    }

    public void onParagraphClick(ParagraphBean paragraphBean) {
        // Reports the tapped paragraph to the listener, together with the current chapter's
        // catalog entry and the paragraph's full text, passing false as the last argument.
        ChapterListBean chapterBean = chapters.get(chapterIndex);
        if (listener != null) {
            listener.onParagraphCommentClick(chapterBean, paragraphBean, paragraphBean.wholeContent, false);
        }
    }

    public void setReadingFlag(boolean readingFlag) {
        this.readingFlag = readingFlag;
    }

    public void closeBook() {
        // Ends the reader: marks it unloaded and destroyed, cancels the preload and subscriptions,
        // empties and drops the chapter and page lists, and detaches readerView so view callbacks
        // become no-ops. It then releases or disposes the overlay views and recycles the bitmaps.
        // Other methods must not be called afterwards, since many of them use readerView and the
        // lists directly.
        loaded = false;
        destroyed = true;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        disposeSubscriptions();
        clearList(chapters);
        clearList(pages);
        clearList(nextChapterPages);

        chapters = null;
        pages = null;
        nextChapterPages = null;

        readerView = null;
        currentPage = null;

        if (sealView != null) {
            // The seal listener is removed first, so a late image callback cannot reach this
            // reader.
            sealView.setOnImageLoadedListener(null);
        }

        if (coverView != null) {
            coverView.release();
        }

        if (rewardView != null) {
            rewardView.release();
        }

        if (liveView != null) {
            liveView.release();
        }

        if (recommendView != null) {
            recommendView.release();
        }

        if (sealView != null) {
            sealView.release();
        }

        if (vipView != null) {
            vipView.dispose();
        }

        if (subscribeView != null) {
            subscribeView.dispose();
        }

        if (coverBitmap != null) {
            coverBitmap.recycle();
            coverBitmap = null;
        }

        if (liveBitmap != null) {
            liveBitmap.recycle();
            liveBitmap = null;
        }

        if (unsealBitmap != null) {
            unsealBitmap.recycle();
            unsealBitmap = null;
        }

        if (vipBitmap != null) {
            vipBitmap.recycle();
            vipBitmap = null;
        }

        if (subscribeBitmap != null) {
            subscribeBitmap.recycle();
            subscribeBitmap = null;
        }

        if (sealBitmap != null) {
            sealBitmap.recycle();
            sealBitmap = null;
        }

        if (recommendBitmap != null) {
            recommendBitmap.recycle();
            recommendBitmap = null;
        }

        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
            watermarkBitmap = null;
        }

        if (rewardBitmap != null) {
            rewardBitmap.recycle();
            rewardBitmap = null;
        }
    }

    public void setBook(CollectBookBean book) {
        // Switches to another book: it shows loading, clears initialized so the next openChapter
        // restores this book's saved page, and reloads the record.
        this.book = book;
        this.pageState = STATE_LOADING;
        this.initialized = false;

        // 重新加载阅读记录
        loadBookRecord();
    }

    /**
     * 创建封面的 bitmap
     */
    public void initCoverView() {
        // Creates the cover view once container is set. It renders the cover's full-view bitmap
        // only when the current page is the cover page and no bitmap is stored under its tag.
        // turnBackPage calls it so the bitmap exists when stepping back onto that page.
        if (coverView == null && container != null) {
            coverView = new ReadBookCoverView(context);
            container.addView(coverView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            coverView.setOnViewLoadListener(() -> onCoverViewLoaded());
        }

        if (!isFirstChapterPage()) {
            return;
        }

        coverBitmap = ViewUtils.getTagBitmap(coverView, R.id.read_book_cover_tag_bitmap);
        if (coverBitmap == null) {
            coverBitmap = BitmapUtils.createBitmap(coverView, bgColor, viewWidth, viewHeight, 1.0f);
            coverView.setTag(R.id.read_book_cover_tag_bitmap, coverBitmap);
        }
    }

    public void setParagraphCommentEnabled(boolean paragraphCommentEnabled) {
        // Persists badge visibility, redraws, and posts a SettingsChangedEvent; applyTextSize
        // reads the same setting again.
        this.paragraphCommentEnabled = paragraphCommentEnabled;
        ReadSettings.getInstance().setIdeaVisible(paragraphCommentEnabled);
        readerView.turnPage(false);
        RxBus.getInstance().post(new SettingsChangedEvent());
    }

    public void initRewardView() {
        // The reward view is not added to container. Its bitmap is rendered at view width by 76dp,
        // the height that drawContent and isInAdArea assume.
        if (rewardView == null) {
            rewardView = new ReadRewardView(context);
            rewardView.setOnViewLoadListener(() -> onRewardViewLoaded());
        }

        rewardBitmap = ViewUtils.getTagBitmap(rewardView, R.id.read_end_reward_tag_view_bitmap);
        if (rewardBitmap == null) {
            rewardBitmap = BitmapUtils.createBitmap(rewardView, bgColor, viewWidth, ScreenUtils.dpToPx(LAST_PAGE_AD_HEIGHT), 1.0f);
            rewardView.setTag(R.id.read_end_reward_tag_view_bitmap, rewardBitmap);
        }
    }

    public void applyThemeIndex(int positionIndex) {
        // Ignored before the first open. It stores the line interval setting and recomputes
        // lineSpacing: half the text size for 8, two thirds otherwise. It then drops both caches
        // and lays out a loaded chapter again at the same clamped page index.
        if (!initialized) {
            return;
        }
        settingManager.setIntervalSize(positionIndex);
        if (positionIndex == 8) {
            lineSpacing = textSize / 2;
        } else {
            lineSpacing = textSize / 3 * 2;
        }
        previousChapterPages = null;
        nextChapterPages = null;

        if (pageState == STATE_LOADED) {
            loadChapterPages(chapterIndex);
            if (currentPage.position >= pages.size()) {
                currentPage.position = pages.size() - 1;
            }
            currentPage = pages.get(currentPage.position);
        }

        readerView.turnPage(false);
    }

    /**
     * 创建守护用户视图的 bitmap
     */
    public void initGuardView() {
        // Renders the guard view without background at view width by 80dp, the space
        // parseChapterContent reserves under the title; the view is not added to container.
        if (guardView == null) {
            guardView = new UnsealUserLayout(context);
            guardView.setOnImageLoadedListener(() -> onGuardViewLoaded());
        }

        unsealBitmap = ViewUtils.getTagBitmap(guardView, R.id.read_guard_user_tag_view_bitmap);
        if (unsealBitmap == null) {
            unsealBitmap = BitmapUtils.createBitmapNoBackground(guardView, viewWidth, ScreenUtils.dpToPx(80));
            guardView.setTag(R.id.read_guard_user_tag_view_bitmap, unsealBitmap);
        }
    }

    public boolean onLiveTouch(MotionEvent touchEvent) {
        // Touches are withheld from the live view while an ad is pending.
        if (liveView != null && !adPending) {
            return liveView.onTouchEvent(touchEvent);
        }
        return false;
    }

    /**
     * Supplies the body text for loadChapterContent's default path; parseChapterContent reads the
     * reader and passes it to IoUtils.close.
     */
    protected abstract BufferedReader openChapterReader(ChapterListBean bean) throws Exception;

    public abstract void onChapterSelected(long chapterId);

    /**
     * Called when the seal, subscribe or VIP overlay view reports its content loaded.
     */
    public abstract void onContentLoaded();

    /**
     * Steers loadChapterContent: when it returns false, VIP, subscribe and unseal chapters take
     * their own paths. preloadNextChapter runs only when it returns true for the next chapter.
     */
    public abstract boolean isChapterLocked(ChapterListBean chapter);

    /**
     * Callbacks to the hosting screen. onPageChange fires from chapterPageAt, nextPage,
     * previousPage and lastPageOfChapter; from chapterPageAt it may carry an index that is later
     * clamped.
     */
    public interface ReaderListener {

        /**
         * Also called by setListener when the catalog is already loaded.
         */
        void onChaptersLoaded(List<ChapterListBean> chapters);

        /**
         * 页码变化
         */
        void onPageCountChange(int count);

        /**
         * 当前页改变
         */
        void onPageChange(int position);

        void onChaptersChanged(List<ChapterListBean> chapters);

        /**
         * 请求刷新页面
         */
        void onRequestRefresh();

        /**
         * 点击段评
         */
        void onParagraphCommentClick(ChapterListBean chapter, ParagraphBean bean, String paragraph, boolean animate);

        /**
         * 章节改变
         */
        void onChapterChange(int position);
    }
}
