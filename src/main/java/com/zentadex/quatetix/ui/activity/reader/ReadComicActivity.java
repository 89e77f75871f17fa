/*
 * Shows a comic chapter as a run of page images in one of two views: a horizontal pager that snaps
 * page by page, or a vertical zoomable scroll list. Both views share one adapter, and
 * switchReadFlipMode decides which one is visible. The presenter delivers the chapter list through
 * showCategory, which calls openBook to choose the starting chapter; skipToChapter then clears the
 * adapter and asks the presenter for pages, which come back through onInitLoadSuccess,
 * onPrevLoadSuccess and onNextLoadSuccess. Scroll listeners keep mLastPosition, mCurChapterPos and
 * mCurPage current, and saveRecord and the back handling store them. The wake lock, brightness
 * observer and battery receiver are tied to the lifecycle pairs onResume/onPause, onStart/onStop
 * and initContentView/onDestroy.
 */
package com.zentadex.quatetix.ui.activity.reader;

import app.contract.ComicReadView;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.fresco.FrescoControllerFactory;
import com.zentadex.quatetix.fresco.FrescoPipelineFactory;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.ReadComicBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.presenter.ReaderPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.ReadComicsAdapter;
import com.zentadex.quatetix.ui.adapter.ChapterListAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.base.decoration.VerticalItemDecoration;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.GuardProductDialogFragment;
import com.zentadex.quatetix.ui.dialog.ReadComicSettingDialog;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.utils.BrightnessUtils;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.SystemUiUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.BatteryView;
import com.zentadex.quatetix.widget.PreCacheLayoutManager;
import com.zentadex.quatetix.widget.rvp.RecyclerViewPager;
import com.zentadex.quatetix.widget.zoomrv.TapListener;
import com.zentadex.quatetix.widget.zoomrv.ZoomableRecyclerView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.google.android.material.appbar.AppBarLayout;

import app.session.AppConfigManager;
import app.session.ReadSettings;
import app.session.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * Implements ComicReadView so the presenter can push book info, chapter lists and page batches
 * back into the screen, and TapListener so single taps and long presses on a page reach
 * onSingleTap and onLongPress.
 */
