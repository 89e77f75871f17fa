/*
 * Shows the user's followed books as a list or a three-column grid, with a horizontal
 * recommendation row, a reading-task banner, a floating promo image and, when allowed, one feed ad
 * spliced in as the second item. The presenter loads follow data, recommendations, the floating
 * config and task status, and returns them through the view callbacks here. bindFollowData fills
 * the adapter and, while the page is visible, requests an ad whose listener inserts it. Ad items
 * carry book id "0" and the add-book item "-1"; edit mode strips both so only real books can be
 * selected and deleted. In grid mode, tapping a book plays a cover-opening animation, opens the
 * reader when it ends, and onResume plays it in reverse.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.BookshelfView;
import app.event.LoginSuccessEvent;
import app.event.ReloadEvent;
import app.session.AppConfigManager;
import app.session.UserSession;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookShelfPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.SearchActivity;
import com.zentadex.quatetix.ui.activity.mine.DailySignActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.activity.mine.ReadHistroyActivity;
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.ui.adapter.BookShelfRecomendAdapter;
import com.zentadex.quatetix.ui.adapter.BookshelfAdapter;
import com.zentadex.quatetix.ui.adapter.FollowBookListAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookSignDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookshelfInfoDialogFragment;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.ui.dialog.VipDialogFragment;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.FeedAdViewFactory;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.widget.animation.Rotate3DAnimation;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IFeedAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the scrollable-container hook so the header pager can hand its scrolling to this
 * fragment's list. It also listens to animations so that both halves of the book-opening effect
 * report to onAnimationEnd.
 */
