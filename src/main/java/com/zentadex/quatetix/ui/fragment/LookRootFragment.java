/*
 * Hosts a four-page home screen whose pages are two ChannelFragment instances, a
 * ListenBookFragment and a ComicFragment, each with a tab in a sliding tab bar, under a navigation
 * bar that fades from transparent to white as the current page scrolls. initContentView fills the
 * parallel title and fragment lists, builds the pager through refreshData, shows an optional
 * floating image from the global config and wires scroll listeners. Page changes set the sub suite
 * in AppConfigManager, recolour the tab bar and post a ReloadEvent on RxBus. A presenter feeds
 * showLastRead, which shows a continue-reading banner that hides itself after seven seconds unless
 * dismissed or tapped first.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.BookHistoryView;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.HomePageTabBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.HomeHistoryPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.SearchActivity;
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpFragment;
import com.zentadex.quatetix.ui.dialog.ChanelManageDialogFragment;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import app.event.ReloadEvent;
import app.session.AppConfigManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import blur.BlurDrawable;

public class LookRootFragment extends BaseMvpFragment<BookHistoryView, HomeHistoryPresenter> implements BookHistoryView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_floating)
    SimpleDraweeView mFloatingIv;
    @BindView(R.id.btn_close)
    ImageButton mCloseBtn;
    @BindView(R.id.rl_navigation)
    View mNavigationView;
    @BindView(R.id.iv_search)
    ImageView mSearchIv;

    @BindView(R.id.continue_read_layout)
    ConstraintLayout mContinueReadLayout;
    @BindView(R.id.iv_book_cover)
    ImageView mLastReadBookCover;
    @BindView(R.id.tv_book_name)
    TextView mLastBookName;
    @BindView(R.id.tv_last_read_chapter)
    TextView mLastReadChapter;
    @BindView(R.id.tv_continue_read)
    TextView mContinueRead;
    @BindView(R.id.close_continue_read)
    ImageView mCloseContinueRead;

    private CommonFragmentPagerAdapter mAdapter;
    private ChannelFragment mMailFragment = ChannelFragment.newInstance("m");
    private ChannelFragment mFeMailFragment = ChannelFragment.newInstance("f");
    private ListenBookFragment mListenBookFragment = new ListenBookFragment();
    private ComicFragment mComicFragment = new ComicFragment();

    private ChanelManageDialogFragment mChanelManageDialogFragment;
    /**
     * Titles and fragments are parallel lists: index i of one matches index i of the other, and
     * the hard-coded positions 0 to 3 in onPageSelected and scrollToTop rely on that order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Created anew each time the channel dialog opens; the previous instance is released on the
     * next click and the last one in onDestroy.
     */
    private BlurDrawable mBlurDrawable;
    /**
     * Holds the seven-second auto-hide timer of the continue-reading banner, so that closing the
     * banner, tapping it or destroying the view can cancel the pending hide.
     */
    private Disposable mLastReadDisposable;

    @Override
    protected String getPageName() {
        return getString(R.string.tab_look);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_root;
    }

    /**
     * Current navigation bar background alpha, from 0 (transparent) to 255 (opaque white), set by
     * changeNavigation.
     */
    private int mAlpha = 0;

    @Override
    public void initContentView(View view) {
        if (getContext() != null) {
            // Pads the navigation bar by the status bar height so its content sits below the
            // status bar while its background can extend behind it.
            mNavigationView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        // Starts fully transparent, which matches changeNavigation's result for a scroll offset of
        // zero.
        mNavigationView.setBackgroundColor(Color.argb(0, 255, 255, 255));

        mTitles.add("男生");
        mTitles.add("女生");
        mTitles.add("听书");
        mTitles.add(getString(R.string.comic));
        // The titles and fragments must be filled before refreshData, because the first call
        // builds the adapter from these lists.
        mFragments.add(mMailFragment);
        mFragments.add(mFeMailFragment);
        mFragments.add(mListenBookFragment);
        mFragments.add(mComicFragment);

        refreshData(true);
        processLogic();
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadLastRead();
    }

    /**
     * The comic fragment gets no scroll listener; onPageSelected gives its page fixed dark colours
     * instead.
     */
    private void initListener() {
        mMailFragment.setOnScrollListener((view, scrollY) -> {
            changeNavigation(scrollY);
        });
        mFeMailFragment.setOnScrollListener((view, scrollY) -> {
            changeNavigation(scrollY);
        });
        mListenBookFragment.setOnScrollListener((view, scrollY) -> {
            changeNavigation(scrollY);
        });
    }

    /**
     * Maps a scroll offset onto the navigation bar alpha over the first 126 dp. Only the two
     * extremes switch the status bar style, tab colours and search icon; in between only the
     * background alpha changes. Example: at a density where 126 dp is 378 px, scrollY 189 gives
     * 189 * 255 / 378, which is 127 after integer division.
     */
    private void changeNavigation(int scrollY) {
        int start = 0;
        int end = ScreenUtils.dpToPx(126);
        if (scrollY <= start) {
            //完全透明
            mAlpha = 0;
            StatusBarUtils.setLightStatusBar(getActivity(), false);
            changeSlidingTabLayoutColor(R.color.white, R.color.white_transparent_cc, R.mipmap.ic_search_white);
        } else if (scrollY > end) {
            //完全不透明
            mAlpha = 255;
            StatusBarUtils.setLightStatusBar(getActivity(), true);
            changeSlidingTabLayoutColor(R.color.color_text_primary, R.color.black_secondry, R.mipmap.ic_search_black);
        } else {
            //根据滑动的距离不断变换透明度
            mAlpha = (scrollY - start) * 255 / (end - start);
        }
        mNavigationView.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
    }

    /**
     * The indicator uses the selected text colour, so the indicator and the selected tab always
     * share one colour.
     */
    private void changeSlidingTabLayoutColor(int selectColorRes, int unSelectColorRes, int searchIcRes) {
        if (getContext() == null) return;
        int showSelectColor = ContextCompat.getColor(getContext(), selectColorRes);
        int showUnSelectColor = ContextCompat.getColor(getContext(), unSelectColorRes);
        int indicatorColor = ContextCompat.getColor(getContext(), selectColorRes);
        mTabLayout.setTextUnselectColor(showUnSelectColor);
        mTabLayout.setTextSelectColor(showSelectColor);
        mTabLayout.setIndicatorColor(indicatorColor);
        mSearchIv.setImageResource(searchIcRes);
    }

    private void processLogic() {
        ConfigInfoBean globalConfig = AppConfigManager.getInstance().getGlobalConfig();
        // Without a global config or a home_floating entry, both the floating image and its close
        // button stay hidden.
        if (globalConfig == null || globalConfig.getHome_floating() == null) {
            mFloatingIv.setVisibility(View.GONE);
            mCloseBtn.setVisibility(View.GONE);
        } else {
            mFloatingIv.setVisibility(View.VISIBLE);
            mCloseBtn.setVisibility(View.VISIBLE);
            BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    if (imageInfo != null) {
                        // Sizes the floating image from the loaded bitmap's pixel width times the
                        // screen density, halved, and derives the height from the aspect ratio.
                        // Example: a 200 by 100 image at density 3 becomes 300 px wide with ratio
                        // 2.0.
                        mFloatingIv.getLayoutParams().width = (int) (imageInfo.getWidth() * ScreenUtils.getDensity() / 2f);
                        mFloatingIv.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                        mFloatingIv.setAspectRatio((float) imageInfo.getWidth() / (float) imageInfo.getHeight());
                    }
                }
            };
            ImageLoader2.load(mFloatingIv, globalConfig.getHome_floating().getPic_url(), listener);
        }
    }

    /**
     * The first call creates the adapter and attaches the tab and page listeners once. Later
     * calls, made when the channel dialog is dismissed, push the current lists into the existing
     * adapter and notify it. Every call resets the sub suite to "m".
     */
    private void refreshData(boolean isCreate) {
        AppConfigManager.getInstance().setSubSuite("m");
        if (mAdapter == null) {
            CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getFragmentManager(), mFragments, mTitles);
            mAdapter = adapter;
            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
            mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    HashMap<String, String> map = new HashMap<>();
                    // Reports the tapped tab's title to Umeng analytics as its channel_id.
                    map.put("channel_id", mTitles.get(position));
                    MobclickAgent.onEvent(getContext(), "channel_chick_home", map);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    int selectColorRes;
                    int unselectColorRes;
                    int searchIcRes;
                    // Positions 0 and 1 switch the sub suite to "m" and "f". Position 2 leaves the
                    // sub suite as it was. Every other position sets it back to "m" and uses dark
                    // tab colours.
                    switch (position) {
                        case 0:
                            AppConfigManager.getInstance().setSubSuite("m");
                            selectColorRes = R.color.white;
                            unselectColorRes = R.color.white_transparent_cc;
                            searchIcRes = R.mipmap.ic_search_white;
                            break;
                        case 1:
                            AppConfigManager.getInstance().setSubSuite("f");
                            selectColorRes = R.color.white;
                            unselectColorRes = R.color.white_transparent_cc;
                            searchIcRes = R.mipmap.ic_search_white;
                            break;
                        case 2:
                            selectColorRes = R.color.white;
                            unselectColorRes = R.color.white_transparent_cc;
                            searchIcRes = R.mipmap.ic_search_white;
                            break;
                        default:
                            AppConfigManager.getInstance().setSubSuite("m");
                            selectColorRes = R.color.color_text_primary;
                            unselectColorRes = R.color.black_secondry;
                            searchIcRes = R.mipmap.ic_search_black;
                            break;
                    }
                    // The three scrollable pages restore the navigation bar from that page's own
                    // scroll distance, so returning to a scrolled page keeps its opaque bar. The
                    // colours picked above are applied only to the remaining pages, with the
                    // default status bar.
                    if (position == 0) {
                        changeNavigation(mMailFragment.getDistance());
                    } else if (position == 1) {
                        changeNavigation(mFeMailFragment.getDistance());
                    } else if (position == 2) {
                        changeNavigation(mListenBookFragment.getDistance());
                    } else {
                        if (getActivity() != null) {
                            StatusBarUtils.setDefaultStatusBar(getActivity());
                        }
                        changeSlidingTabLayoutColor(selectColorRes, unselectColorRes, searchIcRes);
                    }
                    // Passes the selection on to the tab layout explicitly, then broadcasts a
                    // ReloadEvent to RxBus subscribers.
                    mTabLayout.onPageSelected(position);
                    RxBus.getDefault().post(new ReloadEvent());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            mAdapter.setTitles(mTitles);
            mAdapter.setFragments(mFragments);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_channel_manage, R.id.iv_search, R.id.iv_floating, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_channel_manage:
                // Needs an attached activity, because both the blur drawable and the dialog are
                // built from it.
                if (getActivity() != null) {
                    // The previous blur drawable's RenderScript is released here, the last one in onDestroy.
                    if (mBlurDrawable != null) {
                        mBlurDrawable.releaseRenderScript();
                    }
                    mBlurDrawable = new BlurDrawable(getActivity());
                    mChanelManageDialogFragment = ChanelManageDialogFragment.newInstance(mBlurDrawable, mTitles);
                    mChanelManageDialogFragment.showDialog(
                            getFragmentManager(), "channel");
                    // The dialog is given a copy of mTitles, the list the pager uses, and its dismiss
                    // flag is passed on to refreshData.
                    mChanelManageDialogFragment.setOnDismissListener(reload -> refreshData(reload));
                }
                break;
            case R.id.iv_search:
                MobclickAgent.onEvent(getContext(), "search_chick_home");
                // Starts SearchActivity by class alone, with no extras, after logging the
                // analytics event.
                ActivityNavigator.startActivityByClass(SearchActivity.class);
                break;
            case R.id.iv_floating:
                MobclickAgent.onEvent(getContext(), "floatingpicture_click_home");
                // The config is read again at click time rather than captured in processLogic, so
                // the link follows whatever global config is current.
                ConfigInfoBean globalConfig = AppConfigManager.getInstance().getGlobalConfig();
                if (globalConfig != null && globalConfig.getHome_floating() != null && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SchemeActivity.class);
                    // SchemeActivity receives the config's pic_link as its uri, with from=home as
                    // the extra params.
                    intent.putExtra("uri", globalConfig.getHome_floating().getPic_link());
                    intent.putExtra("extra_params", "from=home");
                    ActivityNavigator.startActivity(getActivity(), intent);
                }
                break;
            case R.id.btn_close:
                // Hides the floating image and its close button only for this view; processLogic
                // shows them again the next time the content view is set up.
                mFloatingIv.setVisibility(View.GONE);
                mCloseBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Scrolls the page under the selected tab back to the top; a tab position outside 0 to 3 does
     * nothing.
     */
    public void scrollToTop() {
        int position = mTabLayout.getCurrentTab();
        switch (position) {
            case 0:
                mMailFragment.scrollToTop();
                break;
            case 1:
                mFeMailFragment.scrollToTop();
                break;
            case 2:
                mListenBookFragment.scrollToTop();
                break;
            case 3:
                mComicFragment.scrollToTop();
                break;
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void bindData(BookHistroyBean bean) {

    }

    @NonNull
    @Override
    public HomeHistoryPresenter createPresenter() {
        return new HomeHistoryPresenter(getActivity());
    }

    /**
     * Shows the continue-reading banner with the record's cover, book name and last chapter. It
     * also installs close and continue handlers and starts a seven-second timer that hides the
     * banner again.
     */
    @Override
    public void showLastRead(@NonNull BookHistroyBean bean) {
        if (getActivity() != null) {
            // The cover is loaded only while the fragment has an activity, because Glide is bound
            // to it; the texts and banner are set in either case.
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dpToPx(3)));
            Glide.with(getActivity())
                    .load(bean.getCover_img_url())
                    .apply(mRequestOptions)
                    .into(mLastReadBookCover);
        }
        mLastBookName.setText(bean.getV_book());
        mLastReadChapter.setText(String.format("上次阅读到 %s", bean.getV_chapter()));
        mContinueReadLayout.setVisibility(View.VISIBLE);
        // Closing the banner hand-cancels the pending auto-hide so the timer no longer touches the
        // layout.
        mCloseContinueRead.setOnClickListener((v -> {
            mContinueReadLayout.setVisibility(View.GONE);
            if (mLastReadDisposable != null && !mLastReadDisposable.isDisposed())
                mLastReadDisposable.dispose();
        }));
        mContinueRead.setOnClickListener((v -> {
            // 跳转到阅读页
            CollectBookBean collBook = BookRepository.getInstance().getCollectBook(bean.getBook());
            if (collBook == null) {
                collBook = bean.getCollectBookBean();
            }
            Intent intent = new Intent();
            // book_type picks the reader: 1 opens ReadActivity, 2 ReadComicActivity, 3
            // ReadStoryActivity and 4 ListenAudioPlayerActivity.
            if (bean.getBook_type() == 1) {
                intent.setClass(getActivity(), ReadActivity.class);
            } else if (bean.getBook_type() == 2) {
                intent.setClass(getActivity(), ReadComicActivity.class);
            } else if (bean.getBook_type() == 3) {
                intent.setClass(getActivity(), ReadStoryActivity.class);
            } else if (bean.getBook_type() == 4) {
                intent.setClass(getActivity(), ListenAudioPlayerActivity.class);
            }
            intent.putExtra("book", bean.getBook());
            intent.putExtra("extra_coll_book", collBook);
            intent.putExtra("extra_params", "from=histroyrecord");
            // When DeviceUtils reports free memory below 157286400, the intent adds
            // FLAG_ACTIVITY_SINGLE_TOP.
            if (DeviceUtils.getFreeMemory() < 157286400L) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            ActivityNavigator.startActivity(getActivity(), intent);
            // Starting the reader also hides the banner and cancels the timer, as the close button
            // does.
            mContinueReadLayout.setVisibility(View.GONE);
            if (mLastReadDisposable != null && !mLastReadDisposable.isDisposed())
                mLastReadDisposable.dispose();
        }));
        // Each call replaces the stored disposable with a new timer. The delay runs off the main
        // thread, and RxUtils.singleIoToMain delivers the hide back on the main thread, where view
        // changes are allowed.
        mLastReadDisposable = Single.just(1).delay(7, TimeUnit.SECONDS)
                .compose(RxUtils::singleIoToMain)
                .subscribe(integer -> {
                    mContinueReadLayout.setVisibility(View.GONE);
                });
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showError(Throwable e, boolean requestDataFail) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showTabItem(@NonNull HomePageTabBean tabBean) {

    }

    @Override
    public void onDestroy() {
        // Releases the RenderScript of the last blur drawable created by the channel dialog click;
        // earlier ones were released on each later click.
        super.onDestroy();
        if (mBlurDrawable != null) {
            mBlurDrawable.releaseRenderScript();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending banner auto-hide so it cannot run against views that no longer exist.
        if (mLastReadDisposable != null && !mLastReadDisposable.isDisposed())
            mLastReadDisposable.dispose();
    }
}