public class ReadComicActivity extends BaseMvpActivity<ComicReadView, ReaderPresenter>
        implements ComicReadView, TapListener {

    private static final String TAG = "ReadComicActivity";

    @BindView(R.id.abl_top_menu)
    AppBarLayout mTopMenuView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_book_name)
    TextView mBookNameTv;
    @BindView(R.id.ll_read_bottom_menu)
    LinearLayout mBottomMenuView;
    @BindView(R.id.tv_chapter_title)
    TextView mChapterTitleTv;
    @BindView(R.id.page_recycler_view)
    RecyclerViewPager mRecyclerViewPager;
    @BindView(R.id.tv_menu_category)
    TextView mCategoryTv;
    @BindView(R.id.tv_menu_setting)
    TextView mSettingTv;
    @BindView(R.id.tv_menu_guard)
    TextView mGuardTv;
    @BindView(R.id.tv_menu_comment_count)
    TextView mCommentCountTv;
    @BindView(R.id.ll_book_categroy)
    View mCategoryView;
    @BindView(R.id.iv_change_sort)
    ImageView mChangeSortIv;
    @BindView(R.id.view_battery)
    BatteryView mBatteryView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.lv_category)
    ListView mCategoryLv;
    @BindView(R.id.zoom_recycler_view)
    ZoomableRecyclerView mZoomRecyclerView;

    @BindView(R.id.tv_chapter_page)
    TextView mChapterPageTv;

    /**
     * Built on the first guard click in onViewClicked and reused after that, so its referral
     * string keeps the chapter that was current at that first click.
     */
    private GuardProductDialogFragment mGuardProductDialogFragment;

    // 目录列表
    private ChapterListAdapter mCategoryAdapter;
    /**
     * Holds the pages of one or more chapters in reading order. Both the pager and the scroll view
     * use this one instance, and previous-chapter pages are inserted at index 0 while next-chapter
     * pages are appended.
     */
    private ReadComicsAdapter mAdapter;
    /**
     * Read from the "extra_coll_book" intent extra. When the book is already collected,
     * showBackDialog stamps its last-read time and saves it.
     */
    private CollectBookBean mCollBook;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mLeftInAnim;
    private Animation mLeftOutAnim;
    private BookDetailBean mBookDetailBean;
    private ShareDialogFragment mShareDialogFragment;
    private BookUserBean mBookUserBean;


    /**
     * Taken from the "chapter" extra with a default of 0, so after initData it is never null. A
     * value above 0 makes openBook look the chapter up by id instead of by position.
     */
    private Long mChapterId;
    /**
     * Taken from the "chapter_pos" extra. Only a value above 0 overrides the stored reading
     * record, so chapter index 0 cannot be requested this way.
     */
    private int mChapterPos;
    /**
     * Null until showCategory runs. mCurChapterPos indexes into it from the menu, back and save
     * paths.
     */
    private List<ChapterListBean> mChapterList;
    private ReadComicSettingDialog mSettingDialog;
    /**
     * Created together on the first onInitLoadSuccess; the second factory is built with the
     * large-image flag set to true. onDestroy clears the memory caches of both.
     */
    private ImagePipelineFactory mImagePipelineFactory;
    private ImagePipelineFactory mLargeImagePipelineFactory;

    /**
     * mBrightObserver compares an incoming change URI against these three to tell a mode switch
     * from a manual level change or an auto-brightness adjustment. The third one is looked up by a
     * literal settings key rather than a Settings constant.
     */
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * Created in initContentView, acquired in onResume and released in onPause, so the screen
     * stays on only while the reader is in the foreground.
     */
    private PowerManager.WakeLock mWakeLock;
    //当前的页面、章节
    private int mCurPage = 0;

    /**
     * The book id from the "book" extra. It is passed to every presenter call, to the record store
     * and to the screens this one opens.
     */
    private String mBookId;
    /**
     * Filled only by bindBookDetail; until then the back key saves a record with a null name.
     */
    private String mBookName;
    /**
     * Index into mChapterList of the chapter on screen. openBook, skipToChapter and both scroll
     * listeners update it, and saveRecord clamps it to the list size before storing it.
     */
    private int mCurChapterPos;
    private BookRecordBean mBookRecord;
    /**
     * Set to true only by bindBookUser. When it is true, leaving the screen skips the follow-book
     * prompt.
     */
    private boolean isCollected = false;
    /**
     * Set on the first page load, so saveRecord does not overwrite the stored record with default
     * values while the chapter is still loading.
     */
    private boolean isBookOpen = false;

    /**
     * Points at the layout manager of whichever view is visible. switchReadFlipMode reassigns it,
     * and the scroll-mode listener reads it to find the first visible page.
     */
    private PreCacheLayoutManager mLayoutManager;

    //记录章节滚动时，左下角章节显示的正确性
    private int mLastPosition = 0;

    /**
     * Returns the adapter position of the last page whose chapter and page numbers were applied to
     * the labels and fields.
     */
    private int getCurPosition() {
        return mLastPosition;
    }


    private int getValue(float x, float y, boolean isLongClick) {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        if (getCurPosition() == -1) {
            mLayoutManager.findFirstVisibleItemPosition();
        }
        return 0;
    }

    private void hideSystemBar() {
        SystemUiUtils.setImmersiveSticky(this);
    }

    /**
     * Must run after mCategoryAdapter and mSettingDialog exist, because the lambdas and
     * setOnChangedListener below use them; initContentView calls it last for that reason.
     */
    private void initListener() {

        mCategoryLv.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // The list rows come straight from mChapterList, so the row position is also
                    // the chapter index. mCurPage is reset to 0 so the chosen chapter opens at its
                    // first page.
                    mCategoryView.startAnimation(mLeftOutAnim);
                    mCategoryView.setVisibility(View.GONE);
                    mCurPage = 0;
                    skipToChapter(position);
                });
        mCategoryLv.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                         int totalItemCount) {
                        if (mChapterList == null) {
                            return;
                        }
                        // Marks the sort icon as selected once the visible window reaches the
                        // second half of the list. With 100 chapters, rows 30 to 39 give 40 < 50,
                        // which leaves it unselected; rows 45 to 54 give 55, which selects it.
                        if (firstVisibleItem + visibleItemCount < mChapterList.size() / 2) {
                            mChangeSortIv.setSelected(false);
                        } else {
                            mChangeSortIv.setSelected(true);
                        }
                    }
                });
        mCategoryTv.setOnClickListener(
                view -> {
                    // Highlights the current chapter and scrolls the list so that row sits half a
                    // screen height below the top.
                    mCategoryAdapter.setSelectedPosition(mCurChapterPos);
                    mCategoryLv.setSelectionFromTop(
                            mCurChapterPos, ScreenUtils.getScreenHeight() / 2);
                    // toggleMenu hides the top and bottom menus if they are showing, and the
                    // status bar with them, before the chapter drawer slides in.
                    toggleMenu(true);
                    mCategoryView.setVisibility(View.VISIBLE);
                    mCategoryView.startAnimation(mLeftInAnim);
                });
        // 设置
        mSettingTv.setOnClickListener(
                view -> {
                    toggleMenu(true);
                    mSettingDialog.show();
                });

        // Re-applies the reading mode whenever the setting dialog reports a change, switching the
        // visible view and keeping the current page.
        mSettingDialog.setOnChangedListener(
                () -> switchReadFlipMode());

        //监听购买订阅
        addDisposable(
                RxBus.getInstance()
                        .toObservable(3)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                object -> skipToChapter(mCurChapterPos)));
    }

    /**
     * Loads the animations once; the null check on mTopInAnim makes later calls free. toggleMenu
     * calls it first, so the left-slide animations used by the chapter drawer exist once the
     * drawer has been opened through the category button.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) {
            return;
        }
        // The in-animations keep their resource durations, while the two out-animations below are
        // cut to 200 ms.
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        mLeftInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        mLeftOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        //隐藏动画时间设置
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Sets up page-flip mode: a horizontal pager whose page-change and scroll callbacks keep the
     * position fields current and request neighbouring chapters at either end.
     */
    private void initRecyclerViewPager() {
        PreCacheLayoutManager layoutManager = new PreCacheLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setReverseLayout(false);
        layoutManager.setExtraSpace(2);
        mRecyclerViewPager.setLayoutManager(layoutManager);
        mRecyclerViewPager.setScrollSpeed(0.12f);
        mRecyclerViewPager.setItemViewCacheSize(2);
        mRecyclerViewPager.setOnPageChangedListener(
                (int prevPosition, int newPosition) -> {
                    // A negative position means the pager has no valid previous or new page, so
                    // nothing is updated.
                    if (prevPosition < 0 || newPosition < 0) {
                        // Nothing to do
                        return;
                    }
                    // The load requests run before the bounds checks below. Reaching index 0 asks
                    // for the previous chapter, and reaching the last item asks for the next one;
                    // with 12 pages, landing on index 11 calls loadNextChapter.
                    if (newPosition == 0) {
                        getPresenter().loadPrevChapter();
                    }
                    if (newPosition == mAdapter.getItemCount() - 1) {
                        getPresenter().loadNextChapter();
                    }
                    // Stops here if either position lies outside the current adapter contents, for
                    // example after skipToChapter has cleared the adapter, so getItem is only
                    // called with valid indexes.
                    if (newPosition >= mAdapter.getItemCount()) {
                        return;
                    }
                    if (prevPosition >= mAdapter.getItemCount()) {
                        return;
                    }
                    ReadComicBean curReadComicBean = mAdapter.getItem(newPosition);
                    ReadComicBean prevReadComicBean = mAdapter.getItem(prevPosition);
                    mLastPosition = newPosition;
                    mCurChapterPos = curReadComicBean.getChapterPos();
                    mCurPage = curReadComicBean.getPage();
                    // 跳转章节
                    if (!prevReadComicBean.getChapter().equals(curReadComicBean.getChapter())) {
                        if (newPosition > prevPosition) {
                            getPresenter().showPrevChapter();
                        } else if (newPosition < prevPosition) {
                            getPresenter().showNextChapter();
                        }
                    }

                    if (mChapterTitleTv != null) {
                        mChapterTitleTv.setText(curReadComicBean.getChapterName());
                    }
                    // The page label is 1-based: page 0 of a 20-page chapter shows "1/20".
                    mChapterPageTv.setText(mCurPage + 1 + "/" + curReadComicBean.getTotalPage());
                });

        mRecyclerViewPager.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                        switch (state) {
                            case RecyclerView.SCROLL_STATE_SETTLING:
                            case RecyclerView.SCROLL_STATE_IDLE:
                                // When the pager settles at an edge it cannot scroll past, the
                                // adjacent chapter is requested again. This covers an overscroll
                                // at the first or last page that fires no page change.
                                if (!recyclerView.canScrollHorizontally(-1)
                                        && layoutManager.findFirstVisibleItemPosition() == 0) {
                                    getPresenter().loadPrevChapter();
                                }
                                if (!recyclerView.canScrollHorizontally(1)
                                        && layoutManager.findLastVisibleItemPosition()
                                        == mAdapter.getItemCount() - 1) {
                                    getPresenter().loadNextChapter();
                                }
                                break;
                            // When a drag starts, the menus are closed if they are showing and the
                            // system bars are hidden again.
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                if (mTopMenuView != null && mTopMenuView.getVisibility() == View.VISIBLE) {
                                    toggleMenu(true);
                                }
                                hideSystemBar();
                                break;
                            default:
                                // Nothing to do
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LogUtils.printValue(dx);
                    }
                });

        // The adapter is created here, so initRecyclerViewPager must run before
        // initZoomRecyclerView, which attaches the same instance.
        mAdapter = new ReadComicsAdapter(this, new ArrayList<>());
        mAdapter.setScaleFactor(2);
        mAdapter.setTapGestureListener(this);
        mRecyclerViewPager.setAdapter(mAdapter);
        // Forwards the button callbacks from inside the page items straight to the presenter.
        mAdapter.setOnClickButtonListener(new ReadComicsAdapter.ReadComicClickListener() {
            @Override
            public void onPrevChapterRequested() {
                getPresenter().loadUserStatus();
            }

            @Override
            public void onAutoBuyChanged(boolean isChecked) {
                getPresenter().updateSubscribe(isChecked);
            }

            @Override
            public void onChapterCommentClicked(Long bookId) {
                getPresenter().markChapterAsRead(bookId);
            }

        });

    }

    /**
     * The window is laid out fullscreen, so the top menu is padded by the status bar height to
     * keep its content below the status bar.
     */
    private void initTopMenu() {
        if (mTopMenuView != null) {
            mTopMenuView.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }

    }


    /**
     * Sets up scroll mode: a vertical zoomable list that shares mAdapter and tracks chapter
     * changes from the first visible item as the user scrolls. It then applies the saved reading
     * mode.
     */
    private void initZoomRecyclerView() {
        PreCacheLayoutManager layoutManager = new PreCacheLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(false);
        layoutManager.setExtraSpace(2);
        mZoomRecyclerView.setLayoutManager(layoutManager);
        // 翻页与卷轴两种模式共用同一个adapter
        mZoomRecyclerView.setAdapter(mAdapter);
        mZoomRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPx(10)));
        mZoomRecyclerView.setScaleFactor(2);
        mZoomRecyclerView.setVertical(true);
        mZoomRecyclerView.setDoubleTap(true);
        mZoomRecyclerView.setTapListenerListener(this);
        mZoomRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                        switch (state) {
                            case RecyclerView.SCROLL_STATE_SETTLING:
                            case RecyclerView.SCROLL_STATE_IDLE:
                                // At the top edge with item 0 visible, the previous chapter is
                                // requested. Otherwise, at the bottom edge with the last item
                                // visible, the next chapter is requested.
                                if (!recyclerView.canScrollVertically(-1)) {
                                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                        getPresenter().loadPrevChapter();
                                    }
                                } else if (!recyclerView.canScrollVertically(1)) {
                                    if (layoutManager.findLastVisibleItemPosition()
                                            == mAdapter.getItemCount() - 1) {
                                        getPresenter().loadNextChapter();
                                    }
                                }
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                if (mTopMenuView != null && mTopMenuView.getVisibility() == View.VISIBLE) {
                                    toggleMenu(true);
                                }
                                hideSystemBar();
                                break;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Reads mLayoutManager rather than the local manager; while scroll mode is
                        // active, switchReadFlipMode points that field at this view's manager.
                        int firstVisiblePos = mLayoutManager.findFirstVisibleItemPosition();

                        // Nothing is compared when the adapter is empty, for example between
                        // skipToChapter clearing it and the new pages arriving.
                        if (mAdapter.getItemCount() == 0) {
                            return;
                        }

                        // 处理切换章节
                        if (firstVisiblePos != mLastPosition) {
                            ReadComicBean curReadComicBean =
                                    mAdapter.getItem(firstVisiblePos);
                            ReadComicBean prevReadComicBean =
                                    mAdapter.getItem(mLastPosition);

                            // When the first visible page belongs to a different chapter than the
                            // last one recorded, the presenter is told about the switch. Scrolling
                            // down (dy > 0) calls showPrevChapter and scrolling up calls
                            // showNextChapter.
                            if (!prevReadComicBean.getChapter()
                                    .equals(curReadComicBean.getChapter())) {
                                if (dy > 0) {// 向下滑动
                                    getPresenter().showPrevChapter();
                                } else if (dy < 0) {
                                    getPresenter().showNextChapter();
                                }
                            }

                            // The labels update only when the first visible position changes,
                            // which avoids per-pixel text updates during a scroll.
                            mLastPosition = firstVisiblePos;
                            mCurChapterPos = mAdapter.getItem(firstVisiblePos).getChapterPos();//记录界面上加载的章节位置
                            mCurPage = mAdapter.getItem(firstVisiblePos).getPage();//记录界面上的章节页码
                            mChapterTitleTv.setText(curReadComicBean.getChapterName());
                            mChapterPageTv.setText(mCurPage + 1 + "/" + curReadComicBean.getTotalPage());
                        }
                    }
                });

        // Applies the saved mode at start-up, which also sets mLayoutManager before any scroll
        // callback can read it.
        switchReadFlipMode();
    }

    /**
     * 打开书籍
     */
    private void openBook() {
        //获取阅读记录
        mBookRecord = BookRepository.getInstance().getBookRecord(mBookId);
        // With no stored record, a fresh bean is used, so the chapter and page positions start
        // from that bean's defaults.
        if (mBookRecord == null) {
            mBookRecord = new BookRecordBean();
        }

        // 显示书名
        if (mBookRecord.getBookName() != null) {
            mBookNameTv.setText(mBookRecord.getBookName());
        }
        mCategoryAdapter.setData(mChapterList);

        // Starts from the stored chapter and page, which the intent extras below can then
        // override.
        mCurChapterPos = mBookRecord.getChapterPos();
        mCurPage = mBookRecord.getPagePos();

        // An explicit chapter position from the intent wins over the record and opens that chapter
        // at its first page.
        if (mChapterPos > 0) {
            mCurChapterPos = mChapterPos;
            mCurPage = 0;
        }

        // 如果需要跳转指定章节
        if (mChapterId > 0) {
            // Looks the requested chapter id up in the list off the main thread and jumps to each
            // match on the main thread. If no chapter carries that id, or the list is empty,
            // nothing is loaded from this path and the loading view set in initData stays visible.
            if (mChapterList != null && mChapterList.size() != 0) {
                addDisposable(
                        Observable.fromIterable(mChapterList)
                                .filter(bookChapter -> bookChapter.getChapter().longValue() == mChapterId.longValue())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        bookChapter -> {
                                            // indexOf turns the matching bean back into its list
                                            // position, which then serves as the chapter index.
                                            int pos = mChapterList.indexOf(bookChapter);
                                            mCurChapterPos = pos;
                                            mCurPage = 0;
                                            skipToChapter(pos);
                                        }));
            }
        } else {
            // Without a requested chapter id, the reader opens at the position chosen from the
            // record or from chapter_pos.
            skipToChapter(mCurChapterPos);
        }
    }

    /**
     * The isRegistered flag keeps the observer from being registered twice. The unregister call
     * before registering makes sure no older registration of the same observer is left. All three
     * URIs are registered without descendants, and any failure is logged instead of thrown.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (!isRegistered) {
                    ContentResolver cr = getContentResolver();
                    cr.unregisterContentObserver(mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_URI, false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_ADJ_URI, false, mBrightObserver);
                    isRegistered = true;
                }
            }
        } catch (Throwable throwable) {
            LogUtils.error(TAG, "register mBrightObserver error! " + throwable);
        }
    }


    /**
     * 保存书籍记录
     */
    private void saveRecord() {
        // Does nothing until the first page batch has arrived, so the stored record keeps its
        // values while the chapter is still opening.
        if (!isBookOpen) {
            return;
        }


        mBookRecord.setBookId(mBookId);

        if (mChapterList != null) {
            // Clamps the chapter index to the last chapter before storing it: with 30 chapters, a
            // position of 35 is saved as 29, together with that chapter's id.
            if (mCurChapterPos > mChapterList.size() - 1) {
                mCurChapterPos = mChapterList.size() - 1;
            }
            mBookRecord.setChapterPos(mCurChapterPos);
            mBookRecord.setChapterId(mChapterList.get(mCurChapterPos).getChapter());
        }
        mBookRecord.setPagePos(mCurPage);

        BookRepository.getInstance().saveBookRecord(mBookRecord);
    }

    private void showBackDialog() {
        if (!UserSession.getInstance().isLoggedIn()) {
            ActivityNavigator.finishCurrentActivity();
            return;
        }else if (mChapterList instanceof List && mCurChapterPos < mChapterList.size()) {
            getPresenter().recordChapterRead(
                    mBookId,
                    mChapterList.get(mCurChapterPos).getChapter());
        }
        // A collected book gets its update flag cleared and its last-read time stamped in
        // "yyyy/MM/dd HH:mm:ss" form, and the screen closes without asking.
        if (isCollected) {
            if (mCollBook != null) {
                mCollBook.setIsUpdate(false);
                mCollBook.setLastRead(
                        DateUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
                BookRepository.getInstance().saveCollectBook(mCollBook);
            }
            ActivityNavigator.finishCurrentActivity();
            return;
        }
        // For a book that is not collected, the user is asked whether to follow it. Confirming
        // reports through the presenter and leaves the screen open; cancelling closes the screen.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();
        alertDialogFragment.setContentText("追书方便下次阅读，确定追书吗？");
        alertDialogFragment.setOnBtnClickListener(
                            new BaseCommonDialogFragment.OnDialogButtonClickListener() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().reportReadQuit(mBookId);
                                }

                                @Override
                                public void onCancel() {
                                    ActivityNavigator.finishCurrentActivity();
                                }
                            });
        alertDialogFragment.show(getSupportFragmentManager(), "alert");
    }

    private void showSystemBar() {
        SystemUiUtils.clearImmersiveSticky(this);
    }



    /**
     * Resets the page cursor, empties the adapter and shows the loading view, then hands the
     * presenter the target index and an array copy of the whole chapter list. The pages come back
     * through onInitLoadSuccess, and errorChapter hides the loading view on failure.
     */
    private void skipToChapter(int pos) {
        mCurChapterPos = pos;
        mLastPosition = 0;

        ChapterListBean chapterBean = mChapterList.get(pos);

        mCategoryAdapter.setSelectedPosition(mCurChapterPos);

        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mLoadingView.setVisibility(View.VISIBLE);
        getPresenter().initChapters(mCurChapterPos, mChapterList.toArray(new ChapterListBean[mChapterList.size()]));

        UserBean userBean = UserSession.getInstance().getUser();
        // For a VIP chapter read by a logged-out user or a non-member, the loading view is hidden
        // right away. The short-circuit on isLoggedIn keeps the user bean from being read when no
        // one is logged in.
        if (chapterBean.getIsvip() == 1
                && (!UserSession.getInstance().isLoggedIn() || userBean.getIs_member() == 0)) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Comic mode 0 selects the pager with double tap enabled; any other value selects the scroll
     * view with double tap disabled in the adapter.
     */
    private void switchReadFlipMode() {
        int kind = ReadSettings.getInstance().getComicMode();
        //翻页模式
        if (kind == 0) {
            mAdapter.setReaderMode(0);
            mAdapter.setDoubleTap(true);
            mRecyclerViewPager.setVisibility(View.VISIBLE);
            mZoomRecyclerView.setVisibility(View.GONE);
            mLayoutManager = (PreCacheLayoutManager) mRecyclerViewPager.getLayoutManager();
        } else {
            //卷轴模式
            mAdapter.setReaderMode(1);
            mAdapter.setDoubleTap(false);
            mRecyclerViewPager.setVisibility(View.GONE);
            mZoomRecyclerView.setVisibility(View.VISIBLE);
            mLayoutManager = (PreCacheLayoutManager) mZoomRecyclerView.getLayoutManager();
        }
        // Scrolling the newly active manager to mLastPosition keeps the same page on screen when
        // the mode is switched from the settings dialog.
        mLayoutManager.scrollToPosition(mLastPosition);
    }

    /**
     * Shows or hides the top and bottom menus depending on whether the top menu is visible. Each
     * out-animation starts before its view is set to GONE so the slide-out is still drawn. The
     * status bar is hidden only when hideStatusBar is true, but it is always shown when the menus
     * open.
     */
    private void toggleMenu(boolean hideStatusBar) {
        // 初始化动画
        initMenuAnim();
        if (mTopMenuView != null && mTopMenuView.getVisibility() == View.VISIBLE) {
            // 关闭
            mTopMenuView.startAnimation(mTopOutAnim);
            mBottomMenuView.startAnimation(mBottomOutAnim);
            mTopMenuView.setVisibility(View.GONE);
            mBottomMenuView.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBar();
            }

        } else {
            if (mTopMenuView != null && mBottomMenuView != null) {
                mTopMenuView.setVisibility(View.VISIBLE);
                mBottomMenuView.setVisibility(View.VISIBLE);

                mTopMenuView.startAnimation(mTopInAnim);
                mBottomMenuView.startAnimation(mBottomInAnim);
            }
            showSystemBar();
        }

    }

    /**
     * Mirrors registerBrightObserver: it unregisters only while the flag is set, clears the flag,
     * and logs any failure instead of throwing it.
     */
    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (isRegistered) {
                    getContentResolver().unregisterContentObserver(mBrightObserver);
                    isRegistered = false;
                }
            }
        } catch (Throwable throwable) {
            LogUtils.error(TAG, "unregister BrightnessObserver error! " + throwable);
        }
    }

    /**
     * 绑定书籍详情
     *
     * @param bean BookDetailBean
     */
    @Override
    public void bindBookDetail(BookDetailBean bean) {
        // The bean is stored even when it is null; the book name label and mBookName are updated
        // only for a non-null bean.
        this.mBookDetailBean = bean;
        if (bean != null) {
            mBookNameTv.setText(mBookDetailBean.getBookinfo().getV_book());
            mBookName = mBookDetailBean.getBookinfo().getV_book();
        }
    }

    @Override
    public void bindBookUser(BookUserBean bookUserBean) {
        this.mBookUserBean = bookUserBean;
        // Only marks the book as collected and never clears the flag, so a later bind with another
        // value leaves it true.
        if (bookUserBean.getZhuishu() == 1) {
            isCollected = true;
        }
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public void collectBookSuccess() {
        // Posts event code 4 on the app bus before closing, so other subscribers learn the book
        // was collected.
        RxBus.getInstance().post(new RxEvent(4, ""));
        ActivityNavigator.finishCurrentActivity();
    }

    @Override
    public void errorChapter() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void finishChapterCommentCount(Long count) {
        // The count is concatenated onto an empty string to produce the label text.
        mCommentCountTv.setText("" + count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_comic;
    }

    @Override
    protected String getPageName() {
        return "漫画阅读";
    }

    /**
     * Sets up the fullscreen window, system listeners and both reading views in order. The
     * adapters and dialog are created before initListener, which uses them.
     */
    @Override
    public void initContentView() {
        // 是否全屏显示
        StatusBarUtils.enableCutoutMode(this);
        SystemUiUtils.setFullscreen(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as
        // soon as it is registered. It stays registered until onDestroy.
        registerReceiver(mReceiver, intentFilter);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A screen-dim wake lock keeps the screen from turning off while pages are read without
        // touch input.
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");

        // When comic brightness is not set to automatic, the stored manual level is applied to
        // this window.
        if (!ReadSettings.getInstance().isComicBrightnessAuto()) {
            BrightnessUtils.setBrightness(
                    this, ReadSettings.getInstance().getComicBrightness());
        }
        // android 标题栏 以及状态栏的一些处理
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBackDialog();
                    }
                });

        hideSystemBar();

        // Created empty; openBook fills it with the chapter list once the presenter delivers it.
        mCategoryAdapter = new ChapterListAdapter(this, new ArrayList<>(), false);
        mCategoryLv.setAdapter(mCategoryAdapter);
        mSettingDialog = new ReadComicSettingDialog(this);

        initTopMenu();

        //翻页
        initRecyclerViewPager();
        //卷轴
        initZoomRecyclerView();
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the launch extras and then starts two presenter loads. The chapter list returns
        // through showCategory, which opens the book, and the book detail returns through
        // bindBookDetail.
        Intent intent = getIntent();
        mCollBook = intent.getParcelableExtra("extra_coll_book");
        mBookId = intent.getStringExtra("book");
        String currChapter = intent.getStringExtra("extra_params");
        mChapterPos = intent.getIntExtra("chapter_pos", 0);
        // getLongExtra returns 0 when the extra is missing, which openBook treats as "no specific
        // chapter".
        mChapterId = intent.getLongExtra("chapter", 0);
        mLoadingView.setVisibility(View.VISIBLE);
        getPresenter().loadBookInfo(mBookId,currChapter);
        getPresenter().loadChapterList(mBookId);
    }

    @Override
    public void initNavigation() { }

    @Override
    public void onChapterChange(int position) {
        // Requests the comment count for the chapter at the given position and shows its title; a
        // null entry in the list is skipped.
        ChapterListBean chapterBean = mChapterList.get(position);
        if (chapterBean == null) {
            return;
        }
        getPresenter().loadChapterCommentCount(mBookId,chapterBean.getChapter());
        mChapterTitleTv.setText(chapterBean.getV_chapter());
    }

    @Override
    protected void onDestroy() {
        // Unregisters the battery receiver registered in initContentView and clears the memory
        // caches of both Fresco pipelines if they were ever created.
        super.onDestroy();
        unregisterReceiver(mReceiver);
        if (mImagePipelineFactory != null) {
            mImagePipelineFactory.getImagePipeline().clearMemoryCaches();
        }

        if (mLargeImagePipelineFactory != null) {
            mLargeImagePipelineFactory.getImagePipeline().clearMemoryCaches();
        }
    }


    @Override
    public void onInitLoadSuccess(List<ReadComicBean> pageList, int chapterPos) {
        // Runs its setup only on the first successful load. It marks the book as open so
        // saveRecord starts working, builds both image pipelines with an empty header set, and
        // gives the adapter a controller supplier for each one.
        if (mImagePipelineFactory == null) {
            isBookOpen = true;
            Headers.Builder headers = new Headers.Builder();
            //创建ImagePipelineFactory
            mImagePipelineFactory =
                    FrescoPipelineFactory.createImagePipelineFactory(
                            this, headers.build(), false);
            mLargeImagePipelineFactory =
                    FrescoPipelineFactory.createImagePipelineFactory(
                            this, headers.build(), true);
            mAdapter.setControllerSupplier(
                    FrescoControllerFactory.createControllerBuilderSupplier(this, mImagePipelineFactory),
                    FrescoControllerFactory.createControllerBuilderSupplier(this, mLargeImagePipelineFactory));
        }

        mLoadingView.setVisibility(View.GONE);
        mAdapter.addAll(pageList);

        // Jumps both views to the restored page when that index exists in the loaded batch. For
        // page 3 of a 20-page batch, both views scroll to position 3 and the label shows "4/20".
        if (mCurPage < mAdapter.getItemCount()) {
            mZoomRecyclerView.scrollToPosition(mCurPage);
            mRecyclerViewPager.scrollToPosition(mCurPage);
            mChapterPageTv.setText(mCurPage + 1 + "/" + mAdapter.getItemCount());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the chapter drawer if it is open. Otherwise it stores a new record
        // built from mBookId, mBookName, mCurChapterPos, 0L and 0, then runs the same exit flow as
        // the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mCategoryView.isShown()) {
                mCategoryView.startAnimation(mTopOutAnim);
                mCategoryView.setVisibility(View.GONE);
                return true;
            }
            BookRecordBean bookRecordBean =
                    new BookRecordBean(mBookId, mBookName, mCurChapterPos, 0L, 0);
            BookRepository.getInstance().saveBookRecord(bookRecordBean);
            showBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLongPress(float x, float y) {
        getValue(x, y, true);
    }

    @Override
    public void onNextLoadNone() {
        // The presenter reports that no later chapter exists, and the user is told this is the
        // last page.
        ToastUtils.show("已经是最后一页了");
    }

    @Override
    public void onNextLoadSuccess(List<ReadComicBean> pageList) {
        // Next-chapter pages are appended after the current ones, so the positions already held
        // stay valid.
        mAdapter.addAll(pageList);
    }

    @Override
    public void onNextLoading() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the lock taken in onResume and stores the reading position each time the screen
        // leaves the foreground.
        mWakeLock.release();
        saveRecord();
    }

    @Override
    public void onPrevLoadNone() {
        ToastUtils.show("已经是第一页了");
    }

    @Override
    public void onPrevLoadSuccess(List<ReadComicBean> pageList) {
        // Previous-chapter pages are inserted at the front, which shifts every existing position
        // up by the size of the batch.
        mAdapter.addAll(0, pageList);
    }

    @Override
    public void onPrevLoading() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 保持窗口常亮
        mWakeLock.acquire();

        // Hides the system bars again on return unless the top menu is showing.
        if (mTopMenuView != null && !mTopMenuView.isShown()) {
            hideSystemBar();
        }
    }

    @Override
    public void onSingleTap(float x, float y) {
        // A single tap on a page shows or hides the reading menus.
        getValue(x, y, false);
        toggleMenu(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The brightness observer is active only while the activity is visible.
        registerBrightObserver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();
    }

    /**
     * Handles the clicks for the chapter drawer's close and sort buttons and for the comment,
     * share, book-cover and guard menu items.
     */
    @OnClick({
            R.id.iv_catback,
            R.id.iv_change_sort,
            R.id.tv_menu_comment,
            R.id.iv_menu_share,
            R.id.iv_menu_to_bookcover,
            R.id.tv_menu_guard,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_catback:
                // 关闭
                mCategoryView.startAnimation(mLeftOutAnim);
                mCategoryView.setVisibility(View.GONE);
                break;
            case R.id.iv_change_sort:
                // Does nothing for an empty chapter list. Otherwise it flips the sort icon and
                // jumps to the last row when the icon becomes selected, or to the first row when
                // it is cleared.
                if (mCategoryAdapter.getCount() == 0) {
                    return;
                }
                // 正序/倒序
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    mCategoryLv.setSelection(mCategoryAdapter.getCount() - 1);
                } else {
                    mCategoryLv.setSelection(0);
                }
                break;
            case R.id.tv_menu_guard:
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                // The guard dialog is built once, using the chapter being read at first
                // click.
                if (mGuardProductDialogFragment == null) {
                    // The third argument records the source as the reader, together with the book
                    // id and the id of the current chapter.
                    mGuardProductDialogFragment =
                            GuardProductDialogFragment.newInstance(
                                    mBookId, "1", "from=read&from_book=" + mBookId + "&from_chapter=" + mChapterList.get(mCurChapterPos).getChapter());
                }
                // The fast-click check comes after the dialog is built, so a rejected rapid tap
                // still leaves the dialog ready for the next one.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                mGuardProductDialogFragment.show(getSupportFragmentManager(), "guard");
                break;
            case R.id.iv_menu_share:
                // The share dialog is built once the book detail has loaded. Its share address
                // starts as a default built from the book id; when the global config holds a
                // share_link map, that map's "book" entry plus the book id is used instead.
                if (mShareDialogFragment == null && mBookDetailBean != null) {
                    if (mBookDetailBean == null) {
                        return;
                    }
                    ConfigInfoBean configInfoBean =
                            AppConfigManager.getInstance().getGlobalConfig();

                    String qrCodeUrl = "https://m.reader.example/m/share/" + mBookId;
                    if (configInfoBean != null && configInfoBean.getShare_link() instanceof Map) {
                        qrCodeUrl = configInfoBean.getShare_link().get("book") + mBookId;
                    }

                    mShareDialogFragment =
                            new ShareDialogFragment(
                                    qrCodeUrl,
                                    mBookDetailBean.getBookinfo().getCover_img_url(),
                                    mBookDetailBean.getBookinfo().getV_book(),
                                    mBookDetailBean.getBookinfo().getIntro());
                }
                // 书籍详情尚未加载时无法分享
                if (mShareDialogFragment == null) {
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }

                mShareDialogFragment.showDialog(getSupportFragmentManager(), "share");
                break;
            case R.id.iv_menu_to_bookcover:
                // If a book detail screen is already in the activity stack, the screens above it
                // are finished to return to it; otherwise a new one is started for this book.
                if (ActivityStack.isActivityOpen(BookDetailNewActivity.class)) {
                    ActivityStack.finishActivitiesAbove(BookDetailNewActivity.class);
                } else {
                    Intent intent = new Intent(this, BookDetailNewActivity.class);
                    intent.putExtra("book", mBookId);
                    ActivityNavigator.startActivity(this,intent);
                }
                break;
            case R.id.tv_menu_comment:
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                if (mChapterList == null) {
                    return;
                }
                // Opens the comment screen for the current chapter, identified by the book id and
                // the chapter's id.
                Intent intent = new Intent(this, ReadChapterCommentActivity.class);
                intent.putExtra("book", mBookId);
                intent.putExtra("chapter", mChapterList.get(mCurChapterPos).getChapter());
                ActivityNavigator.startActivity(this,intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCategory(List<ChapterListBean> bookChapterList) {
        // Stores the delivered chapter list and opens the book, which picks the starting chapter
        // and starts the first page load.
        this.mChapterList = bookChapterList;
        openBook();
    }

    @Override
    public void subscribeSuccess() {
        // After a subscription succeeds, the current chapter is reloaded from scratch, so pages
        // that were locked can now load.
        skipToChapter(mCurChapterPos);
    }

    /**
     * The Handler is created while the activity is being constructed, so change callbacks are
     * delivered on that thread's looper, which is the main thread.
     */
    private ContentObserver mBrightObserver =
            new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    // The older single-argument callback forwards a null URI, which matches none
                    // of the three URIs and so ends in the final debug branch.
                    onChange(selfChange, null);
                }

                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    super.onChange(selfChange);
                    // Ignores changes this app made itself, and any change while the setting
                    // dialog reports that automatic brightness is off.
                    if (selfChange) {
                        return;
                    }
                    if (!mSettingDialog.isAutoBrightness()) {
                        return;
                    }
                    // A mode switch follows the system level only when the new mode is automatic.
                    // A level change is copied into the window only in manual mode, and an
                    // auto-adjustment change is followed only in automatic mode.
                    if (BRIGHTNESS_MODE_URI.equals(uri)) {
                        LogUtils.debug(TAG, "亮度模式改变");
                        if (BrightnessUtils.isAutoBrightness(ReadComicActivity.this)) {
                            LogUtils.debug(TAG, "亮度模式为自动模式 值改变");
                            BrightnessUtils.followSystemBrightness(ReadComicActivity.this);
                        }
                    } else if (BRIGHTNESS_URI.equals(uri)
                            && !BrightnessUtils.isAutoBrightness(ReadComicActivity.this)) {
                        LogUtils.debug(TAG, "亮度模式为手动模式 值改变");
                        BrightnessUtils.setBrightness(
                                ReadComicActivity.this,
                                BrightnessUtils.getSystemBrightness(ReadComicActivity.this));
                    } else if (BRIGHTNESS_ADJ_URI.equals(uri)
                            && BrightnessUtils.isAutoBrightness(ReadComicActivity.this)) {
                        LogUtils.debug(TAG, "亮度模式为自动模式 值改变");
                        BrightnessUtils.followSystemBrightness(ReadComicActivity.this);
                    } else {
                        LogUtils.debug(TAG, "亮度调整 其他");
                    }
                }
            };

    /**
     * Tracks whether mBrightObserver is currently registered, so that start and stop calls do not
     * register or unregister it twice.
     */
    private boolean isRegistered = false;

    private BroadcastReceiver mReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Both battery and time-tick broadcasts arrive here, but only a battery change
                    // updates the view; its "level" extra defaults to 0 when it is missing.
                    String action = intent.getAction();
                    if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                        int level = intent.getIntExtra("level", 0);
                        if (mBatteryView == null) {
                            return;
                        }
                        // 设置电量
                        mBatteryView.setLevel(level);
                    }
                }
            };

    @Override
    public ReaderPresenter createPresenter() {
        // Builds the presenter with this activity as its view, and the base class uses it for
        // every getPresenter call above.
        return new ReaderPresenter(this);
    }
}
