/*
 * Drives the tabbed browse screen. On initData it asks HomeHistoryPresenter for the tab list and
 * the last-read record, and the presenter answers through showTabItem, showLastRead or showError.
 * showTabItem builds one child fragment and one title per tab, binds them to the ViewPager and
 * SlidingTabLayout, and selects the tab that matches the stored reading-gender preference; an
 * RxBus event repeats that selection later. A collapsing app bar fades in a search icon and hides
 * the search bar as it folds. showLastRead shows a continue-reading card that opens the matching
 * reader and hides itself after seven seconds unless it is dismissed first.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.BookHistoryView;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.HomePageTabBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.HomeHistoryPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.look.SearchActivity;
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpFragment;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.FontUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.AppConfigManager;

public class LookRootFragmentV2 extends BaseMvpFragment<BookHistoryView, HomeHistoryPresenter>
        implements BookHistoryView {

    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.errorView)
    LinearLayout errorView;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_operation)
    TextView tv_operation;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.cl_tool_bar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.search_root)
    LinearLayout search_root;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;
    @BindView(R.id.iv_book_cover)
    ImageView mLastReadBookCover;
    @BindView(R.id.tv_book_name)
    TextView mLastBookName;
    @BindView(R.id.tv_last_read_chapter)
    TextView mLastReadChapter;
    @BindView(R.id.close_continue_read)
    ImageView mCloseContinueRead;
    @BindView(R.id.tv_continue_read)
    TextView mContinueRead;
    @BindView(R.id.continue_read_layout)
    ConstraintLayout mContinueReadLayout;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Timer that hides the continue-reading card. Each showLastRead call replaces it, and it is
     * disposed on close, on continue and in onDestroyView.
     */
    private Disposable mLastReadDisposable;
    private CommonFragmentPagerAdapter mMAdapter;
    /**
     * Tab titles, kept index-aligned with mFragments; the gender lookups search this list to pick
     * the starting tab.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this class and is reachable from other
     * classes; showTabItem clears and refills it, and scrollToTop indexes it by the current tab.
     */
    public static List<Fragment> mFragments = new ArrayList<>();

    public LookRootFragmentV2() {
    }

    @Override
    protected String getPageName() {
        return "看看";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_root_v2;
    }

    @Override
    public void initContentView(View view) {
        // verticalOffset is 0 when the bar is fully expanded and minus the total scroll range when
        // it is fully collapsed; between those ends the search bar keeps whatever visibility it
        // last had.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtils.debug("initContentView", "onOffsetChanged " + verticalOffset + "====" + appBarLayout.getTotalScrollRange());
                // 根据verticalOffset可以确定AppBarLayout当前的位置
                if (verticalOffset == 0) {
                    // 展开状态
                    search_root.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // 折叠状态
                    search_root.setVisibility(View.GONE);
                }

                // Icon opacity follows how far the bar has collapsed: an offset of -150 with a
                // range of 300 gives 0.5, and full collapse gives 1.
                float alpha = (Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange() * 1.0f);
                mIvSearch.setAlpha(alpha);

            }
        });

        mIvSearch.setOnClickListener(view14 -> {
            // Taps are ignored while the icon is still mostly transparent, so it only opens search
            // once the bar is more than half collapsed.
            if (view14.getAlpha() > 0.5f) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchActivity.class);
                ActivityNavigator.startActivity(getActivity(), intent);
            }

        });

        // Pushes the search bar down by the status bar height plus 22dp, changing the existing
        // layout params object in place.
        CollapsingToolbarLayout.LayoutParams linearParams = (CollapsingToolbarLayout.LayoutParams) search_root.getLayoutParams();
        linearParams.topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dpToPx(22);
        search_root.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchActivity.class);
            ActivityNavigator.startActivity(getActivity(), intent);
        });

        // The error view's action button retries by running initData again.
        tv_operation.setOnClickListener(v -> initData());
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the spinner and hides any earlier error before the two presenter requests;
        // showTabItem or showError hides the spinner later.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        getPresenter().loadHomeTabs();
        getPresenter().loadLastRead();


        // On bus event 31, reselects the tab for the stored gender preference; the early return
        // skips this when the tabs have not loaded yet.
        addDisposable(RxBus.getInstance().observe(31).subscribe(o -> {
            if (mTitles.isEmpty()) return;
            int currentIndex = 0;
            // "1" picks the "男生" tab, "2" picks the "女生" tab, and any other or missing value falls
            // back to "男生"; if no title matches, index 0 is kept.
            String gender = PreferenceHelper.getInstance().getString("READ_PREFERENCE_GENDER");
            String name = "男生";
            if ("1".equals(gender)) {
                name = "男生";
            } else if ("2".equals(gender)) {
                name = "女生";
            }
            for (int i = 0; i < mTitles.size(); i++) {
                if (name.equals(mTitles.get(i))) {
                    currentIndex = i;
                    break;
                }
            }
            mViewPager.setCurrentItem(currentIndex);
        }));
    }

    @Override
    public void loadData(boolean showLoading) {

    }

    @Override
    public void bindData(BookHistroyBean bean) {
    }

    @Override
    public void showLastRead(@NonNull BookHistroyBean bean) {
        // The cover is loaded only while the fragment has a host activity, because Glide is given
        // that activity; the text fields are set either way.
        if (getActivity() != null) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dpToPx(3)));
            Glide.with(getActivity()).load(bean.getCover_img_url())
                    .apply(options)
                    .into(mLastReadBookCover);
        }
        mLastBookName.setText(bean.getV_book());
        // The chapter value is placed into the fixed "上次阅读到 %s" template.
        mLastReadChapter.setText(String.format("上次阅读到 %s", bean.getV_chapter()));
        mContinueReadLayout.setVisibility(View.VISIBLE);
        // Closing hides the card and cancels the pending auto-hide timer.
        mCloseContinueRead.setOnClickListener(v -> {
            mContinueReadLayout.setVisibility(View.GONE);
            if (mLastReadDisposable != null && !mLastReadDisposable.isDisposed()) {
                mLastReadDisposable.dispose();
            }

        });
        mContinueRead.setOnClickListener(v -> {
            // Prefers the locally stored collection entry for this book and falls back to the one
            // carried by the history record.
            CollectBookBean collectBook = BookRepository.getInstance().getCollectBook(bean.getBook());
            if (collectBook == null) {
                collectBook = bean.getCollectBookBean();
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
            intent.putExtra("extra_coll_book", collectBook);
            intent.putExtra("extra_params", "from=histroyrecord");

            // When the reported free memory is below 150 * 1024 * 1024 (157,286,400),
            // FLAG_ACTIVITY_SINGLE_TOP makes Android reuse the reader if it is already on top
            // instead of stacking another instance.
            if (DeviceUtils.getFreeMemory() < 150 * 1024 * 1024) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            ActivityNavigator.startActivity(getActivity(), intent);
            // Starting the reader also dismisses the card and cancels its timer.
            mContinueReadLayout.setVisibility(View.GONE);
            if (mLastReadDisposable != null && !mLastReadDisposable.isDisposed()) {
                mLastReadDisposable.dispose();
            }


        });
        // Cancels any timer left from an earlier call first; otherwise that timer could hide this
        // new card before its own seven seconds are up.
        if (mLastReadDisposable != null && !mLastReadDisposable.isDisposed()) {
            mLastReadDisposable.dispose();
        }
        // Hides the card seven seconds after it is shown; the Single is passed through
        // RxUtils.singleIoToMain before subscribing.
        mLastReadDisposable = Single.just(1).delay(7, TimeUnit.SECONDS).compose(RxUtils::singleIoToMain).subscribe(integer -> mContinueReadLayout.setVisibility(View.GONE));
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e, boolean requestFromServer) {
        // Swaps the spinner for the error view and shows the exception's message; tv_operation in
        // that view retries.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        tv_error.setText(e.getMessage());

    }

    @Override
    public void showTabItem(@NonNull HomePageTabBean bean) {
        // Expects at least one tab, since the first item is read below for the initial background
        // and titles.
        List<HomePageTabBean.TabItemDTO> tabItem = bean.getTabItem();
        loadingView.setVisibility(View.GONE);
        // Both lists are cleared first, so a reload replaces the tabs instead of appending to
        // them.
        mFragments.clear();
        mTitles.clear();
        for (int i = 0; i < tabItem.size(); i++) {
            HomePageTabBean.TabItemDTO tabItemDTO = tabItem.get(i);
            // A tab titled "漫画" gets a ComicFragment, and every other tab gets a ChannelFragment
            // built from its id. Titles are added in the same loop, so index i means the same tab
            // in both lists.
            if ("漫画".equals(tabItemDTO.getTitle())) {
                ComicFragment fragment = new ComicFragment();
                mFragments.add(fragment);
            } else {
                ChannelFragment channelFragment = ChannelFragment.newInstance(tabItemDTO.getId());
                mFragments.add(channelFragment);
                channelFragment.setOnScrollListener(new ChannelFragment.ScrollDistanceListener() {
                    @Override
                    public void onScrollDistance(RecyclerView recyclerView, int dy) {

                    }
                });

            }
            mTitles.add(tabItemDTO.getTitle());
        }
        // The adapter uses the child fragment manager, so the pages are nested under this
        // fragment; SlidingTabLayout.setViewPager needs the pager's adapter to be set already.
        mMAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mMAdapter);
        mTabLayout.setViewPager(mViewPager);
        //设置第一个tab图片
        HomePageTabBean.TabItemDTO tabItemDTO = tabItem.get(0);
        Glide.with(getContext())
                .load(tabItemDTO.getBgImg())
                .into(mIvTopBg);
        // SensorsUtils.userId is set to the current tab's title here and again on every page
        // change.
        SensorsUtils.userId = tabItemDTO.getTitle();


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads from the tabItem list captured from this call, so positions line up with
                // the fragments built above.
                HomePageTabBean.TabItemDTO selectedItem = tabItem.get(position);
                SensorsUtils.userId = selectedItem.getTitle();
                Glide.with(getContext())
                        .load(selectedItem.getBgImg())
                        .into(mIvTopBg);
                changeTabTextSize(position);


                // On a page change the sub-suite becomes "m" for the "男生" tab and "f" for any
                // other tab.
                if ("男生".equals(tabItem.get(position).getTitle())){
                    AppConfigManager.getInstance().setSubSuite("m");
                }else{
                    AppConfigManager.getInstance().setSubSuite("f");
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //按第一个tab的标题设置
        if ("男生".equals(tabItemDTO.getTitle())){
            // For the first tab, only the "男生" and "女生" titles set the sub-suite; any other first
            // title leaves it unchanged, unlike the page listener.
            AppConfigManager.getInstance().setSubSuite("m");
        }else if ("女生".equals(tabItemDTO.getTitle())){
            AppConfigManager.getInstance().setSubSuite("f");

        }


        // The starting tab is chosen from the stored gender preference, as in the RxBus handler.
        // For example, gender "2" with titles [男生, 女生, 漫画] selects index 1.
        int currentIndex = 0;
        String gender = PreferenceHelper.getInstance().getString("READ_PREFERENCE_GENDER");
        String name = "男生";
        if ("1".equals(gender)) {
            name = "男生";
        } else if ("2".equals(gender)) {
            name = "女生";
        }
        for (int i = 0; i < mTitles.size(); i++) {
            if (name.equals(mTitles.get(i))) {
                currentIndex = i;
                break;
            }
        }
        // Styles the starting tab before switching to it; later page changes restyle the tabs
        // through onPageSelected.
        changeTabTextSize(currentIndex);

        // Moving to a nonzero index fires onPageSelected above, which then loads that tab's
        // background and sets the sub-suite again.
        mViewPager.setCurrentItem(currentIndex);


    }

    @NonNull
    @Override
    public HomeHistoryPresenter createPresenter() {
        return new HomeHistoryPresenter(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Cancels the auto-hide timer before the base class tears down the view, so the timer
        // cannot later change the card.
        if (mLastReadDisposable != null && !mLastReadDisposable.isDisposed()) {
            mLastReadDisposable.dispose();
        }
        super.onDestroyView();
    }


    /**
     * Needs the tab strip already bound to the pager, because it walks getTabCount title views.
     * The selected tab gets 20sp fake-bold text with font padding, the others get 16sp regular
     * text without padding, and every title goes through FontUtils.applyFont.
     */
    public void changeTabTextSize(int currentPosition) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TextView titleView = mTabLayout.getTitleView(i);
            FontUtils.applyFont(titleView);
            if (i == currentPosition) {
                titleView.setTextSize(20f);
                titleView.setIncludeFontPadding(true);
                titleView.getPaint().setFakeBoldText(true);
            } else {
                titleView.setTextSize(16f);
                titleView.setIncludeFontPadding(false);
                titleView.getPaint().setFakeBoldText(false);
            }

        }
    }

    public void scrollToTop() {
        // Does nothing before the tabs are loaded; otherwise it forwards to scrollToTop on the
        // fragment under the current tab, choosing the call by the fragment's type.
        if (mFragments.isEmpty()) return;
        int currentPage = mTabLayout.getCurrentTab();
        Fragment fragment = mFragments.get(currentPage);
        if (fragment instanceof ChannelFragment) {
            ChannelFragment channelFragment = (ChannelFragment) fragment;
            channelFragment.scrollToTop();
        } else if (fragment instanceof ListenBookFragment) {
            ListenBookFragment channelFragment = (ListenBookFragment) fragment;
            channelFragment.scrollToTop();
        } else if (fragment instanceof ComicFragment) {
            ComicFragment channelFragment = (ComicFragment) fragment;
            channelFragment.scrollToTop();
        }
    }
}
