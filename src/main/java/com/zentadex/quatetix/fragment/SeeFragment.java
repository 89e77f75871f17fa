/*
 * Hosts the "see" screen: a ViewPager that pages between three child fragments, a row of
 * navigation tabs, and a search overlay. Tapping a tab moves the pager to the matching index and
 * marks that tab selected; page swipes are reported to PageChangeListener. Search text changes and
 * keyboard actions are handled by listener objects bound to this fragment, which use
 * requestSearch, and the results come back through showSearchResults into a list view. The overlay
 * is closed on cancel or pause, and Umeng page start and end are paired in onResume and onPause.
 */
package com.zentadex.quatetix.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.adapter.SearchAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SeeFragment extends BaseFragment {

    // 需要切换的 Fragment
    private Fragment extraFragment, recommendFragment, bookStoreFragment, bookListFragment, classifyFragment;
    /**
     * Only recommend, ranking and classify are added to pageFragments; the rest are created
     * without being paged.
     */
    private Fragment rankingFragment, wholeFragment;

    private FragmentPagerAdapter pagerAdapter;
    private ViewPager fragmentPager;

    private View searchLayout;
    ListView searchListView;
    private ViewGroup navLayout;
    private ClearEditText searchEditText;
    Activity activity;

    List<Fragment> pageFragments = new ArrayList<Fragment>();

    SearchAdapter searchAdapter = null;
    /** Counts searches so that only the reply to the latest one is shown. */
    int searchSeq;

    private View rootView;

    /**
     * Order matches the pager indices 0, 1 and 2 used in onClick.
     */
    int[] tabIds = new int[]{R.id.tv_recomend, R.id.tv_ranking, R.id.tv_classify};

    private String pageName = "看看";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();

        // Views, tab state and listeners are set up only on the first call; later calls return the
        // cached tree as it is.
        if (null == rootView) {

            // 初始化，将布局文件转化为 View 对象
            rootView = inflater.inflate(R.layout.see_fragment, container, false);
            // 初始化控件
            initViews();
            // 选择初始的 Fragment
            selectTab(R.id.tv_recomend);
            initListeners();

        }

        return rootView;
    }

    private void initViews() {
        // 初始化导航栏按钮的事件监听器
        navLayout = (ViewGroup) rootView.findViewById(R.id.see_nav).findViewById(R.id.ll_see_nav);
        // Every nav child reports to onClick; ids it does not list fall to default and are
        // ignored.
        for (int i = 0; i < navLayout.getChildCount(); i++) {
            // 给导航栏按钮绑定事件监听器
            navLayout.getChildAt(i).setOnClickListener(this);
        }

        // 初始化 Fragment 对象
        recommendFragment = new RecommendFragment();
        bookListFragment = new BookListFragment();
        bookStoreFragment = new BookStoreFragment();
        rankingFragment = new RankingFragment();
        classifyFragment = new ClassifyFragment();
        wholeFragment = new WholeFragment();

        // Insertion order fixes pager positions: 0 recommend, 1 ranking, 2 classify, which
        // onClick's setCurrentItem calls rely on.
        pageFragments.add(recommendFragment);
        pageFragments.add(rankingFragment);
        pageFragments.add(classifyFragment);

        fragmentPager = (ViewPager) rootView.findViewById(R.id.vp_find);


        // 初始化 搜索 控件的事件监听器
        rootView.findViewById(R.id.iv_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        searchLayout = rootView.findViewById(R.id.rl_search);
        searchEditText = (ClearEditText) rootView.findViewById(R.id.et_search);
        searchListView = (ListView) rootView.findViewById(R.id.lv_search);

        // getChildFragmentManager makes the paged fragments children of this fragment rather than
        // of the activity.
        pagerAdapter = new SeePagerAdapter(this, getChildFragmentManager());
        fragmentPager.setAdapter(pagerAdapter);
        fragmentPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Opening only shows the overlay; the result list appears once showSearchResults
                // runs.
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                hideSearch();
                break;
            case R.id.tv_recomend:
                fragmentPager.setCurrentItem(0);
                selectTab(v.getId());
                break;
            case R.id.tv_ranking:
                fragmentPager.setCurrentItem(1);
                selectTab(v.getId());
                break;
            case R.id.tv_classify:
                fragmentPager.setCurrentItem(2);
                selectTab(v.getId());
                break;
            default:
                break;
        }
    }

    private void selectTab(int tabId) {
        // 遍历所有的导航栏按钮，并判断是哪个按钮被点击了
        // 同时修改按钮的选中状态
        for (int i = 0; i < navLayout.getChildCount(); i++) {
            View tabItem = navLayout.getChildAt(i);
            // Exactly one child is marked selected when tabId matches one of them; none is
            // selected if it matches none.
            if (tabItem.getId() == tabId) {
                tabItem.setSelected(true);
            } else {
                tabItem.setSelected(false);
            }
        }
    }

    private void initListeners() {
        // 给输入控件设置监听器
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // 监听虚拟键盘的确定按钮
        searchEditText.setOnEditorActionListener(new SearchActionListener(this));
    }

    protected void requestSearch(String key) {
        ApiClient.searchBooks(activity, key, new SearchLoadCallback(this, BookStoreInfo.class));
    }

    protected void showSearchResults(List<BookDetail> books) {
        if (searchAdapter == null) {
            // The adapter is created on the first result set and refilled afterwards, so the list
            // keeps one adapter.
            searchAdapter = new SearchAdapter(activity, books);
            searchListView.setAdapter(searchAdapter);
        } else {
            searchAdapter.setData(books);
            searchAdapter.notifyDataSetChanged();
        }
        // The list is revealed on every result, including an empty one.
        searchListView.setVisibility(View.VISIBLE);
        searchListView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // isShown is true only if the overlay and all of its ancestors are visible.
        if (searchLayout.isShown()) {
            hideSearch();
        }
        MobclickAgent.onPageEnd(pageName);

    }

    private void hideSearch() {
        searchLayout.setVisibility(View.GONE);
        // Clearing the text also notifies the TextWatcher added in initListeners.
        searchEditText.setText("");

        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A null manager is skipped; otherwise the keyboard is hidden using the window's decor
        // view token.
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow()
                    .getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible span is reported once.
        MobclickAgent.onPageStart(pageName);
    }
}
