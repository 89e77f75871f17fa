/*
 * Shows one book's detail page: a collapsing header with cover, counts and a rank badge, and a
 * two-tab pager holding an info fragment and a comment fragment, with a bottom bar that changes
 * with the selected tab. initData reads the book id and opened flag from the launching intent and
 * asks BookDetailPresenter2 to load, and the presenter calls back into the view methods, which
 * bind the detail, the guard list and the per-user follow and sign state. Header and bar clicks
 * check login and whether detail has loaded, then open readers, web pages or lazily cached
 * dialogs, or ask the presenter to collect, recommend or sign, and collect or recommend success
 * reloads the detail. The bottom emoticon keyboard is shared with the comment fragment through
 * callbacks, and on newer platforms the share dialog opens only after storage permission is
 * granted.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.event.AppBarStateChangeEvent;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookGuardInfoBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.data.manager.ConfigManager;
import com.zentadex.quatetix.model.manager.UserManager;
import com.zentadex.quatetix.utils.CollectBookManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.presenter.BookDetailPresenter2;
import app.contract.BookDetailView;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.image.ImageGalleryActivity;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.adapter.BookGuardInfoAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.ui.dialog.BookEmgDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookRewardDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookSignDialogFragment;
import com.zentadex.quatetix.ui.dialog.GuardProductDialogFragment;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.ui.fragment.BookCommentFragment;
import com.zentadex.quatetix.ui.fragment.BookDetailInfoFragment;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.FastClickUtils;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.zentadex.quatetix.widget.KeyboardVisibilityHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.quatetix.emoticonskeyboard.EmotiocnsKeyBoard;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 书本详情
 */
