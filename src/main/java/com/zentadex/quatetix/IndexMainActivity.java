/*
 * Hosts the app's home screen: four bottom-tab fragments (bookshelf, "look", community, mine) and
 * a strip for audio that is currently playing. At startup it checks versions, sends first-install
 * activation, shows promotion and push dialogs, and forwards deep links and notification URIs to
 * SchemeActivity. It binds the download and network services, and it subscribes to RxBus events
 * that switch tabs, show toasts, reload the splash ad or book level, and react to login.
 * MainPresenter does the remote work and calls back through the HomeView methods implemented here.
 */
package com.zentadex.quatetix;

import app.contract.HomeView;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.model.bean.ActivationEventBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.DownloadTaskEventBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.bean.VersionBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.presenter.MainPresenter;
import com.zentadex.quatetix.presenter.SplashPresenter;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.service.DownloadService;
import com.zentadex.quatetix.service.NetworkService;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.activity.setting.AdolescentModelSettingActivity;
import com.zentadex.quatetix.ui.base.BaseMvpViewStateActivity;
import com.zentadex.quatetix.ui.dialog.AdolescentModelOpenTipDialog;
import com.zentadex.quatetix.ui.dialog.ExitAppDialog;
import com.zentadex.quatetix.ui.dialog.InstallApkDialogFragment;
import com.zentadex.quatetix.ui.dialog.InternalPushDialogFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.ui.dialog.NewVersionDialogFragment;
import com.zentadex.quatetix.ui.dialog.ReceiveMemberDialogFragment;
import com.zentadex.quatetix.ui.fragment.BookshelfFragment;
import com.zentadex.quatetix.ui.fragment.CommunityFragment;
import com.zentadex.quatetix.ui.fragment.LookRootFragmentV2;
import com.zentadex.quatetix.ui.fragment.MineFragment;
import com.zentadex.quatetix.utils.DailyState;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.GrayscaleUtils;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.NetworkUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.mediaplayer.MediaPlayerManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import app.event.DownloadTaskEvent;
import app.event.LoginSuccessEvent;
import app.event.StringEvent;
import app.session.AppConfigManager;
import app.session.AppUsageCounter;
import app.session.UserSession;
import viewstate.MainViewState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class IndexMainActivity extends BaseMvpViewStateActivity<HomeView, MainPresenter, MainViewState> implements HomeView {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), the minimum gap between two
     * new-version prompts.
     */
    private static final long dayLevelValue = 24 * 60 * 60 * 1000;

    /**
     * Latest download progress reported by the bound DownloadService; created on the first
     * progress callback and reused for later ones.
     */
    private DownloadTaskEvent mBookDownloadProgressEvent;

    /**
     * Time of the last back press that showed the "press again to exit" toast; 0 until then, so
     * the first press always shows the toast.
     */
    private long mExitTime;

    /**
     * The four bottom-tab buttons below match, in order, indexes 0 to 3 of mFragments, and their
     * selected state marks the visible tab.
     */
    @BindView(R.id.ll_follow)
    LinearLayout mFollowView; // 追书
    @BindView(R.id.ll_look)
    LinearLayout mLookView;  // 看看
    @BindView(R.id.ll_community)
    LinearLayout mCommunityView;  // 社区
    @BindView(R.id.ll_mine)
    RelativeLayout mMineView; // 我的
    @BindView(R.id.view_badge)
    View mBadgeView; // 消息提示
    /**
     * Cover, frame animation and container of the playing-audio strip, which
     * handleMediaPlayerStatus shows or hides.
     */
    @BindView(R.id.iv_listening)
    SimpleDraweeView mListeningIv;
    @BindView(R.id.iv_listening_animation)
    ImageView mAnimationIv;
    @BindView(R.id.rl_listening)
    View mListeningView;
    @BindView(R.id.frame_content)
    FrameLayout mFrameContent;

    private FragmentManager mFragmentManager; // 管理类
    /**
     * Ranges 0 to 3 and follows the order of mFragments: 0 bookshelf, 1 look, 2 community, 3 mine.
     */
    private int mIndex; // 代表当前选中了第几个Fragment
    /**
     * The order is fixed by initFragments, and onViewClicked casts entries 1 and 2 directly, so
     * reordering this list breaks those casts.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Both connections are created in initDownloadService and unbound in onDestroy.
     */
    private ServiceConnection mConn;


    private ServiceConnection mNetworkConn;
    /**
     * Holds the most recently shown install dialog, whether it was opened directly or through the
     * mobile-data confirmation.
     */
    private InstallApkDialogFragment mInstallApkDialogFragment;

    /**
     * Set only while audio is playing; stopped in onStop and when playback is found idle.
     */
    private AnimationDrawable mAnimationDrawable;

    /**
     * Kept as a field so a reselect of the bookshelf tab can call scrollToTop without casting.
     */
    BookshelfFragment mBookshelfFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_main;
    }

    @Override
    protected String getPageName() {
        return "MainActivity";
    }

    /**
     * Applies grayscale first when the global config asks for it, then builds the tabs, runs
     * startup logic and installs the bus listeners. The event-30 subscription is added later in
     * this method, but the delayed bookshelf runnable still reaches it because it fires a second
     * afterwards on the main thread.
     */
    @Override
    public void initContentView() {
        //黑白模式
        ConfigInfoBean config = AppConfigManager.getInstance().getGlobalConfig();
        if (config != null) {
            boolean showBlackWhiteMode = config.isShowBlackWhiteMode();
            if (showBlackWhiteMode) {
                GrayscaleUtils.setGrayscale(getWindow(), true);
            }
        }

        // The one-click login helper is initialised with this activity before any tab fragment
        // could need it.
        OneClickLoginHelper.getInstance().init(this);
        mFragmentManager = getSupportFragmentManager();
        initFragments();

        // processLogic needs the fragments from initFragments already added, because it may show
        // dialogs on top of them.
        processLogic();
        initGlobalListener();

        // Launch intents that carry "extra_params" are either a bookshelf request, handled here,
        // or a URI that SchemeActivity resolves.
        final String extraParams = getIntent().getStringExtra("extra_params");
        if (!TextUtils.isEmpty(extraParams)) {
            final String action = getIntent().getStringExtra("action");
            // The bookshelf request goes through event 30 with data "0" after 1000 ms, so the tab
            // switch runs once the fragments are added and the subscriber below exists.
            if ("quatetix://bookshelf".equals(action)) {
                mFrameContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().postEvent(new RxEvent(30, "0"));
                    }
                }, 1000);
            } else {
                // Every other action is passed on unchanged as the "uri" extra, together with the
                // original extra_params.
                Intent intent = new Intent(getApplicationContext(), SchemeActivity.class);
                intent.putExtra("uri", action);
                intent.putExtra("extra_params", extraParams);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityNavigator.startActivity(this, intent);
            }
        }

        getPresenter().refreshSplashAd();
        getPresenter().refreshBookLevel();

        //是否开启青少年模式
        if (DailyState.Companion.getInstance().hasSavedDate()) {
            // When the saved-date flag is set, the adolescent settings screen opens with "canBack"
            // false.
            Intent intent = new Intent();
            intent.putExtra("canBack", false);
            intent.setClass(IndexMainActivity.this, AdolescentModelSettingActivity.class);
            ActivityNavigator.startActivity(this, intent);
        }

        // Each event with code 29 asks the presenter to query the adolescent usage limit again.
        addDisposable(RxBus.getDefault().toObservable(29).subscribe(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) throws Exception {
                getPresenter().queryAdolescentLimit();
            }
        }));

        addDisposable(RxBus.getDefault().toObservable(30).subscribe(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) throws Exception {
                // The payload must be a decimal string such as "0"; Integer.valueOf throws on
                // anything else. The value goes to showFragmentIndex so the tab buttons follow the
                // switch.
                String data = (String) event.getData();
                showFragmentIndex(Integer.valueOf(data));
            }
        }));

        // 监听账号登录完成事件，加载广告配置
        addDisposable(RxBus.getDefault()
                .toTypeObservable(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginSuccessEvent -> {
                    // A new SplashPresenter is created per login event only to load the ad
                    // configuration; initGlobalListener holds a second, delayed subscriber to the
                    // same event.
                    new SplashPresenter(this)
                            .loadAdConfig();
                }));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initNavigation() {
        StatusBarUtils.setDefaultTranslucentStatusBar(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The listening strip opens the audio player for the current track and falls back to a minimal
     * book bean, built from the track's book id and name, when the book is not in the local
     * collection.
     */
    @OnClick(2131298108)
    public void onClickListeningView(View view) {
        // The cast assumes the player's current sound is a Track; the strip is only visible while
        // something is playing.
        Track sound = (Track) MediaPlayerManager.getInstance(this).getCurrSound();
        Intent intent = new Intent(this, ListenAudioPlayerActivity.class);
        CollectBookBean bookBean = BookRepository.getInstance().getCollectBook(sound.getBookId());
        if (bookBean == null) {
            bookBean = new CollectBookBean();
            bookBean.setBook(sound.getBookId());
            bookBean.setV_book(sound.getBookName());
        }
        intent.putExtra("book", sound.getBookId());
        intent.putExtra("chapter", sound.getDataId());
        intent.putExtra("extra_coll_book", bookBean);
        ActivityNavigator.startActivity(this, intent);
    }

    /**
     * Tapping the selected tab scrolls its fragment to the top and the mine tab ignores a
     * reselect. Otherwise the buttons are cleared, the tapped one is selected, the status bar and
     * analytics label are updated, and setFragments shows the matching fragment.
     */
    @OnClick({R.id.ll_follow, R.id.ll_look, R.id.ll_community, R.id.ll_mine})
    public void onViewClicked(View view) {
        if (view.isSelected()) {
            // 当点击了本身已经选中的按钮，那么，就让当前的Fragment滚动到顶部
            switch (view.getId()) {
                case R.id.ll_follow:
                    mBookshelfFragment.scrollToTop();
                    break;
                case R.id.ll_look:
                    ((LookRootFragmentV2) mFragments.get(1)).scrollToTop();
                    break;
                case R.id.ll_community:
                    ((CommunityFragment) (mFragments.get(2))).scrollToTop();
                    break;
            }
            return;
        }
        // All four buttons are cleared first so that exactly one is selected after this click.
        mFollowView.setSelected(false);
        mLookView.setSelected(false);
        mCommunityView.setSelected(false);
        mMineView.setSelected(false);

        // Every button was cleared just above, so this always sets the tapped button to selected.
        view.setSelected(!view.isSelected());
        int position = 0;
        // Default label for the analytics event, used when the id matches no case.
        String siteId = "看看";
        switch (view.getId()) {
            case R.id.ll_follow:
                position = 0;
                StatusBarUtils.setDefaultStatusBar(this);
                siteId = "追书";
                break;
            case R.id.ll_look:
                position = 1;
                siteId = "看看";
                break;
            case R.id.ll_community:
                position = 2;
                StatusBarUtils.setDefaultStatusBar(this);
                siteId = "社区";
                break;
            case R.id.ll_mine:
                position = 3;
                siteId = "我的";
                showAdolescentModelTipDialog();
                break;
            default:
                break;
        }
        // Each tab change is reported as an analytics event whose "site_id" carries the tab's
        // label.
        HashMap<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        MobclickAgent.onEvent(this, "bottom_chcik_app", map);
        // The position follows the mFragments order, for example ll_community gives 2 and shows
        // the CommunityFragment.
        setFragments(position);
    }

    /**
     * 切换Fragment页面
     */
    public void setFragments(int index) {
        // Records the index in the field and in the view state when one exists. The index must be
        // between 0 and mFragments.size() − 1, otherwise nothing becomes visible.
        mIndex = index;

        if (viewState != null) {
            viewState.setCurrentIndex(index);
        }

        // Each fragment gets its own transaction; commitAllowingStateLoss lets the switch run even
        // after state has been saved.
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            Fragment fragment = mFragments.get(i);

            if (i == index) {
                // 当前选中的fragment
                fragmentTransaction.show(fragment);
            } else {
                // 隐藏所有其他的fragment
                fragmentTransaction.hide(fragment);
            }

            fragmentTransaction.commitAllowingStateLoss();
        }

        // The look tab (index 1) is counted as a home view each time it is shown; onResume counts
        // it again on return.
        if (mIndex == 1) {
            // 阅读量的统计
            MobclickAgent.onEvent(this, "view_home");
        }
    }

    /**
     * Removes every fragment the manager already holds, such as ones the framework restores on
     * recreation, so they do not stack under the fresh set. It then creates the four tab
     * fragments, adds each one hidden under its own tag, and shows the look tab.
     */
    private void initFragments() {
        // The removals use commit, which is asynchronous, while the adds below use
        // commitAllowingStateLoss.
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            mFragmentManager.beginTransaction().remove(fragment).commit();
        }
        mFragments.clear();

        mBookshelfFragment = new BookshelfFragment();
        mBookshelfFragment.setOnEditOptionClickListener(new BookshelfFragment.OnEditOptionClickListener() {
            @Override
            public void onEditStateChanged(boolean isEditState) {
                // While the bookshelf is in edit mode the whole bottom navigation (fr_nav) is
                // hidden, so edit controls can use that area.
                findViewById(R.id.fr_nav).setVisibility(isEditState ? View.GONE : View.VISIBLE);
            }
        });
        MineFragment mineFragment = new MineFragment();
        mineFragment.setOnNewMessageListener(new MineFragment.OnNewMessageListener() {
            @Override
            public void onBadgeVisibilityChanged(boolean hasMessage) {
                // MineFragment reports whether it has messages, and the badge on the mine tab
                // follows that value.
                mBadgeView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            }
        });

        // 初始化mFragments数组
        mFragments.add(mBookshelfFragment);
        // Insertion order defines the tab indexes used everywhere else in this class.
        mFragments.add(new LookRootFragmentV2());
        mFragments.add(new CommunityFragment());
        mFragments.add(mineFragment);
        // There is one tag per fragment; the loop below reads tagList.get(i), so both lists must
        // stay the same length.
        List<String> tagList = new ArrayList<>();
        tagList.add("channelTag1");
        tagList.add("channelTag2");
        tagList.add("channelTag3");
        tagList.add("channelTag4");
        // 全部添加到容器上，默认情况下全部是隐藏的
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            String tag = tagList.get(i);
            // Added hidden, so nothing is visible until setFragments shows the selected index.
            mFragmentManager.beginTransaction().add(R.id.frame_content, fragment, tag).hide(fragment).commitAllowingStateLoss();
        }
        // The look tab (index 1) is the default on every start.
        mIndex = 1;
        mLookView.setSelected(true); // 首次进来设置进来选中看看界面
        setFragments(mIndex);
    }

    /**
     * 全局监听
     */
    private void initGlobalListener() {
        // Listeners for the activity's lifetime; addDisposable ties each subscription to the
        // activity. StringEvent content is shown as a toast on the main thread.
        addDisposable(RxBus.getDefault().toTypeObservable(StringEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringEvent -> ToastUtils.show(stringEvent.content)));

        // The member-reward dialog waits 300 ms after a login event and then runs on the main
        // thread; see showReceiveMemberDialogFragment for which screen it appears on.
        addDisposable(
                RxBus.getDefault()
                        .toTypeObservable(LoginSuccessEvent.class)
                        .delay(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(loginSuccessEvent -> showReceiveMemberDialogFragment())
        );

        // Event 18 always switches to the look tab.
        addDisposable(RxBus.getDefault()
                .toObservable(18)
                .subscribe(e -> showFragmentIndex(1))
        );

        // Events 805 and 808 repeat the splash-ad and book-level refreshes that initContentView
        // runs at start; their String payloads are ignored.
        addDisposable(RxBus.getDefault()
                .toDataObservable(805, String.class)
                .subscribe(it -> {
                    getPresenter().refreshSplashAd();
                }));
        addDisposable(RxBus.getDefault()
                .toDataObservable(808, String.class)
                .subscribe(it -> {
                    getPresenter().refreshBookLevel();
                }));
    }

    /**
     * Limits new-version checks to one per day. With the last prompt an hour ago, 3,600,000 ms ≤
     * 86,400,000 ms and the method returns. Only showNewVersionDialog stores the prompt time, so
     * the warning dialog and the store dialog do not reset this window.
     */
    private void processGetVersionLogic() {
        String packageName = getPackageName();

        long newVersionPromptTime = AppConfigManager.getInstance().getNewVersionPromptTime();

        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - newVersionPromptTime) <= dayLevelValue) {
            // 当前的时间和上一次提示新版本的时间放在了一天内，所以，不需要进行提示新版本
            return;
        }
        // One package name checks the installed versionName against the store listing; every other
        // package asks the presenter, whose answer arrives in showVersionInfo.
        if ("com.quatetix.reader".equals(packageName)) {
            // 获取google的服务器版本号
            checkUpdateApp();
        } else {
            getPresenter().fetchVersion();
        }
    }

    private void checkUpdateApp() {
        try {
            String packageName = getPackageName();
            String googlePlayPath = "https://play.google.com/store/apps/details?id=" + packageName;
            // The installed versionName goes to the presenter, which calls showNewGoogleVersion
            // when a newer one exists. Any failure, such as the package lookup, is printed and
            // skips the check.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            getPresenter().checkNewVersion(packageInfo.versionName, googlePlayPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Startup steps in order: service binding, unread threshold and count, version check,
     * first-install activation, promotion or interstitial dialog, channel promotion, then the
     * notification URI.
     */
    private void processLogic() {
        // 下载服务
        initDownloadService();

        getPresenter().fetchUnreadThreshold();

        getPresenter().fetchUnreadCount();

        processGetVersionLogic(); // 获取更新的版本号

        processOpenInstallLogic();

        // 处理投放窗口的逻辑
        processPushingLogic();

        processChannelPromotionLogic();

        handlePushNotificationLogic();
    }

    /**
     * Builds both service connections and binds both services with BIND_AUTO_CREATE. Only the
     * download connection does work; the network connection only logs. An exception from
     * bindService is swallowed, so startup goes on without the services.
     */
    private void initDownloadService() {
        mConn = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // The listener is installed only when the binder really is a DownloadBinder.
                if (binder instanceof DownloadService.DownloadBinder) {
                    final DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) binder;
                    downloadBinder.setDownloadTaskListener(new DownloadService.DownloadTaskListener() {
                        @Override
                        public void onProgress(int index, int progress, String takeTime) {
                            // The index refers to the binder's task list; the task is cached in
                            // mBookDownloadProgressEvent and then posted on bus code 19 for other
                            // screens.
                            DownloadTaskEventBean event = downloadBinder.getTasks().get(index);
                            if (mBookDownloadProgressEvent == null) {
                                mBookDownloadProgressEvent = new DownloadTaskEvent(event);
                            } else {
                                mBookDownloadProgressEvent.setEvent(event);
                            }
                            RxBus.getDefault().post(19, event);
                        }

                        @Override
                        public void onComplete(int index, int cacheIndex) {

                        }
                    });
                }
            }
        };

        mNetworkConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtils.debug("name", "启动");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.debug("name", "停止");
            }
        };
        try {
            final Intent downloadService = new Intent(this, DownloadService.class);
            bindService(downloadService, mConn, Context.BIND_AUTO_CREATE);
            final Intent networkService = new Intent(this, NetworkService.class);
            bindService(networkService, mNetworkConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {

        }
    }

    /**
     * Unbinds both connections made in initDownloadService.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConn);// 解除绑定
        unbindService(mNetworkConn);
    }

    /**
     * A notification URI in the launch intent is opened through SchemeActivity, marked
     * "from=notification".
     */
    private void handlePushNotificationLogic() {
        Intent intent = getIntent();
        String uri = intent.getStringExtra("notification_extra_data");
        // No extra means a normal launch, and nothing is opened.
        if (uri != null) {
            final Intent schemeIntent = new Intent(getApplicationContext(), SchemeActivity.class);
            schemeIntent.putExtra("uri", uri);
            schemeIntent.putExtra("extra_params", "from=notification");
            schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(schemeIntent);
        }
    }

    /**
     * 处理推广渠道的逻辑。
     */
    private void processChannelPromotionLogic() {
        // Runs only for channels containing "Promotion" and only on the first entry. The channel
        // must hold at least three "_"-separated parts: "xPromotion_123_456" gives book "123" and
        // chapter "456".
        String channel = DeviceUtils.getChannel();
        if (!channel.contains("Promotion") || !AppConfigManager.getInstance().isPromotionFirstEnter()) {
            return;
        }

        String[] split = channel.split("_");
        String bookId = split[1];
        String chapterId = split[2];
        // The first-entry flag is cleared before opening the reader, so later starts skip this
        // path.
        AppConfigManager.getInstance().setPromotionFirstEnter(false);

        // Falls back to a bean holding only the book id when the book is not collected locally.
        CollectBookBean bookBean = BookRepository.getInstance().getCollectBook(bookId);
        if (bookBean == null) {
            bookBean = new CollectBookBean();
            bookBean.setBook(bookId);
        }

        Intent intent = new Intent(this, ReadActivity.class);
        intent.putExtra("book", bookId);
        intent.putExtra("extra_chapter", chapterId);
        intent.putExtra("extra_coll_book", bookBean);
        intent.putExtra("extra_params", "from=promotion");
        ActivityNavigator.startActivity(this, intent);
    }

    /**
     * 进行处理深度链接的逻辑。
     */
    private void processInstallLogic(String uri) {
        // Opens a deep link through SchemeActivity; an empty URI does nothing.
        // onActivationEventSuccess builds the URI passed in here.
        if (StringUtils.isEmpty(uri)) {
            return;
        }

        final Intent intent = new Intent(getApplicationContext(), SchemeActivity.class);
        intent.putExtra("uri", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 处理首次安装启动的逻辑。
     */
    private void processOpenInstallLogic() {
        // 判断是不是首次安装这次启动app的
        if (AppConfigManager.getInstance().isInstallApp()) {
            // The install flag is cleared before sending, so the activation event goes out once
            // per install. The presenter's answer arrives in onActivationEventSuccess.
            AppConfigManager.getInstance().setInstallApp(false);
            getPresenter().sendActivationEvent(UserSession.getInstance().getUser());
            showAdolescentModelTipDialog();
        }
    }

    /**
     * Skipped when the install flag is set. Otherwise at most one dialog is requested: the pushed
     * app dialog when the usage counter reached its limit (answer in showAppDialog), else the
     * interstitial while the config reports not ready.
     */
    private void processPushingLogic() {
        if (AppConfigManager.getInstance().isInstallApp()) {
            // 表示，这次打开app的时候，首次安装进来的app
            return;
        }

        // 一共是有两个策略的窗口打开逻辑：
        // 只能打开一个窗口，优先以第一个为准
        if (AppUsageCounter.getInstance().isLimitReached()) {
            getPresenter().fetchAppDialog();
        } else if (!AppConfigManager.getInstance().isReady()) {
            getPresenter().showInterstitialIfDue();
        }
    }

    /**
     * Volume keys always adjust the music stream and show the system volume UI. Back is always
     * consumed: it shows the exit-ad dialog, or exits on a second press within 2000 ms. All other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:  //音量+号
                // Returning true keeps the default volume handling from running as well.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:  //音量-号
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Only ACTION_DOWN acts, but the back key is consumed for every action because the
                // return below sits outside this check.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Non-members get the exit-ad dialog when ads are enabled and the global
                    // config turns on the home exit ad; the double-press path is then skipped
                    // entirely.
                    if (!UserSession.getInstance().isMember()
                            && AppConfigManager.getInstance().getAdConfig().getShowAd()
                            && AppConfigManager.getInstance().getGlobalConfig() != null
                            && AppConfigManager.getInstance().getGlobalConfig().getAdConfig().isShow_home_exit_ad()) {
                        ExitAppDialog
                                .newInstance(IndexMainActivity.this)
                                .show(getSupportFragmentManager(), "ExitWithAd");
                        return true;
                    }
                    // First press at t shows the toast and stores t. A second press at t + 1500
                    // gives 1500 ≤ 2000 and exits; at t + 2500 the toast shows again and t is
                    // reset.
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {

                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        mExitTime = System.currentTimeMillis();

                    } else {
                        // The media player is released first; a failure is printed and does not
                        // stop the exit.
                        try {
                            MediaPlayerManager.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Finishes every tracked activity and then kills the process, so
                        // background services end too.
                        ActivityStack.finishAllActivities();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
                return true;
        }

        // Every other key goes on to super.onKeyDown.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shown when the installed version is below the minimum. Confirm leads to the install flow;
     * close finishes all activities and kills the process, so this version cannot be used.
     */
    private void showWarnDialog(final VersionBean bean) {
        MessageDialogFragment messageFragment = MessageDialogFragment.newInstance("", "已不支持当前版本，请立即更新", false, true);
        messageFragment.showDialog(getSupportFragmentManager(), "message");
        messageFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                showInstallApkDialog(bean);
            }

            @Override
            public void onClose() {
                ActivityStack.finishAllActivities();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    /**
     * Shows the release notes, with each newline turned into a <br> tag (null when the memo is
     * empty), and offers the install flow.
     */
    private void showNewVersionDialog(final VersionBean bean) {

        NewVersionDialogFragment versionDialog = NewVersionDialogFragment.newInstance(!StringUtils.isEmpty(bean.getMemo()) ? bean.getMemo().replaceAll("\\n", "<br>") : null);
        versionDialog.showDialog(getSupportFragmentManager(), "new_version");
        versionDialog.setOnClickListener(new NewVersionDialogFragment.OnUpdateClickListener() {
            @Override
            public void onUpdateClick() {
                versionDialog.dismiss();

                showInstallApkDialog(bean);
            }
        });

        // Storing the prompt time starts the 24-hour window that processGetVersionLogic checks.
        long currentTimeMillis = System.currentTimeMillis();
        AppConfigManager.getInstance().setNewVersionPromptTime(currentTimeMillis);
    }

    /**
     * On Wi-Fi the install dialog opens directly; on any other network the user first confirms the
     * data usage in showNetworkDialog.
     */
    private void showInstallApkDialog(VersionBean bean) {
        if (NetworkUtils.isWifiConnected(this)) {
            mInstallApkDialogFragment = InstallApkDialogFragment.newInstance(bean);
            mInstallApkDialogFragment.showDialog(getSupportFragmentManager(), "install");
        } else {
            showNetworkDialog(bean);
        }
    }

    /**
     * Confirming dismisses this dialog and opens the same install dialog as the Wi-Fi path;
     * closing does nothing.
     */
    private void showNetworkDialog(final VersionBean bean) {
        MessageDialogFragment messageFragment = MessageDialogFragment.newInstance("更新", "您正在使用非wifi网络\n" + "更新将产生流量费用", false, true);
        messageFragment.showDialog(getSupportFragmentManager(), "message");
        messageFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                messageFragment.dismiss();
                mInstallApkDialogFragment = InstallApkDialogFragment.newInstance(bean);
                mInstallApkDialogFragment.showDialog(getSupportFragmentManager(), "install");
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Stops the listening animation while the activity is not visible; onResume restarts it
     * through handleMediaPlayerStatus.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * Refreshes the listening strip on every return, since playback may have started or stopped
     * elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handleMediaPlayerStatus();

        if (mIndex == 1) {
            // 阅读量的统计
            MobclickAgent.onEvent(this, "view_home");
        }
    }

    /**
     * The new intent is not stored with setIntent, so getIntent() keeps returning the launch
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 处理音频播放的的状态
     */
    private void handleMediaPlayerStatus() {
        // When nothing plays, the strip is made INVISIBLE, which keeps its layout space, and the
        // animation stops.
        if (!MediaPlayerManager.getInstance(this).isPlaying()) {
            // 当前没有播放音频
            mListeningView.setVisibility(View.INVISIBLE);
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
            return;
        }

        // The cover comes from the current Track. The ImageView's drawable must be an
        // AnimationDrawable for the cast below, and the reference is kept so onStop can stop it.
        Track sound = (Track) MediaPlayerManager.getInstance(this).getCurrSound();
        mListeningView.setVisibility(View.VISIBLE);

        ImageLoader2.loadImage(mListeningIv, sound.getBookCover());
        // 开始
        mAnimationDrawable = (AnimationDrawable) mAnimationIv.getDrawable();
        mAnimationDrawable.start();
    }

    /**
     * Called by the presenter after sendActivationEvent. It stores a non-empty channel, always
     * marks the user as a promotion user, opens the reader deep link when both ids are present,
     * and then notifies the application.
     */
    @Override
    public void onActivationEventSuccess(@NotNull ActivationEventBean bean) {
        LogUtils.error("aaa", "onActivationEventSuccess: ");
        String channel = bean.getChannel();
        String bookId = bean.getBookId();
        String chapterId = bean.getChapterId();
        if (!StringUtils.isEmpty(channel)) {
            AppConfigManager.getInstance().setUmChannel(channel);
        }
        AppConfigManager.getInstance().setPromotionUser(true);
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(chapterId)) {
            String uri = String.format("quatetix://read/%s/%s", bookId, chapterId);
            processInstallLogic(uri);
        }
        QuateTixApplication.getInstance().onActivationSuccess();
    }

    /**
     * Only marks the session as a visitor login; the bean is not used here.
     */
    @Override
    public void onVisitorNewLoginSuccess(@NotNull UserBean bean) {
        LogUtils.error("aaa", "onVisitorNewLoginSuccess: ");
        UserSession.getInstance().setVisitorLogin(true);
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @NonNull
    @Override
    public MainViewState createViewState() {
        return new MainViewState();
    }

    /**
     * Used for switches that do not come from a tab click, such as bus events 18 and 30, so the
     * selected button matches mIndex.
     */
    @Override
    public void showFragmentIndex(int index) {
        setFragments(index);
        mFollowView.setSelected(mIndex == 0);
        mLookView.setSelected(mIndex == 1);
        mCommunityView.setSelected(mIndex == 2);
        mMineView.setSelected(mIndex == 3);
    }

    /**
     * A null answer is ignored. Both checks compare the installed version name, and a negative
     * compareVersion result counts as "installed is older". With installed "2.1.0" and android
     * minimum "2.3.0" the blocking warning shows and the normal prompt is skipped; otherwise an
     * older installed version than data.getVersion() gives the update prompt.
     */
    @Override
    public void showVersionInfo(VersionBean data) {
        if (data == null) {
            return;
        }
        String versionName = DeviceUtils.getVersionName(this);

        // The unchecked cast assumes version_limit is a map of platform name to minimum version.
        Map<String, String> versionLimit = (Map<String, String>) data.getVersion_limit();
        // 当前版本低于最低版本号
        if (versionLimit != null && versionLimit.containsKey("android")
                && StringUtils.compareVersion(versionName, versionLimit.get("android")) < 0) {
            showWarnDialog(data);
            return;
        }
        if (StringUtils.compareVersion(versionName, data.getVersion()) < 0) {//当前版本低于最新版本号更新
            showNewVersionDialog(data);
        }
    }

    /**
     * Answer to checkNewVersion from checkUpdateApp; the name is shown in the store-update dialog.
     */
    @Override
    public void showNewGoogleVersion(String name) {
        showGoogleDialog(name);
    }

    @Override
    public void showUnreadMessage() {
        mBadgeView.setVisibility(View.VISIBLE);
    }

    /**
     * Answer to fetchAppDialog from processPushingLogic; only Map data produces a dialog.
     */
    @Override
    public void showAppDialog(Object data) {
        showPushDialog(data);
    }

    /**
     * Called on first install and when the mine tab is selected. It is skipped when DailyState
     * reports a saved date, and skipped when the saved date equals today's date key; otherwise the
     * adolescent-mode tip dialog shows.
     */
    public void showAdolescentModelTipDialog() {
        if (DailyState.Companion.getInstance().hasSavedDate()) {
            return;
        }
        String savedDate = DailyState.Companion.getInstance().getSavedDate();
        Calendar now = Calendar.getInstance();
        // The key joins year, zero-based Calendar month and day of month with no separators; the
        // saved date must use the same form for the match to work.
        String currDate = "" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH) + now.get(Calendar.DAY_OF_MONTH);
        if (currDate.equals(savedDate)) {
            return;
        }
        AdolescentModelOpenTipDialog dialog = new AdolescentModelOpenTipDialog();
        dialog.show(getSupportFragmentManager(), "openTipDialog");
    }

    /**
     * Refuses registration of any receiver whose filter has a package-added, package-removed,
     * package-replaced or my-package-replaced action. It logs the receiver and returns null
     * without registering; all other filters go to the framework unchanged.
     */
    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter) {
        for (int i = 0; i < filter.countActions(); i++) {
            String action = filter.getAction(i);
            if (Objects.equals(action, Intent.ACTION_PACKAGE_ADDED) ||
                    Objects.equals(action, Intent.ACTION_PACKAGE_REMOVED) ||
                    action == Intent.ACTION_PACKAGE_REPLACED ||
                    Objects.equals(action, Intent.ACTION_MY_PACKAGE_REPLACED)) {
                LogUtils.debug("ReceiverTracking", "拦截注册安装/卸载监听: " + receiver);
                // Returning on the first matching action means one such action blocks the whole
                // filter, including its other actions.
                return null;
            }
        }
        return super.registerReceiver(receiver, filter);
    }

    /**
     * Same filtering as the two-argument overload, for callers that pass registration flags.
     */
    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter, int flags) {
        for (int i = 0; i < filter.countActions(); i++) {
            String action = filter.getAction(i);
            if (Objects.equals(action, Intent.ACTION_PACKAGE_ADDED) ||
                    Objects.equals(action, Intent.ACTION_PACKAGE_REMOVED) ||
                    action == Intent.ACTION_PACKAGE_REPLACED ||
                    Objects.equals(action, Intent.ACTION_MY_PACKAGE_REPLACED)) {
                LogUtils.debug("ReceiverTracking", "拦截注册安装/卸载监听: " + receiver);
                return null;
            }
        }
        return super.registerReceiver(receiver, filter, flags);
    }

    /**
     * 显示投放弹窗
     */
    private void showPushDialog(Object stringMapDialog) {
        // Data that is not a Map is ignored. The map's "img" and "url" values feed the dialog.
        if (stringMapDialog instanceof Map) {
            final Map<String, String> map = (Map<String, String>) stringMapDialog;

            // Resetting the usage counter here restarts the count that processPushingLogic checks
            // with isLimitReached.
            AppUsageCounter.getInstance().resetUsesCount();

            final InternalPushDialogFragment fragment = InternalPushDialogFragment.newInstance(map.get("img"), map.get("url"));
            fragment.showDialog(getSupportFragmentManager(), "push");
            // A tap dismisses the dialog, opens the pushed URL through SchemeActivity marked
            // "from=home-up", and records a click analytics event.
            fragment.setOnClickListener(() -> {
                fragment.dismissAllowingStateLoss();
                Intent intent = new Intent(IndexMainActivity.this, SchemeActivity.class);
                intent.putExtra("extra_params", "from=home-up");
                intent.putExtra("uri", map.get("url"));
                ActivityNavigator.startActivity(this, intent);

                MobclickAgent.onEvent(IndexMainActivity.this, "popups_click_home");
            });
        }
    }

    /**
     * 显示领取会员的弹窗
     */
    private void showReceiveMemberDialogFragment() {
        // Shown only when a user is logged in and that user's reminder flag is set.
        UserBean user = UserSession.getInstance().getUser();
        if (user == null || !user.isIs_show_receive_member_reminder()) {
            return;
        }
        // Uses the top activity's fragment manager, so the dialog appears on whatever screen is in
        // front after login; that activity must be a FragmentActivity for the cast.
        new ReceiveMemberDialogFragment().showDialog(((FragmentActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), "");
    }

    /**
     * Offers the store update for the given version name; closing does nothing, so the prompt can
     * return after the daily window passes.
     */
    private void showGoogleDialog(final String versionName) {
        MessageDialogFragment fragment = MessageDialogFragment.newInstance("立即更新", "发现新版本V" + versionName + "<br>", false, false);
        fragment.showDialog(getSupportFragmentManager(), "message");
        fragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {

            @Override
            public void onConfirm() {
                updateApp();
                fragment.dismiss();
            }

            @Override
            public void onClose() {

            }
        });
    }

    private void updateApp() {
        try {
            String packageName = getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }
}