public class BookshelfFragment extends BaseRefreshLceFragment<List<BookBean>, BookshelfView, BookShelfPresenter> implements BookshelfView, HeaderScrollHelper.ScrollableContainer, Animation.AnimationListener {
    @BindView(R.id.scrollable_layout)
    HeaderViewPager mScrollableLayout;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.btn_close)
    ImageButton mCloseBtn;

    @BindView(R.id.rl_day_sign)
    View mDaySignView;

    @BindView(R.id.rl_delete_follow)
    View mDeleteBooksView;

    @BindView(R.id.iv_switch)
    ImageView mSwichIv;

    @BindView(R.id.iv_edit)
    ImageView mEditIv;

    @BindView(R.id.tv_option_all)
    TextView mOptionAllTv;

    @BindView(R.id.root_view)
    View mRootView;

    @BindView(R.id.ll_navigation)
    View mNavigationView;

    @BindView(R.id.iv_search)
    ImageView mSearchIv;

    @BindView(R.id.iv_read_record)
    ImageView mReadRecord;

    @BindView(R.id.view_navigation_line)
    View mNavigationLineView;

    @BindView(R.id.gv_recommend)
    RecyclerView mRecommendGv;

    /**
     * Holds a FollowBookListAdapter in list mode or a BookshelfAdapter in grid mode. Mode-specific
     * calls check the type with instanceof first. changeLayout replaces it with a new instance
     * over the same data list.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Set when a cover is tapped in grid mode and kept until the forward animation ends, so that
     * onAnimationEnd can hand it to navigateToRead.
     */
    private CollectBookBean mCurrentBookBean;//当前选中书籍
    private AnimationSet mAnimationSet;//动画集合
    private Rotate3DAnimation threeDAnimation;//3D翻转动画

    @BindView(R.id.iv_animation_content)
    ImageView mContentAnimIv;
    @BindView(R.id.iv_animation_cover)
    SimpleDraweeView mCoverAnimationIv;


    /**
     * Filled by selectCollectBook and by select-all, and passed to the presenter for batch
     * deletion. resetSelect clears it, so deleteBooksSuccess must use it before leaving edit mode.
     */
    private List<CollectBookBean> mSelectedBookList = new ArrayList<>();//选中的订阅书籍列表
    /**
     * Reused buffer for getLocationInWindow: index 0 is x and index 1 is y, both in window pixels.
     */
    private int[] mLocation = new int[2];//书籍封面坐标
    private boolean isEditing = false;//书籍是否正在编辑中
    private boolean isGrid = false;//是否为宫格模式，默认列表模式
    /**
     * Turns true once the forward animation ends and the reader is launched. onResume then plays
     * the reverse animation, and the end of that animation sets it back to false.
     */
    private boolean isOpenBook = false;//点击书籍，是否打开阅读器
    /**
     * Mirrors the last onHiddenChanged call. bindFollowData only requests an ad while this is
     * true.
     */
    private boolean isVisible = false;//是否显示
    /**
     * Navigation bar background alpha, from 0 to 255, derived from the header scroll offset in
     * changeNaivigationViewAlpha.
     */
    private int mAlpha = 0;
    /**
     * Created once and reused, so the removeItemDecoration call in list mode removes the same
     * instance that grid mode added.
     */
    private GridSpacingItemDecoration mItemDecoration;
    private ShareDialogFragment mShareDialogFragment;
    private View mEmptyView;

    @BindView(R.id.iv_floating)
    SimpleDraweeView mFloatingIv;

    /**
     * Floating-image config with "pic_url" for the image and "pic_link" for the tap target. It
     * stays null until showFloating receives an entry.
     */
    private Map<String, String> mFloatingMap;

    /**
     * Read only by the login handler: when it is non-null there, the logged-in toolbar controls
     * are shown again before the reload.
     */
    private View mLoginView;//未登录页面视图

    @BindView(R.id.btn_sign)
    ImageButton btn_sign;

    @BindView(R.id.tv_add_book_tip)
    TextView tv_add_book_tip;
    @BindView(R.id.tv_quick_sign_tip)
    TextView tv_quick_sign_tip;

    @BindView(R.id.ll_task_info_root)
    LinearLayout ll_task_info_root;

    @BindView(R.id.read_task_tip_root)
    ConstraintLayout read_task_tip_root;

    @BindView(R.id.read_task_finish_tip_root)
    ConstraintLayout read_task_finish_tip_root;

    @BindView(R.id.tv_read_time)
    TextView tv_read_time;

    @BindView(R.id.tv_task_desc)
    TextView tv_task_desc;

    /**
     * Told the new edit state at the start of every enterEditBook call, before the list and
     * toolbar change.
     */
    private OnEditOptionClickListener mOnEditOptionClickListener;

    /**
     * Ad config from the presenter, kept so that request, click and exposure analytics all report
     * the same bean.
     */
    private AdBean mAdBean;
    private String mAdChannel;
    private String mPosId;
    private String mAdId;
    private String mPlatform;
    /**
     * Created by createSelfRenderAd for each request; its callbacks go to
     * mIFeedAdInteractionListener.
     */
    private IFeedAd mISelfRenderingAd;
    /**
     * Last raw ad seen in customAdView. changeLayout rebuilds the ad row view from it to match the
     * new layout.
     */
    TTFeedAd cacheTTFeedAd;

    /**
     * Holds the ad row item (book id "0"). onAdLoad clears it and adds exactly one item. Edit mode
     * and deletes remove its contents from the adapter data, and listDataRearrange later reinserts
     * the first entry.
     */
    private List<CollectBookBean> adCollectionBeanList = new ArrayList<>();

    /**
     * The ad-eligible follow list saved by bindFollowData, so that onError can show it again
     * without the ad.
     */
    private List<CollectBookBean> mFollowBookList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.tab_follow);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void initNavigation(View view) {
        // Pads the navigation bar by the status bar height so its content sits below the status
        // bar.
        StatusBarUtils.addStatusBarToHeightAndPadding(getActivity(), view.findViewById(R.id.ll_navigation));
        // Events posted with code 23 carry an adapter position. The item is removed only when that
        // position lies inside the current data, so an out-of-range index is ignored.
        addDisposable(RxBus.getDefault().observeCode(23).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                int position = (int) rxEvent.getData();
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > position) {
                    mAdapter.remove(position);
                }
            }
        }));
    }

    /**
     * Handles three cases. An empty result gets the add-book item and returns early. Members, a
     * missing ad, or ads turned off in config show the list as is. Otherwise the list is also
     * saved for onError and an ad is requested if the page is visible.
     */
    @Override
    public void bindFollowData(List<CollectBookBean> followBookList) {
        LogUtils.debug("bookShelfFragment", "bindFollowData  ");
        // The add-book item is appended to the list the presenter passed in, so the adapter shows
        // one entry. The sign-all button and its tip are hidden and the add-book tip is shown
        // instead.
        if (followBookList.isEmpty()) {

            if (mAddBookBean == null) {
                mAddBookBean = new CollectBookBean();
            }
            mAddBookBean.setBook("-1");
            followBookList.add(mAddBookBean);

            mAdapter.replaceData(followBookList);
            tv_quick_sign_tip.setVisibility(View.GONE);
            btn_sign.setVisibility(View.GONE);
            tv_add_book_tip.setVisibility(View.VISIBLE);
            finishRefresh();
            return;
        }

        tv_quick_sign_tip.setVisibility(View.VISIBLE);
        btn_sign.setVisibility(View.VISIBLE);
        tv_add_book_tip.setVisibility(View.GONE);

        // The ad is chosen before the membership check, but it is only used in the non-member
        // branch below.
        AdBean adBean = getPresenter().getRandomAd();
        //会员或没有广告配置，直接显示追书列表
        if (UserSession.getInstance().isMember() || adBean == null || !AppConfigManager.getInstance().getAdConfig().getShowAd()) {
            mAdapter.removeAllFooterView();
            mAdapter.replaceData(followBookList);
            recyclerView.scrollToPosition(0);
            return;
        } else {
            mFollowBookList = followBookList;
            mAdapter.removeAllFooterView();
            mAdapter.replaceData(mFollowBookList);
            recyclerView.scrollToPosition(0);
        }


        //当前不显示，不请求广告
        if (!isVisible) {
            return;
        }

        requestAd(adBean);

    }

    /**
     * Prepares the ad fields and starts an asynchronous load; the result arrives in onAdLoad or
     * onError.
     */
    private void requestAd(AdBean adBean) {
        if (adBean == null) {
            return;
        }
        // The bean's own platform and slot id are overwritten before they are read back into
        // mPlatform and mAdId. Every request therefore builds its ad from these two values.
        adBean.setAdPlatform("mediation");
        adBean.setAdId("YOUR_AD_SLOT_ID");

        mAdBean = adBean;

        mPlatform = adBean.getAdPlatform();
        mAdId = adBean.getAdId();

        // createSelfRenderAd reads mPlatform and mAdId and assigns mISelfRenderingAd. It must
        // therefore run after the assignments above and before loadAd.
        createSelfRenderAd();

        SensorsUtils.trackAdRequest(mAdBean, "书架页信息流");
        mISelfRenderingAd.loadAd();


    }


    /**
     * Inflated against the recycler's parent with attachToRoot false, so the parent's layout
     * params apply without adding the view. changeLayout re-adds it as a footer.
     */
    private View getEmptyView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_follow_empty, (ViewGroup) getRecyclerView().getParent(), false);
    }

    /**
     * Inflates the logged-out view against the same parent. Its login text starts one-click login.
     */
    private View getLoginView() {
        View loginView = LayoutInflater.from(getActivity()).inflate(R.layout.view_follow_login, (ViewGroup) getRecyclerView().getParent(), false);
        loginView.findViewById(R.id.tv_login).setOnClickListener(v -> OneClickLoginHelper.getInstance().oneClickLogin(false));
        return loginView;
    }

    /**
     * Width is the screen width minus 15 dp on each side, and height keeps a 6.4 to 1 ratio. On a
     * 1080 px screen where 15 dp is 45 px, the width is 990 px and the height is round(154.69),
     * which is 155 px.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15) * 2;
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4F));
    }

    /**
     * Stops the pull-to-refresh indicator whenever content is shown.
     */
    @Override
    public void showContent() {
        super.showContent();
        finishRefresh();
    }

    /**
     * Stops both the refresh and load-more indicators, so neither keeps spinning after a failure.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        finishRefresh();
        finishLoadMore();
    }


    /**
     * Requests the floating-image config, then runs the first data load.
     */
    @Override
    public void initData() {
        super.initData();

        getPresenter().loadFloating();

        loadData(false);
    }

    /**
     * Goes through refreshData, which asks for the ad list and follow data, then requests follow
     * data from the presenter again.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        refreshData(false);
        getPresenter().loadFollowData();
        UserBean userBean = UserSession.getInstance().getUser();
        if (userBean != null) {
            userBean.getIs_member();
        }


    }


    @Override
    public void initContentView(View rootView) {
        super.initContentView(rootView);
        // Only pull-to-refresh is enabled; the shelf arrives in a single load with no paging.
        getRefreshLayout().setEnableLoadMore(false);
        getRefreshLayout().setEnableRefresh(true);

        mScrollableLayout.setCurrentScrollableContainer(this);
        // The offset is the status bar plus a 44 dp navigation bar, so the header stops collapsing
        // at the bar's lower edge.
        mScrollableLayout.setTopOffset(StatusBarUtils.getStatusBarHeight(getContext()) + ScreenUtils.dpToPx(44));
        mScrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                changeNaivigationViewAlpha(currentY);
            }
        });

        // Three columns, 29 dp spacing, no outer edge spacing; used only in grid mode.
        if (mItemDecoration == null) {
            mItemDecoration = new GridSpacingItemDecoration(3, ScreenUtils.dpToPx(29), false);
        }

        // Persisted mode 0 means list, and any other value means grid. The casts are valid only
        // because bindAdapter reads the same mode. Grid mode also adds the spacing decoration and
        // 15 dp side and bottom padding, which changeLayout clears when switching to list.
        if (AppConfigManager.getInstance().getBookShelfLayoutMode() == 0) {
            isGrid = false;
            mAdapter = (FollowBookListAdapter) getRecyclerAdapter();
            mAdapter.setOnItemChildClickListener(onItemChildClickListener);
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_grid);
        } else {
            isGrid = true;
            mAdapter = (BookshelfAdapter) getRecyclerAdapter();
            mAdapter.setOnItemChildClickListener(onItemChildClickListener);
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_list);
            recyclerView.addItemDecoration(mItemDecoration);
            int spacing = ScreenUtils.dpToPx(15);
            recyclerView.setPadding(spacing, 0, spacing, spacing);

        }
        // The recommendation row is a horizontal linear list that starts empty and is filled by
        // bindData.
        mRecommendAdapter = new BookShelfRecomendAdapter(getActivity(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendGv.setLayoutManager(layoutManager);
        mRecommendGv.setAdapter(mRecommendAdapter);
        // Inflated once and kept, so changeLayout can re-add the same footer view.
        mEmptyView = getEmptyView();
        if (UserSession.getInstance().isLoggedIn()) {
            mDaySignView.setVisibility(View.VISIBLE);
        }

        // Dereferences both mAdapter and mRecommendAdapter, so it must run after both are created
        // above.
        addClickListener();

        if (UserSession.getInstance().isLoggedIn()) {

        }

        // The initial load comes through the refresh layout's auto refresh.
        getRefreshLayout().autoRefresh();
        // Any event posted with code 4 starts another auto refresh on the main thread.
        Disposable disposable = RxBus.getDefault().observeCode(4).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) throws Exception {
                Log.d("collectBook", "collectBookSuccess: ");
                getRefreshLayout().autoRefresh();
            }
        });

        //登录后刷新数据
        Disposable loginDisposable = RxBus.getDefault().observeEvent(LoginSuccessEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LoginSuccessEvent>() {
            @Override
            public void accept(LoginSuccessEvent event) throws Exception {
                // When the logged-out view was in place, refresh and the toolbar controls are
                // turned back on and the loading state is shown.
                if (mLoginView != null) {
                    getRefreshLayout().setEnableRefresh(true);
                    mLoginView = null;
                    mDaySignView.setVisibility(View.VISIBLE);
                    mEditIv.setVisibility(View.VISIBLE);
                    mSwichIv.setVisibility(View.VISIBLE);
                    mSearchIv.setVisibility(View.VISIBLE);
                    showLoading(false);
                }
                // The locally stored followed books are cleared before the refresh, so the reload
                // does not start from the books saved before login.
                BookRepository.getInstance().clearCollectBooks();
                getRefreshLayout().autoRefresh();
            }
        });

        // A ReloadEvent reruns loadData without the pull-to-refresh flag.
        Disposable reloadDispoable = RxBus.getDefault().observeEvent(ReloadEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ReloadEvent>() {
            @Override
            public void accept(ReloadEvent event) throws Exception {
                loadData(false);
            }
        });

        // All three subscriptions go through addDisposable, together with the code 23 subscription
        // from initNavigation.
        addDisposable(disposable);
        addDisposable(loginDisposable);
        addDisposable(reloadDispoable);


    }

    /**
     * Asks the presenter for the ad list and the follow list. bindFollowData later takes its ad
     * from the presenter through getRandomAd.
     */
    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        getPresenter().loadAdList();
        getPresenter().loadFollowData();
    }

    /**
     * Must agree with bindLayoutManager and with the casts in initContentView. Mode 0 gives the
     * list adapter with a linear manager; any other value gives the grid adapter with three
     * columns.
     */
    @Override
    public RecyclerView.Adapter bindAdapter() {
        if (AppConfigManager.getInstance().getBookShelfLayoutMode() == 0) {
            return new FollowBookListAdapter(new ArrayList<>());
        }
        return new BookshelfAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        if (AppConfigManager.getInstance().getBookShelfLayoutMode() == 0) {
            return new LinearLayoutManager(getActivity());
        }
        return new GridLayoutManager(getActivity(), 3);
    }

    /**
     * Shows either the all-done banner or today's minutes plus the next stage's target and reward.
     */
    @Override
    public void bindReadTaskStatus(ReadTaskStatusBean readTaskStatusBean) {
        //所有阶段都已完成
        boolean allFinished = false;
        // allFinished ends up true only when every level is finished. The first unfinished level
        // breaks out with false, and an empty level list never enters the loop, which also leaves
        // it false.
        for (ReadTaskStatusBean.LevelInfo levelInfo : readTaskStatusBean.getLevelInfo()) {
            if (!levelInfo.getFinished()) {
                allFinished = false;
                break;
            }
            allFinished = true;
        }
        if (allFinished) {
            read_task_tip_root.setVisibility(View.GONE);
            read_task_finish_tip_root.setVisibility(View.VISIBLE);
        } else {
            // The span starts two characters after the index of 读, skipping that character and the
            // following space to land on the first digit. For a duration of 15, the text is 今日已读
            // 15 分钟, start is 5 and end is 7, which covers "15".
            String readTime = "今日已读 " + readTaskStatusBean.getReadingDuration() + " 分钟";
            //高亮阅读时长
            int start = readTime.indexOf("读") + 2;
            int end = readTaskStatusBean.getReadingDuration().toString().length() + start;
            SpannableStringBuilder builder = new SpannableStringBuilder(readTime);
            // The minutes get the accent color and a fixed 20 dp text size.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3D81FF"));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.dpToPx(20));
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_read_time.setText(builder);
            // Next stage minutes and reward are inserted as returned by the presenter, with no
            // formatting.
            String taskDesc = "再读" + readTaskStatusBean.getNextStageTime() + "分钟赚" + readTaskStatusBean.getNextStageBean()
                    + "欢乐豆";
            tv_task_desc.setText(taskDesc);
            read_task_tip_root.setVisibility(View.VISIBLE);
            read_task_finish_tip_root.setVisibility(View.GONE);
        }
    }

    /**
     * Only the recommendation row is fed from this callback; the shelf itself comes through
     * bindFollowData.
     */
    @Override
    public void bindData(List<BookBean> data) {
        mRecommendAdapter.setNewData(data);
    }

    @Override
    public BookShelfPresenter createPresenter() {
        return new BookShelfPresenter(this.getActivity());
    }


    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };
    /**
     * Created lazily with book id "-1" and reused. This lets enterEditBook remove the exact
     * instance with remove(mAddBookBean).
     */
    private CollectBookBean mAddBookBean;


    private BookShelfRecomendAdapter mRecommendAdapter;

    /**
     * Wires listeners onto the current mAdapter and the recommendation row. changeLayout calls it
     * again after building a fresh adapter, which starts without any listeners.
     */
    private void addClickListener() {
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter dapter, View view, int position) {
                // Opens the detail page with the recommend source tag, then tracks the click with
                // the item's 0-based position in the row.
                Intent intent = new Intent(getActivity(), BookDetailNewActivity.class);
                intent.putExtra("book", mRecommendAdapter.getItem(position).getBook());
                intent.putExtra("extra_params", "from=collection_recommend");
                ActivityNavigator.startActivity(getActivity(), intent);

                BookBean item = mRecommendAdapter.getItem(position);

                SensorsUtils.trackEvent("NovelClick", PropertyBuilder.newInstance()
                        .append("book_name", item.getV_book())
                        .append("book_id", item.getBook())
                        .append("author_id", item.getAuthorId())
                        .append("author_name", item.getPenname())
                        .append("category", item.getClass_a())
                        .append("exposure_page", "追书")
                        .append("exposure_section", "顶部推荐")
                        .append("exposure_location", position));
            }
        });
        // Returns false without acting in edit mode or on the ad row (book id "0"). Otherwise it
        // opens the info dialog, whose action index 0 to 3 maps to detail, sign, delete after
        // confirmation, and share.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //如果当前为编辑模式，不响应此点击事件
                if (isEditing) {
                    return false;
                }
                CollectBookBean collectBookBean = (CollectBookBean) adapter.getItem(position);

                //如果当前是广告item，则不去处理点击事件
                if ("0".equals(collectBookBean.getBook())) {
                    return false;
                }
                //详情、签到、取消追书&删除、分享
                BookshelfInfoDialogFragment dialogFragment = BookshelfInfoDialogFragment.newInstance(collectBookBean);
                dialogFragment.showDialog(getActivity().getSupportFragmentManager(), "shelf_info");
                dialogFragment.setOnShelfDialogClickListener(new BookshelfInfoDialogFragment.OnShelfDialogClickListener() {
                    @Override
                    public void onActionSelected(int position) {
                        switch (position) {
                            case 0:
                                navigateToDetail(collectBookBean);
                                break;
                            case 1:
                                //签到
                                getPresenter().signBook(collectBookBean);
                                break;
                            case 2:
                                //取消追书&删除
                                showDeleteDialog(collectBookBean);
                                break;
                            case 3:
                                //分享
                                shareBook(collectBookBean);
                                break;
                        }
                    }
                });
                return true;
            }
        });
        // In grid mode, check boxes feed selectCollectBook and tapping a cover starts the opening
        // animation.
        if (mAdapter instanceof BookshelfAdapter) {
            ((BookshelfAdapter) mAdapter).setOnEditClickListener(new BookshelfAdapter.OnEditClickListener() {
                @Override
                public void onEditClick(CollectBookBean collectBookBean, boolean isChecked) {
                    selectCollectBook(collectBookBean, isChecked);
                }
            });
            ((BookshelfAdapter) mAdapter).setOnBookClickListener(new BookshelfAdapter.OnBookClickListener() {
                @Override
                public void onBookClick(View view, CollectBookBean collectBookBean) {
                    // The cover overlay is moved over the tapped view at its window position and
                    // size, and the content overlay takes the same size; both become visible.
                    mCurrentBookBean = collectBookBean;
                    mContentAnimIv.setVisibility(View.VISIBLE);
                    mCoverAnimationIv.setVisibility(View.VISIBLE);
                    view.getLocationInWindow(mLocation);
                    int width = view.getWidth();
                    int height = view.getHeight();
                    RelativeLayout.LayoutParams coverLayoutParams = (RelativeLayout.LayoutParams) mCoverAnimationIv.getLayoutParams();
                    coverLayoutParams.leftMargin = mLocation[0];
                    coverLayoutParams.topMargin = mLocation[1];
                    coverLayoutParams.width = width;
                    coverLayoutParams.height = height;
                    RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mContentAnimIv.getLayoutParams();
                    contentLayoutParams.width = width;
                    contentLayoutParams.height = height;
                    // The content overlay shows a solid bitmap in the reader's current page
                    // background color. RGB_565 takes 2 bytes per pixel and has no alpha channel.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    bitmap.eraseColor(ContextCompat.getColor(getActivity(), ReaderSettings.getInstance().getPageStyle().getBgColor()));
                    mContentAnimIv.setImageBitmap(bitmap);
                    mCoverAnimationIv.setImageURI(collectBookBean.getImg_url());
                    // Touch is disabled for the whole activity until onAnimationEnd turns it back
                    // on, so no other tap is handled mid-animation.
                    ViewUtils.setActivityTouchable(getActivity(), false);
                    // Rebuilds mAnimationSet and threeDAnimation for this view, so it has to run
                    // before either startAnimation call.
                    setAnimationSet(view, false);
                    mContentAnimIv.clearAnimation();
                    mContentAnimIv.startAnimation(mAnimationSet);
                    mCoverAnimationIv.clearAnimation();
                    mCoverAnimationIv.startAnimation(threeDAnimation);
                }
            });

        } else {
            ((FollowBookListAdapter) mAdapter).setSignClickListener(new FollowBookListAdapter.OnSignClickListener() {
                // In list mode, selection goes to selectCollectBook, delete calls the presenter
                // directly with no confirmation dialog, and each row can sign its own book.
                @Override
                public void onSelectChanged(CollectBookBean collectBookBean, boolean isChecked) {
                    selectCollectBook(collectBookBean, isChecked);
                }

                @Override
                public void onDeleteClick(CollectBookBean collectBookBean) {
                    getPresenter().deleteBook(collectBookBean);
                }

                @Override
                public void onSignClick(CollectBookBean collectBookBean) {
                    getPresenter().signBook(collectBookBean);
                }
            });

            ((FollowBookListAdapter) mAdapter).setOnBookClickListener(new FollowBookListAdapter.OnBookClickListener() {
                // A list row tap goes to the detail page rather than the reader. For a logged-in
                // user, the presenter is also asked to bind the local shelf.
                @Override
                public void onBookClick(CollectBookBean collectBookBean) {
                    navigateToDetail(collectBookBean);
                    if (UserSession.getInstance().isLoggedIn()){
                        getPresenter().bindLocalBookShelf();
                    }
                }
            });

        }

    }

    /**
     * Builds parameters for a single non-template feed ad. AdPlatform.valueOf throws
     * IllegalArgumentException if mPlatform names no constant.
     */
    private void createSelfRenderAd() {

        AdParams params = new AdParams.Builder().setActivity(getActivity())
                .setAdType(AdType.feed)
                .setAdId(mAdId)
                .setAdPlatform(AdPlatform.valueOf(mPlatform))
                .setTemplate(false)
                .setCount(1)
                .build();

        mISelfRenderingAd = (IFeedAd) AdManagerEngine.INSTANCE.getAd(params);
        // The listener is attached before requestAd calls loadAd, so no callback can arrive
        // without a handler.
        mISelfRenderingAd.setAdInteractionListener(mIFeedAdInteractionListener);
    }


    /**
     * Receives every callback of the feed ad, including the view-building hook that
     * FeedAdViewFactory is handed again as the listener.
     */
    IFeedAd.IFeedAdInteractionListener mIFeedAdInteractionListener = new IFeedAd.IFeedAdInteractionListener() {
        // Caches the raw ad for changeLayout and builds a grid or list row view to match the
        // current adapter. Any other object type, or no adapter yet, returns null.
        @Nullable
        @Override
        public View customAdView(@NonNull Object object) {
            if (mAdapter == null) {
                return null;
            }
            if (object instanceof TTFeedAd) {
                TTFeedAd ad = (TTFeedAd) object;
                cacheTTFeedAd = ad;
                if (mAdapter instanceof BookshelfAdapter) {
                    return FeedAdViewFactory.INSTANCE.createGridItemView(requireActivity() ,ad, mIFeedAdInteractionListener);
                } else if (mAdapter instanceof FollowBookListAdapter) {
                    return FeedAdViewFactory.INSTANCE.createListItemView(requireActivity(), ad, mIFeedAdInteractionListener);
                }

            }
            return null;
        }

        @Override
        public void onAdClicked(@NonNull String s, @Nullable String s1, @Nullable String s2) {
            SensorsUtils.trackAdClick(mAdBean,"书架页信息流");
        }

        @Override
        public void onAdClose() {

        }

        // Uses only the first returned view and wraps it in an item with book id "0" that replaces
        // any earlier ad item. It is inserted at index 1 only when the data already holds more
        // than one item. For example, [A, B, C] becomes [A, ad, B, C], while [A] is left alone
        // until listDataRearrange adds the ad behind A.
        @Override
        public void onAdLoad() {
            //返回的广告
            List<View> adViewList = mISelfRenderingAd.adViews();

            LogUtils.debug("bookShelfFragment","onAdLoad: "+adViewList.size());
            //广告填充失败，return
            if (adViewList.size() <= 0) {
                return;
            }
            adCollectionBeanList.clear();
            CollectBookBean adCollectionBean = new CollectBookBean();
            adCollectionBean.setBook("0");
            adCollectionBean.setAdData(adViewList.get(0));

            adCollectionBeanList.add(adCollectionBean);
            if (mAdapter.getData().size() >1){
                mAdapter.addData(1,adCollectionBean);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Exposure is tracked only while the hosting activity still exists.
        @Override
        public void onAdShow(@Nullable String s, @Nullable String s1, @Nullable String s2) {
            //当前页面存活
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }

            SensorsUtils.trackAdExposure(mAdBean,"书架页信息流");

        }

        // Puts back the ad-free list saved by bindFollowData and scrolls to the top; this is
        // skipped once the activity is gone.
        @Override
        public void onError(@Nullable AdError adError) {
            LogUtils.debug("bookShelfFragment","onError: " + adError.getErrorMessage());
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }

            mAdapter.removeAllFooterView();
            mAdapter.replaceData(mFollowBookList);
            recyclerView.scrollToPosition(0);
        }

        @Override
        public void onOpenVipClick() {

        }

        // Removes the given position only when it lies inside the current data.
        @Override
        public void onRemove(int i) {
            if (mAdapter != null && mAdapter.getData().size() > i) {
                mAdapter.remove(i);
            }
        }

        @Override
        public void onReportClick() {

        }

        @Override
        public void onWatchVideoClick() {

        }
    };



    //切换列表模式
    private void changeLayout() {
        // The same data list, ad item included, is handed to the new adapter, so item order is
        // kept across the switch.
        List data = mAdapter.getData();
        isGrid = !isGrid;
        // Remembers whether a footer existed, because the footer is dropped here and mEmptyView is
        // re-added after the new adapter is built.
        int footerCount = mAdapter.getFooterLayoutCount();
        boolean hasFooter = false;

        if (footerCount > 0) {
            hasFooter = true;
            mAdapter.removeAllFooterView();
        }

        if (!isGrid) {
            //列表模式处理ad缓存
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_grid);
            // The cached ad is rebuilt as a list row view only when an ad item exists and the data
            // has more than one item. The item object stays in place; only its view is replaced.
            if (data.size() > 1 && adCollectionBeanList.size() > 0) {
                View feedAdList = FeedAdViewFactory.INSTANCE.createListItemView(requireActivity(), cacheTTFeedAd, mIFeedAdInteractionListener);
                adCollectionBeanList.get(0).setAdData(feedAdList);
            }
            mAdapter = new FollowBookListAdapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.removeItemDecoration(mItemDecoration);
            // Persists the mode so that bindAdapter and bindLayoutManager choose list layout on
            // the next launch.
            AppConfigManager.getInstance().setBookShelfLayoutMode(0);
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            //网格模式处理ad缓存
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_list);
            // Same ad handling as for list mode, but building a grid cell view from the cached ad.
            if (data.size() > 1 && adCollectionBeanList.size() > 0) {
                View gridFeedAdList = FeedAdViewFactory.INSTANCE.createGridItemView(requireActivity(), cacheTTFeedAd, mIFeedAdInteractionListener);
                adCollectionBeanList.get(0).setAdData(gridFeedAdList);
            }
            mAdapter = new BookshelfAdapter(data);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.addItemDecoration(mItemDecoration);
            // Persists grid mode. The shared decoration and 15 dp padding restore the grid spacing
            // that initContentView applies.
            AppConfigManager.getInstance().setBookShelfLayoutMode(1);
            int spacing = ScreenUtils.dpToPx(15);
            recyclerView.setPadding(spacing, 0, spacing, spacing);
        }

        if (hasFooter) {
            mAdapter.addFooterView(mEmptyView);
        }

        // The new adapter is attached only after its footer is set, and addClickListener then
        // wires it, because new adapters carry no listeners.
        recyclerView.setAdapter(mAdapter);

        addClickListener();
    }

    /**
     * Alpha grows linearly from 0 at the top to 255 once the scroll passes 126 dp. If 126 dp is
     * 252 px, a scrollY of 126 gives 126 * 255 / 252, which is 127 after integer division. The
     * title and divider appear only past the end, are cleared in between, and are left unchanged
     * at or above the top. The status bar style changes only at the two ends.
     */
    private void changeNaivigationViewAlpha(int scrollY) {
        int middle = 0;
        int end = ScreenUtils.dpToPx(126);
        if (scrollY <= middle) {
            mAlpha = 0;
            StatusBarUtils.setLightStatusBar(getActivity(), false);
        } else if (scrollY > end) {
            mAlpha = 255;
            StatusBarUtils.setLightStatusBar(getActivity(), true);
            mNavigationLineView.setVisibility(View.VISIBLE);
            mTitleTv.setText(getString(R.string.tab_follow));
        } else {
            mAlpha = (scrollY - middle) * 255 / (end - middle);
            mNavigationLineView.setVisibility(View.INVISIBLE);
            mTitleTv.setText("");
        }
        mNavigationView.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
    }

    /**
     * ButterKnife routes every listed id here. The cases below that need an account send
     * logged-out users to one-click login instead.
     */
    @OnClick({R.id.iv_switch, R.id.iv_edit, R.id.iv_search, R.id.iv_daily_sign, R.id.btn_close,
            R.id.btn_sign, R.id.rl_delete_follow, R.id.tv_option_all, R.id.tv_option_cancel, R.id.iv_floating,
            R.id.iv_read_record, R.id.ll_task_info_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Search clicks are logged with the page location and, when a user exists, their
                // id, type and level.
                UserBean userBean = UserSession.getInstance().getUser();

                Map<String, String> map = new HashMap<>();
                map.put("search_location","追书");
                if (userBean != null) {
                    map.put("user_id", userBean.getUser());
                    map.put("user_type", userBean.getUserType());
                    map.put("user_level", userBean.getUserLevel());
                }
                MobclickAgent.onEvent(getContext(), "Event_SearchClick", map);
                ActivityNavigator.startActivityByClass(SearchActivity.class);
                break;
            case R.id.ll_task_info_root:
                if (!UserSession.getInstance().isLoggedIn()){
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                ActivityNavigator.startActivityByClass(DailySignActivity.class);
                break;
            case R.id.iv_switch:
                //切换书籍排列模式
                changeLayout();
                break;
            // The edit icon's selected state holds the current edit mode, so passing its negation
            // toggles edit mode on and off.
            case R.id.iv_edit:
                //编辑
                enterEditBook(!mEditIv.isSelected());

                break;
            case R.id.iv_read_record:
                //跳转到我的记录页面
                ActivityNavigator.startActivityByClass(ReadHistroyActivity.class);
                break;
            case R.id.iv_daily_sign:
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }

                ActivityNavigator.startActivityByClass(DailySignActivity.class);
                break;
            case R.id.btn_sign:
                // After the login check, getUser is used directly. An is_member value of 0 shows
                // the membership dialog instead of signing.
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                //非会员提示开通会员
                if (UserSession.getInstance().getUser().getIs_member() == 0) {
                    showMessageDialog();
                    return;
                }
                getPresenter().signAllBooks();

                break;
            case R.id.rl_delete_follow:
                // Sends the ticked books to the presenter; deleteBooksSuccess then updates storage
                // and the list.
                getPresenter().deleteBooks(mSelectedBookList);
                break;
            case R.id.iv_floating:
                MobclickAgent.onEvent(getContext(), "floatingpicture_click_follow");
                // instanceof is false for null, so this also acts as the null check before reading
                // "pic_link".
                if (mFloatingMap instanceof Map ){
                    Intent floatingIntent = new Intent(getActivity(), SchemeActivity.class);
                    floatingIntent.putExtra("uri", mFloatingMap.get("pic_link"));
                    floatingIntent.putExtra( "extra_params"  , "from=collection");
                    ActivityNavigator.startActivity(getActivity(), floatingIntent);
                }
                break;
            case R.id.tv_option_all:
                //全选
                view.setSelected(!view.isSelected());
                // Select-all copies every adapter item into the selection, or clears it. This
                // works because edit mode has already removed ad and add-book items from the data.
                // The title count and the delete button state follow the new selection size.
                mOptionAllTv.setText(getString(view.isSelected() ? R.string.all_not_choose : R.string.all_choose));
                if (view.isSelected()) {
                    mSelectedBookList.clear();
                    mSelectedBookList.addAll(mAdapter.getData());

                } else {
                    mSelectedBookList.clear();
                }
                mTitleTv.setText(getString(R.string.choose_num, mSelectedBookList.size()));
                if (mAdapter instanceof BookshelfAdapter) {
                    ((BookshelfAdapter) mAdapter).setSelectAll(view.isSelected());
                } else {
                    ((FollowBookListAdapter) mAdapter).setSelectAll(view.isSelected());
                }
                mAdapter.notifyDataSetChanged();
                mDeleteBooksView.setSelected(mSelectedBookList.size() > 0);
                mDeleteBooksView.setClickable(mSelectedBookList.size() > 0);
                break;
            case R.id.tv_option_cancel:
                //取消
                enterEditBook(false);
                break;
            case R.id.btn_close:
                // Hides the floating image and its close button until a later showFloating shows
                // them again.
                mFloatingIv.setVisibility(View.GONE);
                mCloseBtn.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * 进入或退出编辑模式
     *
     * @param isEditBook 是否进入编辑模式
     */
    private void enterEditBook(boolean isEditBook) {
        // Runs before mEditIv.setSelected below, so the rotation reads the old state: 0 to 90
        // degrees when entering edit mode, 90 to 180 degrees when leaving it.
        startPropertyAnim();
        if (mOnEditOptionClickListener != null) {
            mOnEditOptionClickListener.onEditStateChanged(isEditBook);
        }

        // Set before listDataRearrange, which returns early while editing; on exit the ad can
        // therefore be reinserted.
        isEditing = isEditBook;
        // On entry the ad items and the add-book item are removed, so select-all and counts cover
        // only real books.
        if (isEditBook) {
            //进入编辑模式时，移除广告数据源
            mAdapter.getData().removeAll(adCollectionBeanList);
            if (mAddBookBean != null) {
                mAdapter.getData().remove(mAddBookBean);
            }

        }else {
            //退出编辑模式换,重新添加广告数据源
            if (mAdapter.getData().isEmpty()) {
                // On exit, an emptied list gets the add-book item back. Otherwise
                // listDataRearrange puts the ad at index 1; it skips lists whose first item is the
                // add-book item.
                if (mAddBookBean == null) {
                    mAddBookBean = new CollectBookBean();
                    mAddBookBean.setBook("-1");
                }
                mAdapter.getData().add(mAddBookBean);
            }
            listDataRearrange(mAdapter.getData());
        }


        // While editing, read history, layout switch, search and the task banner are hidden.
        mReadRecord.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        mSwichIv.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        mSearchIv.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        ll_task_info_root.setVisibility(isEditing ? View.GONE : View.VISIBLE);

        if (mAdapter instanceof BookshelfAdapter) {
            ((BookshelfAdapter) mAdapter).setEidting(isEditing);
        } else {
            ((FollowBookListAdapter) mAdapter).setEidting(isEditing);
        }
        // Pull-to-refresh is off while editing, so a reload cannot replace the data being
        // selected.
        getRefreshLayout().setEnableRefresh(!isEditBook);
        mDaySignView.setVisibility(isEditBook ? View.GONE : View.VISIBLE);
        mDeleteBooksView.setVisibility(isEditBook ? View.VISIBLE : View.GONE);
        mEditIv.setSelected(isEditBook);
        if (isEditBook) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(getString(R.string.choose_num, 0));
        } else {
            mTitleTv.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();

        // Runs last and clears mSelectedBookList. Any caller that still needs the selection must
        // use it before calling this method.
        resetSelect();
    }

    /**
     * 将被操作状态的按钮的初始化
     */
    private void resetSelect() {
        // Clears the selection and resets the adapter, the select-all button and the delete button
        // to their unselected state.
        mSelectedBookList.clear();
        if (mAdapter instanceof BookshelfAdapter) {
            ((BookshelfAdapter) mAdapter).setSelectAll(false);
        } else {
            ((FollowBookListAdapter) mAdapter).setSelectAll(false);
        }
        mOptionAllTv.setSelected(false);
        mDeleteBooksView.setClickable(false);
        mDeleteBooksView.setSelected(false);
        mOptionAllTv.setText(getString(R.string.all_choose));
    }

    /**
     * 选中书籍
     *
     * @param isChecked 是否选中
     */
    private void selectCollectBook(CollectBookBean collectBookBean, boolean isChecked) {
        // A duplicate check adds a second entry, and an uncheck removes only the first matching
        // entry.
        if (isChecked) {
            mSelectedBookList.add(collectBookBean);
        } else {
            mSelectedBookList.remove(collectBookBean);
        }
        // Select-all shows as on only when the selection count equals the adapter's item count.
        // For example, with 4 books, ticking the fourth gives 4 == 4 and the button switches to
        // the all_not_choose text.
        if (mSelectedBookList.size() == mAdapter.getItemCount()) {
            mOptionAllTv.setSelected(true);
        } else {
            mOptionAllTv.setSelected(false);
        }
        mOptionAllTv.setText(getString(mOptionAllTv.isSelected() ? R.string.all_not_choose : R.string.all_choose));
        mTitleTv.setText(getString(R.string.choose_num, mSelectedBookList.size()));
        mDeleteBooksView.setSelected(mSelectedBookList.size() > 0);
        mDeleteBooksView.setClickable(mSelectedBookList.size() > 0);
    }

    /**
     * 动画结束
     *
     * @param animation
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Both animations call this method; only a call made after both have ended acts. The
        // forward pass opens the reader, and the reverse pass hides the overlays.
        if (mAnimationSet.hasEnded() && threeDAnimation.hasEnded()) {
            if (!isOpenBook) {
                isOpenBook = true;
                //动画结束后跳转到阅读页面，返回时在onResume中反向播放动画
                navigateToRead(mCurrentBookBean);
            } else {
                //反向动画结束，恢复初始状态
                isOpenBook = false;
                mCoverAnimationIv.clearAnimation();
                mContentAnimIv.clearAnimation();
                mCoverAnimationIv.setVisibility(View.GONE);
                mContentAnimIv.setVisibility(View.GONE);
            }
            // Touch is restored in both branches, including when navigateToRead returns early for
            // an unknown book type.
            ViewUtils.setActivityTouchable(getActivity(), true);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //do nothing
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //do nothing
    }

    /**
     * Opens the detail page for the book with the collection source tag.
     */
    private void navigateToDetail(CollectBookBean collectBookBean) {
        Intent intent = new Intent(getActivity(), BookDetailNewActivity.class);
        intent.putExtra("book", collectBookBean.getBook());
        intent.putExtra("extra_params", "from=collection");
        ActivityNavigator.startActivity(getActivity(), intent);
    }

    /**
     * 跳转到阅读页面
     */
    private void navigateToRead(CollectBookBean collectBookBean) {
        // Book types 1 to 4 map to the text, comic, story and audio activities.
        Intent intent = new Intent();
        if (collectBookBean.getBook_type() == 1) {
            intent.setClass(getActivity(), ReadActivity.class);
        } else if (collectBookBean.getBook_type() == 2) {
            intent.setClass(getActivity(), ReadComicActivity.class);

        } else if (collectBookBean.getBook_type() == 3) {
            intent.setClass(getActivity(), ReadStoryActivity.class);
        } else if (collectBookBean.getBook_type() == 4) {
            intent.setClass(getActivity(), ListenAudioPlayerActivity.class);
        } else {
            // Any other type hides the overlays and resets isOpenBook, so onResume will not play a
            // reverse animation.
            isOpenBook = false;
            mCoverAnimationIv.clearAnimation();
            mContentAnimIv.clearAnimation();
            mCoverAnimationIv.setVisibility(View.GONE);
            mContentAnimIv.setVisibility(View.GONE);
            return;
        }
        // The book is marked as not updated and stamped with the current time, then saved before
        // launch, so the extra carries the updated bean.
        collectBookBean.setIsUpdate(false);
        collectBookBean.setLastRead(DateUtils.formatTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
        //更新到数据库
        BookRepository.getInstance().saveCollectBook(collectBookBean);

        intent.putExtra("extra_coll_book", collectBookBean);
        intent.putExtra("book", collectBookBean.getBook());
        intent.putExtra("extra_params"  , "from=collection");
        // A logged-in user's shelf is re-bound after the reader starts.
        ActivityNavigator.startActivity(getActivity(), intent);
        if (UserSession.getInstance().isLoggedIn()) {
            getPresenter().bindLocalBookShelf();
        }
    }

    /**
     * Inserts the ad at index 1 unless editing is on, the list is empty, no ad is held, or the
     * first item is the add-book item. A one-book list [A] becomes [A, ad], because inserting at
     * an index equal to the size is allowed. The catch covers any list that rejects the insert.
     */
    private void listDataRearrange(List<CollectBookBean> list) {
        if (isEditing) {
            return;
        }
        try {
            //如果 list为空，list无法添加对象
            if (list.size() > 0 && adCollectionBeanList.size() > 0 && !"-1".equals(list.get(0).getBook())) {
                //在第二条的位置展示广告
                list.add(1, adCollectionBeanList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化动画集合
     */
    private void setAnimationSet(View itemView, boolean isReverse) {
        // A null view returns early, leaving the previous animation objects in place.
        if (itemView == null) {
            return;
        }
        // Moves the cover overlay to the item's window position again, which is needed for the
        // reverse run that uses a different view.
        itemView.getLocationInWindow(mLocation);
        int itemViewWidth = itemView.getWidth();
        int itemViewHeight = itemView.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCoverAnimationIv.getLayoutParams();
        params.leftMargin = mLocation[0];
        params.topMargin = mLocation[1];
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // For an item of 270 by 360 px at (100, 400) on a 1080 by 1920 px screen, scaleX is 4.0,
        // scaleY is 5.33, viewWidth is 0.25 and viewHeight is 0.1875. The forward pass scales from
        // 0.25 by 0.1875 to 4.0 by 5.33 around the top-left corner while translating from (100,
        // 400) to (0, 0).
        float scaleX = (float) screenWidth / (float) itemViewWidth;
        float scaleY = (float) screenHeight / (float) itemViewHeight;
        float viewWidth = (float) itemViewWidth / (float) screenWidth;
        float viewHeight = (float) itemViewHeight / (float) screenHeight;
        float xStart = mLocation[0];
        float xEnd = 0;
        float yStart = mLocation[1];
        float yEnd = 0;
        float scaleXStart = viewWidth;
        float scaleYStart = viewHeight;
        float scaleXEnd = scaleX;
        float scaleYEnd = scaleY;

        // The reverse pass swaps the translation ends and scales from 4.0 by 5.33 back to 1.
        if (isReverse) {
            //反向：从全屏缩回封面位置
            float temp = xStart;
            xStart = xEnd;
            xEnd = temp;
            temp = yStart;
            yStart = yEnd;
            yEnd = temp;
            scaleXStart = scaleXEnd;
            scaleXEnd = 1;
            scaleYStart = scaleYEnd;
            scaleYEnd = 1;
        }
        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleXStart, scaleXEnd, scaleYStart, scaleYEnd, 0f, 0f);
        //平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(xStart, xEnd, yStart, yEnd);
        // The set shares one interpolator, and its 800 ms duration applies to both children.
        // fillAfter keeps the last frame until clearAnimation is called.
        mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(scaleAnimation);
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.setDuration(800);
        //减速插补器
        mAnimationSet.setInterpolator(new DecelerateInterpolator());
        mAnimationSet.setFillAfter(true);
        mAnimationSet.setAnimationListener(this);

        // Rotates from -180 to 0 degrees using the item position, the two scale factors and the
        // item height. The last argument is true on the forward pass and false on the reverse.
        threeDAnimation = new Rotate3DAnimation(getActivity(),
                -180, 0,
                mLocation[0], mLocation[1], scaleX, scaleY, itemViewHeight, !isReverse);
        threeDAnimation.setDuration(800);
        threeDAnimation.setFillAfter(true);
        threeDAnimation.setInterpolator(new DecelerateInterpolator());
        threeDAnimation.setAnimationListener(this);
    }

    /**
     * Deletes only after the user confirms; cancelling does nothing.
     */
    private void showDeleteDialog(CollectBookBean collectBookBean) {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance();
        dialogFragment.setContentText("确定删除本书？");
        dialogFragment.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                getPresenter().deleteBook(collectBookBean);
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(getActivity().getSupportFragmentManager(), "alert");
    }

    /**
     * Drops the book from local storage, then strips the ad items and the book from the list. For
     * example, deleting A from [A, ad, B] leaves [B], which listDataRearrange turns into [B, ad].
     * An emptied list is reloaded from the presenter instead.
     */
    @Override
    public void deleteBookSuccess(CollectBookBean collectBookBean) {
        BookRepository.getInstance().deleteCollectBook(collectBookBean);
        mAdapter.getData().removeAll(adCollectionBeanList);
        mAdapter.getData().remove(collectBookBean);
        List data = mAdapter.getData();
        if (data.size() == 0) {
            mAdapter.notifyDataSetChanged();
            refreshData(false);
        } else {
            listDataRearrange(data);
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItemCount() == 0) {
                refreshData(false);
            }
        }


    }

    @Override
    public void deleteBooksSuccess() {
        // Uses the selection before enterEditBook clears it. Emptying the data first makes
        // enterEditBook add the add-book item, and refreshData then reloads the real list.
        BookRepository.getInstance().deleteCollectBooks(mSelectedBookList);
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        enterEditBook(false);
        refreshData(false);
    }

    private void shareBook(CollectBookBean collectBookBean) {
        //每本书单独生成分享弹窗，避免分享到上一本书
        if (mShareDialogFragment == null || collectBookBean != null) {
            // Every non-null book gets a new dialog. A null book returns when no dialog exists,
            // and otherwise shows the previous dialog.
            if (collectBookBean ==  null) return;
            String shareStr = "https://m.bookshare.example/m/share/" + collectBookBean.getBook();
            // The default link is a fixed prefix plus the book id. When the global config has a
            // share_link map, its "book" entry replaces the prefix.
            ConfigInfoBean configInfoBean = AppConfigManager.getInstance().getGlobalConfig();
            if (configInfoBean != null  && configInfoBean.getShare_link() instanceof Map ){
                shareStr = configInfoBean.getShare_link().get("book") + collectBookBean.getBook();
            }

            mShareDialogFragment = new ShareDialogFragment(shareStr , collectBookBean.getBook(),collectBookBean.getV_book() , collectBookBean.getIntro());
        }
        // The fast-click check runs after the dialog is built, so a rejected tap still replaces
        // mShareDialogFragment.
        if (ClickUtils.isFastClick()) {
            return;
        }
        mShareDialogFragment.showDialog(getActivity().getSupportFragmentManager(), "share");
    }

    /**
     * Updates the sign status and streak on the shared bean, so the visible row reflects them
     * after notify, then shows the result dialog.
     */
    @Override
    public void signBookSuccess(BookSignBean bookSignBean, CollectBookBean collectBookBean) {
        collectBookBean.setSign_status(true);
        collectBookBean.setContinue_sign(bookSignBean.getContinuous());
        mAdapter.notifyDataSetChanged();
        new BookSignDialogFragment(bookSignBean).showDialog(getActivity().getSupportFragmentManager(), "book_sign");
    }

    @Override
    public void signAllBookSuccess() {
        ToastUtils.showToast("签到成功！");
        // The list is reloaded only in list mode (mode 0); grid mode just shows the toast.
        if (AppConfigManager.getInstance().getBookShelfLayoutMode() == 0) {
            refreshData(false);
        }
    }

    /**
     * Offers membership; tapping it logs the click and opens the member page with its source
     * extras.
     */
    private void showMessageDialog() {
        VipDialogFragment dialogFragment = VipDialogFragment.newInstance(getString(R.string.dialog_sign_member));
        dialogFragment.showDialog(getActivity().getSupportFragmentManager(), "message");
        dialogFragment.setOnClickListener(() -> {
            dialogFragment.dismiss();
            MobclickAgent.onEvent(getContext(), "chick_vip_button", "追书");
            Intent intent = new Intent(getActivity(), MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
            intent.putExtra("extra_params"  , "from=collection");
            ActivityNavigator.startActivity(getActivity(), intent);
        });
    }

    /**
     * 编辑按钮旋转动画
     */
    private void startPropertyAnim() {
        float start = 0f;
        float end = 90f;
        // The rotation range depends on the icon's current selected state, so callers must invoke
        // this before changing that state.
        if (mEditIv.isSelected()) {
            start = 90f;
            end = 180f;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mEditIv, "rotation", start, end);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only after the forward animation has opened the reader, so an ordinary resume plays
        // nothing.
        if (isOpenBook) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The reverse animation targets the cover view of the item at position 0,
                    // looked up after a 16 ms delay, roughly one frame at 60 Hz.
                    View coverView = mAdapter.getViewByPosition(recyclerView, 0, R.id.iv_bookcover);
                    setAnimationSet(coverView, true);
                    mCoverAnimationIv.clearAnimation();
                    mCoverAnimationIv.startAnimation(threeDAnimation);
                    mContentAnimIv.clearAnimation();
                    mContentAnimIv.startAnimation(mAnimationSet);
                }
            }, 16);

        }
    }

    /**
     * The owner registers here to be told when edit mode starts or ends.
     */
    public void setOnEditOptionClickListener(OnEditOptionClickListener onEditOptionClickListener) {
        mOnEditOptionClickListener = onEditOptionClickListener;
    }

    /**
     * @param hidden 隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Visibility is recorded before reloading, so bindFollowData called from this reload sees
        // the new state when deciding whether to request an ad.
        super.onHiddenChanged(hidden);
        // When shown, the page rebinds the local shelf and reloads follow data and the
        // reading-task status.
        isVisible = !hidden;
        if (!hidden) {
            getPresenter().bindLocalBookShelf();
            getPresenter().loadFollowData();
            getPresenter().loadReadTaskDetail();
        }
    }

    /**
     * Scrolls to the top only when the adapter has items.
     */
    public void scrollToTop() {
        if (mAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Takes the "zhui_floating" entry from the presenter's map and shows it with its close button.
     * Both instanceof checks also reject null.
     */
    @Override
    public void showFloating(Map<String, Object> data) {
        if (!(data instanceof Map)) return;
        mFloatingMap = (Map<String, String>) data.get("zhui_floating");
        if (!(mFloatingMap instanceof Map)) return;
        mFloatingIv.setVisibility(View.VISIBLE);
        mCloseBtn.setVisibility(View.VISIBLE);

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Width is the image's pixel width times the screen density, halved. The aspect
                // ratio sets the height: a 200 by 100 image at density 3 becomes 300 px wide, with
                // a ratio of 2.0.
                mFloatingIv.getLayoutParams().width = (int) (imageInfo.getWidth()  * ScreenUtils.getDensity() / 2.0F);
                mFloatingIv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mFloatingIv.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        };

        ImageLoader2.loadImage(mFloatingIv, mFloatingMap.get("pic_url"), controllerListener);

    }

    /**
     * Implemented by the owner of this fragment and called with true on entering edit mode and
     * false on leaving it.
     */
    public interface OnEditOptionClickListener {
        void onEditStateChanged(boolean isEditBook);
    }

}