public class BookDetailActivity extends BaseMvpLceActivity<BookDetailBean, BookDetailView, BookDetailPresenter2> implements BookDetailView {
    /**
     * Fields marked BindView are filled by ButterKnife from the layout named in getLayoutId, so
     * they can only be used after view binding has run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.iv_bookcover)
    ImageView bookcoverIv;
    @BindView(R.id.iv_animation)
    ImageView animationIv;
    @BindView(R.id.iv_bookcover_bg)
    ImageView bookcoverBgIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_book_updating)
    ImageView bookUpdatingIv;
    @BindView(R.id.iv_zhenwen)
    ImageView zhenwenIv;
    @BindView(R.id.tv_writer)
    TextView writerTv;
    @BindView(R.id.tv_classify)
    TextView classifyTv;
    @BindView(R.id.tv_booknum)
    TextView booknumTv;
    @BindView(R.id.tv_follow_num)
    TextView followNumTv;
    @BindView(R.id.tv_emg_num)
    TextView emgNumTv;
    @BindView(R.id.tv_recomend_num)
    TextView recomendNumTv;
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Bottom input bar with an emoticon panel; its text field is driven both by this activity and,
     * through CommentInputCallback, by the comment fragment.
     */
    @BindView(R.id.emoticons_keyboard)
    EmotiocnsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.iv_follow)
    View mFollowIv;
    @BindView(R.id.rl_follow_level)
    RelativeLayout mFollowLevelRl;
    @BindView(R.id.tv_sign)
    TextView mSignTv;
    @BindView(R.id.iv_sign)
    RelativeLayout mSignView;
    @BindView(R.id.tv_signconti)
    TextView mSigncontiTv;
    @BindView(R.id.tv_emg_rank)
    TextView emgRankTv;
    @BindView(R.id.tv_emg_month)
    TextView emgMonthTv;
    @BindView(R.id.tv_level)
    TextView levelTv;
    @BindView(R.id.progressbar_updown)
    ProgressBar progressbarUpdown;
    @BindView(R.id.tv_progress)
    TextView progressTv;
    @BindView(R.id.tv_followprogress)
    TextView followprogressTv;
    /**
     * Shown only while the comment tab (index 1) is selected; see onPageSelected.
     */
    @BindView(R.id.rl_meng)
    View mMengView;
    @BindView(R.id.iv_guard_dress)
    ImageView mGuardDressIv;
    @BindView(R.id.rl_emg_rank)
    RelativeLayout emgRankView;
    @BindView(R.id.tv_guard_num)
    TextView mGuardNumTv;
    @BindView(R.id.recycler_guard)
    RecyclerView mGuardRecyclerView;
    @BindView(R.id.rl_no_guard)
    View mNoGuardView;
    /**
     * Shown only while the info tab (index 0) is selected; see onPageSelected.
     */
    @BindView(R.id.ll_book_option)
    View mOptionView;

    /**
     * Created on the main looper in initContentView and used to queue the share dialog after a
     * permission result.
     */
    private Handler handler;

    /**
     * Read from the "isOpened" extra; for book type 3 it makes the read button return to the
     * running story reader instead of starting a new one.
     */
    private boolean isOpened;

    /**
     * Request code 10, used both to start the post-comment screen and to pick its result out in
     * onActivityResult.
     */
    public static final int REQUEST_POST_COMMENT = 0x000a;
    /**
     * Null until the first detail arrives; click handlers that need book info return early while
     * it is null.
     */
    private BookDetailBean bookDetail;
    /**
     * Per-user state for this book, set by bindUser; sign and rate handlers treat null as not
     * signed and not rated.
     */
    private BookUserBean userBean;
    /**
     * The dialogs below are created on first use and then reused, so their book data is whatever
     * was loaded when they were first built.
     */
    private ShareDialogFragment shareDialog;
    private BookRewardDialogFragment rewardDialog;
    private GuardProductDialogFragment guardDialog;
    private BookEmgDialogFragment emgDialog;

    /**
     * Parallel lists: index 0 is the info fragment and index 1 the comment fragment, and
     * onPageSelected relies on that order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Assigned in bindDetail on the first detail; the send button and onActivityResult call into
     * it.
     */
    private BookCommentFragment commentFragment;
    private String bookId;
    /**
     * Frame animation played over the cover when the emg dialog reports a sent reward.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Goes through buildPresenter, which passes this activity to the presenter as its view.
     */
    @Override
    public BookDetailPresenter2 createPresenter() {
        return buildPresenter();
    }

    /**
     * Data handed to the view by the base LCE flow takes the same path as presenter results,
     * ending in bindDetail.
     */
    @Override
    public void bindData(BookDetailBean data) {
        showDetail(data);
    }

    public BookDetailPresenter2 buildPresenter() {
        return new BookDetailPresenter2(this);
    }

    @Override
    protected String getPageName() {
        return getString(R.string.book_detail);
    }

    /**
     * Kept so bindDetail can hide the download item for book types 2 and 3; stays null until the
     * options menu is created.
     */
    private Menu menu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_detail, menu);
        // Stored because detail can be bound later, and bindDetail needs the menu to adjust item
        // visibility.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Download needs a logged-in user and loaded detail; a guest is sent to login and the
            // selection is not consumed.
            case R.id.id_action_download:
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return false;
                }
                if (bookDetail == null) {
                    return false;
                }
                Intent intent = new Intent(this, BookDownloadActivity.class);
                intent.putExtra("book", bookId);
                // The download screen receives the book id plus the display name from the detail.
                intent.putExtra("v_book", bookDetail.getBookinfo().getV_book());
                ActivityNavigator.startActivity(this, intent);
                break;
            case R.id.id_action_share:
                // The share dialog is built once, on the first tap after detail has loaded, and
                // reused for later taps.
                if (shareDialog == null) {
                    String shareLink;
                    if (bookDetail == null) {
                        return false;
                    }
                    ConfigInfoBean configInfoBean = ConfigManager.getInstance().getConfig();
                    // A configured share_link map supplies the base for key "book", and the book
                    // id is appended; without config or a map the built-in base is used.
                    if (configInfoBean != null && configInfoBean.getShare_link() instanceof Map) {
                        shareLink = configInfoBean.getShare_link().get("book") + bookId;
                    } else {
                        shareLink = "https://m.novelhub.example/m/share/" + bookId;
                    }
                    shareDialog = new ShareDialogFragment(shareLink, bookDetail.getBookinfo().getCover_img_url(), bookDetail.getBookinfo().getV_book(), bookDetail.getBookinfo().getIntro());
                }
                // The fast-click check runs after the dialog is built, so a suppressed rapid tap
                // still leaves the cached dialog in place.
                if (FastClickUtils.isFastClick()) {
                    return false;
                }
                // On Android 6.0 and later the dialog is not shown here; it opens from
                // onRequestPermissionsResult once storage permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.requestPermission(this);
                } else {
                    shareDialog.showDialog(getSupportFragmentManager(), "share");
                }
                break;
        }
        // Cases that break out, and other items such as home, fall through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initNavigation() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The status bar is made translucent and both scrims use the same gradient, so the
        // collapsed toolbar and status area match.
        StatusBarUtils.setDefaultTranslucentStatusBar(this);
        collapsingToolbar.setContentScrim(getResources().getDrawable(R.drawable.shape_gradient_navigation));
        collapsingToolbar.setStatusBarScrim(getResources().getDrawable(R.drawable.shape_gradient_navigation));
        toolbar.setTitleMargin(10, 0, 10, 0);
        // The navigation icon finishes the activity through the app's navigator rather than
        // onBackPressed, so onKeyDown's emoticon handling is not involved.
        toolbar.setNavigationOnClickListener(v -> ActivityNavigator.finishCurrentActivity());
    }


    /**
     * Scales the existing alpha channel by alpha while keeping red, green and blue unchanged.
     */
    public int withAlpha(int originalColor, float alpha) {
        int r = Color.red(originalColor);
        int g = Color.green(originalColor);
        int b = Color.blue(originalColor);
        // Example: an input alpha of 128 with alpha 0.5 gives (int)64.0 = 64; a fully opaque 255
        // with 0.5 gives 127 after truncation of 127.5.
        int newAlpha = (int) (Color.alpha(originalColor) * alpha);
        return Color.argb(newAlpha, r, g, b);
    }


    @Override
    public void initContentView() {
        // Bound to the main looper so posted work runs on the UI thread after the current callback
        // returns.
        handler = new Handler(getMainLooper());


        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state != State.EXPANDED) {
                    if (state == State.COLLAPSED) {
                    } else {
                    }
                } else {
                }
            }
        });
        // Guard avatars scroll horizontally in a single row.
        mGuardRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGuardRecyclerView.setLayoutManager(layoutManager);
        initEmoticons();
        // While the soft keyboard is up the input bar is shown; when it goes away the bar stays
        // only if the emoticon panel has taken the keyboard's place.
        new KeyboardVisibilityHelper().attach(this).setListener(it -> {
            if (it) {
                // keyboard is visible
                mEmoticonKeyBoard.setVisibility(View.VISIBLE);
            } else {
                // keyboard just went invisible
                if (mEmoticonKeyBoard.getCurrentFuncKey() != EmotiocnsKeyBoard.FUNC_KEY_EMOTICON) {
                    // Hiding here leaves the text and hint in place; they are cleared by
                    // hideInput, onKeyDown or a new reply target.
                    mEmoticonKeyBoard.setVisibility(View.GONE);
                }
            }
        });


        // Bus code 5 marks the current user as having rated this book, so the rate listener then
        // opens the rate detail screen; the subscription is registered with addDisposable.
        addDisposable(RxBus.getDefault().toObservable(5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (userBean != null)
                        userBean.setIs_user_rate_book(true);
                }));
    }

    @OnClick({R.id.btn_menu_reward, R.id.btn_menu_read, R.id.btn_menu_emg
            , R.id.btn_menu_recomend, R.id.iv_follow, R.id.tv_writer
            , R.id.iv_sign, R.id.rl_follow_level, R.id.iv_guard_open
            , R.id.iv_bookcover, R.id.rl_meng})
    public void onClick(View view) {
        Intent intent;
        // Each case below checks its own preconditions; some need login, some loaded detail, some
        // neither.
        switch (view.getId()) {
            // The comment tab's post button needs login; its result reloads the comment list in
            // onActivityResult.
            case R.id.rl_meng:
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }
                intent = new Intent(this, PostCommentActivity.class);
                intent.putExtra("book", bookId);
                ActivityNavigator.startActivityForResult(intent, REQUEST_POST_COMMENT);
                break;
            // Opens the author's profile using the author value from the loaded book info.
            case R.id.tv_writer:
                if (bookDetail == null) {
                    return;
                }
                intent = new Intent(this, ProfileInfoActivity.class);
                intent.putExtra("user", bookDetail.getBookinfo().getAuthor());
                ActivityNavigator.startActivityWithIntent(ProfileInfoActivity.class, intent);
                break;
            // Chooses the reader by book type and passes whether the book is already in the local
            // collection.
            case R.id.btn_menu_read:
                if (bookDetail == null) {
                    return;
                }
                // 首先查看该书籍是否收藏了
                CollectBookBean collectBookBean = CollectBookManager.getInstance().getCollectBook(bookId);
                // ReadActivity is the default target; types 2 and 3 replace this intent, and any
                // other type starts ReadActivity without a collected-book extra.
                intent = new Intent(this, ReadActivity.class);
                if (collectBookBean != null) {
                    intent.putExtra("extra_is_collected", true);
                } else {
                    if (bookDetail.getBookinfo() == null) {
                        return;
                    }
                    collectBookBean = bookDetail.getBookinfo().getCollectBookBean();
                    intent.putExtra("extra_is_collected", false);
                }
                // Type 1 needs the collected-book bean: the local copy when collected, otherwise
                // the one built from the detail.
                if (bookDetail.getBookinfo().getBook_type() == 1) {
                    intent.putExtra("extra_coll_book", collectBookBean);
                } else if (bookDetail.getBookinfo().getBook_type() == 2) {
                    // Type 2 opens the comic reader with only the book id, so the collected flag
                    // set above is lost with the replaced intent.
                    intent = new Intent(this, ReadComicActivity.class);
                    intent.putExtra("book", bookId);
                } else if (bookDetail.getBookinfo().getBook_type() == 3) {
                    // When this page was opened from the story reader, activities above it are
                    // finished instead of stacking a second reader.
                    if (isOpened) {
                        ActivityStack.finishActivitiesAbove(ReadStoryActivity.class);
                        return;
                    } else {
                        intent = new Intent(this, ReadStoryActivity.class);
                        intent.putExtra("book", bookId);
                    }
                }
                // Added to whichever intent survived the type checks, so every reader started here
                // gets the cover source tag.
                intent.putExtra("extra_params", "from=cover");
                ActivityNavigator.startActivity(this, intent);
                break;
            case R.id.btn_menu_recomend:
                // Success arrives in recommendBookSuccess, which reloads the detail to refresh the
                // counts.
                getPresenter().recommendBook(bookId);
                break;
            case R.id.btn_menu_reward:
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }
                if (bookDetail == null) {
                    return;
                }
                // Built once with the large cover; the login and detail checks above run on every
                // tap.
                if (rewardDialog == null) {
                    rewardDialog = BookRewardDialogFragment.newInstance(bookId, bookDetail.getBookinfo().getBig_cover_img_url(), "from=cover&from_book=");
                }
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                rewardDialog.show(getSupportFragmentManager(), "reward");
                break;
            case R.id.iv_bookcover:
                if (bookDetail == null) {
                    return;
                }
                if (StringUtils.isEmpty(bookDetail.getBookinfo().getBig_cover_img_url())) {
                    return;
                }
                ArrayList<String> images = new ArrayList<>();
                images.add(bookDetail.getBookinfo().getBig_cover_img_url());
                Intent imageIntent = new Intent(this, ImageGalleryActivity.class);
                imageIntent.putExtra("index", 0);
                imageIntent.putStringArrayListExtra("images", images);
                ActivityNavigator.startActivity(this, imageIntent);
                break;
            case R.id.btn_menu_emg:
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }
                if (bookDetail == null) {
                    return;
                }
                // The sent-reward listener is attached only when the dialog is first created,
                // which is enough because the same instance is reused.
                if (emgDialog == null) {
                    emgDialog = BookEmgDialogFragment.newInstance(bookId, bookDetail.getBookinfo().getBig_cover_img_url());
                    emgDialog.setRewardSentListener(() -> {
                        animationIv.setImageResource(R.drawable.animation_cast_devilfruit);
                        animationDrawable = (AnimationDrawable) animationIv.getDrawable();
                        // Stopping first makes start replay from the first frame even when a
                        // previous run is still on screen.
                        animationDrawable.stop();
                        animationDrawable.start();
                    });
                }
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                emgDialog.show(getSupportFragmentManager(), "emg");
                break;
            case R.id.iv_follow:
                // Success arrives in collectBookSuccess, which reloads the detail.
                getPresenter().collect(bookId);
                break;
            case R.id.iv_guard_open:
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }
                // Unlike the other dialogs this one needs no loaded detail, only the book id.
                if (guardDialog == null) {
                    guardDialog = GuardProductDialogFragment.newInstance(bookId, "1", "");
                }
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                guardDialog.show(getSupportFragmentManager(), "guard");
                break;
            case R.id.iv_sign:
                // Once signed, the button opens the continuous-sign ranking page; before that it
                // asks the presenter to sign, and showSignSuccess then flips the local flag.
                if (userBean != null && userBean.isSign_status()) {
                    Intent intent1 = new Intent(this, EasyWebActivity.class);
                    intent1.putExtra("url", "https://m.novelhub.example/app/land?target=continue_sign_bang&book=" + bookId + "&subsite=" + ConfigManager.getInstance().getSubsite());
                    ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent1);
                } else
                    getPresenter().signBook(bookId);
                break;
            case R.id.rl_follow_level:
                // Opens the task page for this book, with the current subsite from ConfigManager
                // appended to the query.
                intent = new Intent(this, EasyWebActivity.class);
                intent.putExtra("url", "https://m.novelhub.example/app/land?target=activity_task&book=" + bookId + "&subsite=" + ConfigManager.getInstance().getSubsite());
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        bookId = intent.getStringExtra("book");
        // Missing extras leave bookId null and isOpened false; the id is passed on as it is.
        isOpened = intent.getBooleanExtra("isOpened", false);

        // The initial load uses the same presenter call as refreshDetail.
        loadData(false);
    }


    /**
     * Shared by bindData and the presenter's detail callback so both end in bindDetail.
     */
    public void showDetail(BookDetailBean data) {
        bindDetail(data);
    }

    @Override
    public void showGuardInfo(BookGuardInfoBean data) {
        bindGuardInfo(data);
    }

    @Override
    public void showUserInfo(BookUserBean data) {
        bindUser(data);
    }

    @Override
    public void showCoverAd(List<AdBean> bannerAds) {
    }

    @Override
    public void collectBookSuccess() {
        // Reloading the detail redraws the header counts; the pager is not rebuilt because
        // fragments already exist.
        refreshDetail();
    }

    @Override
    public void recommendBookSuccess() {
        refreshDetail();
    }

    @Override
    public void signBookSuccess(BookSignBean signInfo) {
        showSignSuccess(signInfo);
    }

    /**
     * Reloads the detail and posts bus code 4 with an empty payload for other subscribers.
     */
    public void refreshDetail() {
        getPresenter().loadBookDetail(bookId, "");
        RxBus.getDefault().post(new RxEvent(4, ""));
    }

    /**
     * Updates the sign button straight away rather than waiting for a user-info reload, then shows
     * the sign result dialog and posts bus code 4.
     */
    public void showSignSuccess(BookSignBean data) {
        mSignView.setBackgroundResource(R.drawable.shape_round_rect_stroke_gray_follow);
        mSignTv.setVisibility(View.GONE);
        mSigncontiTv.setVisibility(View.VISIBLE);
        mSigncontiTv.setText(getString(R.string.continue_sign, data.getContinuous()));
        // Keeps later taps on the sign button going to the ranking page; skipped if user info has
        // not arrived yet.
        if (userBean != null)
            userBean.setSign_status(true);
        BookSignDialogFragment bookSignDialogFragment = new BookSignDialogFragment(data);
        bookSignDialogFragment.showDialog(getSupportFragmentManager(), "book_sign");
        RxBus.getDefault().post(new RxEvent(4, ""));
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; every load requests the full detail again.
        getPresenter().loadBookDetail(bookId, "");
    }

    /**
     * Builds one horizontal list: the user's own guard status first, if present, followed by the
     * book's guards.
     */
    private void bindGuardInfo(BookGuardInfoBean data) {
        // Raw list because it mixes the user-status object with book guard entries;
        // BookGuardInfoAdapter has to tell them apart.
        List guards = new ArrayList<>();
        int count = 0;
        if (data.getUser_guard_status() != null) {
            count++;
            guards.add(data.getUser_guard_status());
        }
        if (data.getBook_guards() != null) {
            count += data.getBook_guards().size();
            guards.addAll(data.getBook_guards());
        }
        // Example: a user status plus three book guards gives count 4 and four adapter items; with
        // neither, count is 0 and the empty view shows.
        if (count > 0) {
            BookGuardInfoAdapter adapter = new BookGuardInfoAdapter(this, guards);
            mGuardRecyclerView.setAdapter(adapter);
            mNoGuardView.setVisibility(View.GONE);
            // Any item opens the full guard list for the book; long presses are not consumed.
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(BookDetailActivity.this, BookGuardListActivity.class);
                    intent.putExtra("book", bookId);
                    ActivityNavigator.startActivityWithIntent(BookGuardListActivity.class, intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            mNoGuardView.setVisibility(View.VISIBLE);
        }
        // The number shown is the list size, including the user's own entry when present.
        mGuardNumTv.setText(count + "");
    }

    /**
     * Stores the user state for the click handlers, then sets up the collect/level area and the
     * sign button.
     */
    private void bindUser(BookUserBean data) {
        userBean = data;
        // When zhuishu is 1 the collect button is replaced by the level badge and activity
        // progress; other values leave both views as they were.
        if (data.getZhuishu() == 1) {
            mFollowIv.setVisibility(View.GONE);
            mFollowLevelRl.setVisibility(View.VISIBLE);
            progressbarUpdown.setProgress(data.getProgress_activity());
            followprogressTv.setText(data.getProgress_activity() + "%");
            int levelIcon = R.mipmap.level_1;
            int level = data.getLevel();
            // Picks the badge by level range, for example 12 gives level_11 and 30 gives level_29;
            // levels 1 to 5, and any value outside 6 to 35, keep level_1.
            if (level >= 6 && level <= 10) {
                levelIcon = R.mipmap.level_6;
            } else if (level >= 11 && level <= 15) {
                levelIcon = R.mipmap.level_11;
            } else if (level >= 16 && level <= 20) {
                levelIcon = R.mipmap.level_16;
            } else if (level >= 21 && level <= 24) {
                levelIcon = R.mipmap.level_21;
            } else if (level >= 25 && level <= 28) {
                levelIcon = R.mipmap.level_25;
            } else if (level >= 29 && level <= 32) {
                levelIcon = R.mipmap.level_29;
            } else if (level >= 33 && level <= 35) {
                levelIcon = R.mipmap.level_33;
            }
            levelTv.setText(level + "");
            // setBackground exists from API 16; older versions use the deprecated setter with the
            // same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                levelTv.setBackground(getResources().getDrawable(levelIcon));
            } else {
                levelTv.setBackgroundDrawable(getResources().getDrawable(levelIcon));
            }
        }
        // The signed state shows the continuous-sign count on a gray outline; the unsigned state
        // shows the sign label on solid blue.
        if (data.isSign_status()) {
            mSignTv.setVisibility(View.GONE);
            mSigncontiTv.setVisibility(View.VISIBLE);
            mSigncontiTv.setText(getString(R.string.continue_sign, data.getContinue_sign() + ""));
            mSignView.setBackgroundResource(R.drawable.shape_round_rect_stroke_gray_follow);
        } else {
            mSignTv.setVisibility(View.VISIBLE);
            mSigncontiTv.setVisibility(View.GONE);
            mSignView.setBackgroundResource(R.drawable.shape_round_rect_solid_blue_primary);
        }
    }

    /**
     * Runs on every detail load, and the header is rebound each time, but the pager and its
     * fragments are created only on the first call.
     */
    private void bindDetail(BookDetailBean data) {
        bookDetail = data;
        // Comic and story types (2 and 3) have no download; this only takes effect once the
        // options menu exists.
        if (bookDetail.getBookinfo().getBook_type() == 2 || bookDetail.getBookinfo().getBook_type() == 3) {
            if (menu != null)
                menu.findItem(R.id.id_action_download).setVisible(false);
        }
        // Guarded by the empty list so reloads after collect or recommend do not add duplicate
        // fragments or tab titles.
        if (fragments.isEmpty()) {
            BookDetailInfoFragment infoFragment = BookDetailInfoFragment.newInstance(data);
            infoFragment.setRateListener(() -> {
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }
                Intent intent;
                // A user who has already rated goes to the rate detail screen; a user with no
                // rating, or with user info not yet loaded, goes to the rating screen.
                if (userBean != null && userBean.isIs_user_rate_book())
                    intent = new Intent(BookDetailActivity.this, BookRateDetailActivity.class);
                else
                    intent = new Intent(BookDetailActivity.this, BookRateActivity.class);
                intent.putExtra("book", data.getBookinfo().getBook());
                ActivityNavigator.startActivity(BookDetailActivity.this, intent);
            });
            commentFragment = BookCommentFragment.newInstance(bookId);
            // Lets the comment fragment drive the shared input bar: focus it for a reply, clear
            // and hide it, or read its current text.
            commentFragment.setInputCallback(new BookCommentFragment.CommentInputCallback() {
                @Override
                public void setReplyTarget(String floorNumber) {
                    KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat(), BookDetailActivity.this);
                    mEmoticonKeyBoard.getEtChat().requestFocus();
                    // The hint becomes the reply label followed by the floor number passed by the
                    // fragment.
                    mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + floorNumber);
                }

                @Override
                public void hideInput() {
                    mEmoticonKeyBoard.getEtChat().setText("");
                    mEmoticonKeyBoard.getEtChat().setHint("");
                    mEmoticonKeyBoard.hideFuncLayout();
                    KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat(), BookDetailActivity.this);
                }

                @Override
                public String getInputText() {
                    return mEmoticonKeyBoard.getEtChat().getText().toString();
                }
            });
            fragments.add(infoFragment);
            fragments.add(commentFragment);
            setupViewPager("");
        }
        // The dress overlay is loaded only when a URL is present, so an earlier image stays if a
        // later detail has none.
        if (!StringUtils.isEmpty(bookDetail.getBookinfo().getCover_dress_url())) {
            Glide.with(this).load(bookDetail.getBookinfo().getCover_dress_url()).into(mGuardDressIv);
        }

        // The same cover URL is loaded twice: blurred for the header background and with 5dp
        // rounded corners for the cover itself.
        Glide.with(this).load(bookDetail.getBookinfo().getCover_img_url()).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 10))).into(bookcoverBgIv);
        // Both listener methods return false, so Glide still delivers the bitmap or error to the
        // target as normal.
        Glide.with(this).asBitmap().load(bookDetail.getBookinfo().getCover_img_url()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(5), 0))).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(bookcoverIv);
        // fullflag 1 hides the updating badge; any other value shows it.
        if (bookDetail.getBookinfo().getFullflag() == 1) {
            bookUpdatingIv.setVisibility(View.GONE);
        } else {
            bookUpdatingIv.setVisibility(View.VISIBLE);
        }
        titleTv.setText(bookDetail.getBookinfo().getV_book());
        writerTv.setText(bookDetail.getBookinfo().getPenname());
        classifyTv.setText(bookDetail.getBookinfo().getTags());
        booknumTv.setText(StringUtils.formatWanNumber(bookDetail.getBookinfo().getPublic_size()) + "字");
        followNumTv.setText(StringUtils.formatWanNumber(bookDetail.getBookinfo().getFollow_count() + "") + "追书");
        emgNumTv.setText(StringUtils.formatWanNumber(bookDetail.getBookinfo().getTicket_monthly()) + "恶魔果实");
        recomendNumTv.setText(StringUtils.formatWanNumber(bookDetail.getBookinfo().getRecommend_count() + "") + "推荐");
        if (bookDetail.getBookinfo().getZhengwen() == 1) {
            zhenwenIv.setVisibility(View.VISIBLE);
        } else {
            zhenwenIv.setVisibility(View.GONE);
        }
        // The rank badge is shown only when the detail carries an emgs stamp, with rank and month
        // filled in from it.
        if (bookDetail.getEmgs_stamp() != null) {
            emgRankView.setVisibility(View.VISIBLE);
            emgRankTv.setText("第" + bookDetail.getEmgs_stamp().getRank() + "名");
            emgMonthTv.setText(bookDetail.getEmgs_stamp().getMonth() + "月恶魔果实榜");
            // Teams 1 to 3 each pick a background and text color; another team value keeps
            // whatever style the views already had.
            switch (bookDetail.getEmgs_stamp().getTeam()) {
                case 1:
                    emgRankView.setBackgroundResource(R.mipmap.img_emg_rank_no1);
                    emgRankTv.setTextColor(Color.parseColor("#d02c2d"));
                    emgMonthTv.setTextColor(Color.parseColor("#d02c2d"));
                    break;
                case 2:
                    emgRankView.setBackgroundResource(R.mipmap.image_emg_rank_no2);
                    emgRankTv.setTextColor(Color.parseColor("#f8a86e"));
                    emgMonthTv.setTextColor(Color.parseColor("#f8a86e"));
                    break;
                case 3:
                    emgRankView.setBackgroundResource(R.mipmap.image_emg_rank_no3);
                    emgRankTv.setTextColor(Color.parseColor("#58b6d8"));
                    emgMonthTv.setTextColor(Color.parseColor("#58b6d8"));
                    break;
            }
        } else {
            emgRankView.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from bindDetail; it appends the two titles, so calling it again would grow
     * tabTitles past the two fragments.
     */
    private void setupViewPager(String type) {
        tabTitles.add("信息");
        tabTitles.add("萌萌");
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(commonFragmentPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager);
        //初始化Tab长度
        updateIndicatorWidth(0);

        //Tab导航栏的切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator sized to the selected title and swaps the bottom bar between
                // the info actions and the comment button.
                updateIndicatorWidth(position);
                mOptionView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mMengView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 动态更新Tab长度
     */
    private void updateIndicatorWidth(int position) {
        // The indicator width is half the measured title width, for example a title measuring 60
        // pixels gives 30.
        String text = tabTitles.get(position);
        float textWidth = slidingTabLayout.getTitleView(position).getPaint().measureText(text);
        //修改Tab的宽度
        slidingTabLayout.setIndicatorWidth(textWidth / 2f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the emoticon func key is active, back clears and hides the emoticon panel. It returns
            // without calling super, so this press closes only the panel and the activity stays
            // open.
            if (mEmoticonKeyBoard.getCurrentFuncKey() == EmotiocnsKeyBoard.FUNC_KEY_EMOTICON) {
                mEmoticonKeyBoard.getEtChat().setText("");
                mEmoticonKeyBoard.getEtChat().setHint("");
                mEmoticonKeyBoard.setVisibility(View.GONE);
                mEmoticonKeyBoard.hideFuncLayout();
                return false;
            }
        }
        // Every other key, and back while the emoticon panel is not active, gets the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up the emoticon input: wires the edit text, builds the emoticon adapter from it, and
     * routes the send button to the comment fragment.
     */
    private void initEmoticons() {
        EmoticonUtils.setupEditText(mEmoticonKeyBoard.getEtChat());
        // The emoticon source is built from the bar's own text field, so picking an emoticon
        // writes into that field.
        mEmoticonKeyBoard.setAdapter(EmoticonUtils.createAdapter(this, EmoticonUtils.toEmoticonSource((EditText) mEmoticonKeyBoard.getEtChat())));
        mEmoticonKeyBoard.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {

        });
        // Sending hands the text to the comment fragment and hides the bar; the field is cleared
        // later through hideInput.
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(v -> {
            sendComment(mEmoticonKeyBoard.getEtChat().getText().toString());
            mEmoticonKeyBoard.hideFuncLayout();
            mEmoticonKeyBoard.setVisibility(View.GONE);
        });
    }

    /**
     * Depends on commentFragment, which exists only after the first detail has been bound.
     */
    private void sendComment(String text) {
        commentFragment.sendReply(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful post-comment result reloads the comment list; every other result goes
        // to the share SDK so its callbacks can complete.
        if (requestCode == REQUEST_POST_COMMENT && resultCode == RESULT_OK) {
            commentFragment.loadData(false);
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made from the share menu item is handled here.
        if (requestCode == PermissionUtils.REQUEST_CODE_STORAGE) {
            // The first result must be granted, and the loop then rejects the whole request if any
            // later permission was refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (int result : grantResults) {
                    // -1 is the value of PackageManager.PERMISSION_DENIED, so any refused
                    // permission shows the toast and no dialog.
                    if (result == -1) {
                        ToastUtils.show(getString(R.string.toast_permissions_forbidden));
                        return;
                    }
                }
                // Posted to the main-looper handler so the dialog is shown after this callback
                // returns; it reuses the dialog built when share was tapped.
                handler.post(() -> {
                    shareDialog.showDialog(getSupportFragmentManager(), "share");
                });

            } else {
                ToastUtils.show(getString(R.string.toast_permissions_forbidden));
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout supplying every BindView id above.
        return R.layout.activity_book_detail;
    }
}
