/*
 * Shows a ranking list of books for one ranking section passed in the launching intent, with up to
 * two tabs that switch the data type requested. initContentView reads the section, sets up the
 * tabs and item clicks, and starts a refresh. Each refresh calls loadData, which asks
 * BookListPresenter2 for the list using the section's action URL and the current data type, and
 * bindData hands the result to the adapter. Selecting a tab changes the shared mDataType field and
 * refreshes again. Item clicks open an ad link, a scheme route or the book detail screen, and log
 * an analytics event chosen by the section title.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.model.bean.TabEntity;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookListPresenter2;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.adapter.BookRankingDetailAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 排行详情界面
 */

public class BookRankingDetailActivity extends BaseRefreshLceActivity<List<BookBean>, DataView<List<BookBean>>, BookListPresenter2>
        implements DataView<List<BookBean>> {
    private BookRankingDetailAdapter mAdapter;
    private BookSectionBean mBookSectionBean;
    /**
     * Data type sent with every load. It stays "all" when the section has fewer than two labels;
     * otherwise it starts as the first label's type and then follows the selected tab.
     */
    private String mDataType = "all";
    /**
     * Two fixed tab title slots. Slot i holds the title of label i; a slot stays null when that
     * label has no title or the section has fewer than two labels.
     */
    private String[] mTitles = new String[2];
    /**
     * Action URL from the section, passed to the presenter as the method of every load; it stays
     * null if no section was passed.
     */
    private String mMethod;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    /**
     * Section title; it sets the title bar text, the analytics event name and the code sent with
     * item clicks.
     */
    private String mTitle = "";
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookRankingDetailAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_detail;
    }

    @Override
    protected String getPageName() {
        return "排行详情";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        mAdapter = (BookRankingDetailAdapter) getRecyclerAdapter();
        mBookSectionBean = getIntent().getParcelableExtra("book_section");
        // Without a section the screen gets no tabs, no click listeners and no automatic refresh.
        if (mBookSectionBean == null) {
            return;
        }
        mMethod = mBookSectionBean.getAction_url();
        mTitle = mBookSectionBean.getTitle();

        // Tabs only appear with two or more labels. A null, empty or single-label list hides the
        // tab bar and keeps the default data type.
        if (mBookSectionBean.getMulti_labels() == null || mBookSectionBean.getMulti_labels().size() == 0 || mBookSectionBean.getMulti_labels().size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mDataType = mBookSectionBean.getMulti_labels().get(0).getData_type();
            // Example: three titled labels A, B and C give mTitles {A, B}, because the third label
            // reaches the break below.
            for (int i = 0; i < mBookSectionBean.getMulti_labels().size(); i++) {
                if (!StringUtils.isEmpty(mBookSectionBean.getMulti_labels().get(i).getTitle())) {
                    // Labels beyond the fixed tab slots are not shown as tabs.
                    if (i >= mTitles.length) {
                        break;
                    }
                    mTitles[i] = mBookSectionBean.getMulti_labels().get(i).getTitle();
                }
            }
        }
        getRefreshLayout().autoRefresh();
        // Load-more is turned off, so paging never adds items; only refreshes fill the list.
        getRefreshLayout().setEnableLoadMore(false);
        if (mBookSectionBean.getMulti_labels() == null || mBookSectionBean.getMulti_labels().size() == 0 || mBookSectionBean.getMulti_labels().size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        }
        // Both slots always become tab entries, even when the tab bar is hidden.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab index with no matching label is ignored.
                if (position >= mBookSectionBean.getMulti_labels().size()) {
                    return;
                }
                // Switching tabs swaps the data type before refreshing, so the next load asks for
                // that label's list.
                mDataType = mBookSectionBean.getMulti_labels().get(position).getData_type();
                getRefreshLayout().autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                BookBean bookBean = mAdapter.getDatas().get(position);
                // Ad items open their URI with a generic VIEW intent in a new task and log no
                // analytics event.
                if (bookBean.isIs_ad()) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(bookBean.getUri()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // The event carries a fixed site_id value and a name taken from the section
                    // title. An unrecognised title gives an empty event name.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("site_id", "我的");
                    MobclickAgent.onEvent(BookRankingDetailActivity.this, getRankingEventName(), map);

                    // Items with a URI go through SchemeActivity with the ranking code as
                    // from_code. Other items pass the book object straight to the detail screen,
                    // with the same code sent as name.
                    if (bookBean.getUri() != null) {
                        Intent intent = new Intent(BookRankingDetailActivity.this, SchemeActivity.class);
                        intent.putExtra("uri", bookBean.getUri());
                        intent.putExtra("extra_params", "from=rank-detail&from_code=" + getCode());
                        ActivityNavigator.startActivity(BookRankingDetailActivity.this, intent);
                    } else {
                        Intent intent = new Intent(BookRankingDetailActivity.this, BookDetailNewActivity.class);
                        intent.putExtra("book", bookBean.getBook());
                        intent.putExtra("extra_params", "from=rank-detail&name=" + getCode());
                        ActivityNavigator.startActivity(BookRankingDetailActivity.this, intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Maps the known ranking titles to the code sent in extra_params; a null or unknown title
     * gives an empty string. Example: "人气榜" gives "popularity".
     */
    private String getCode() {
        if (mTitle == null) {
            return "";
        }
        switch (mTitle) {
            case "恶魔果实榜":
                return "devilnut";
            case "新书恶魔果实榜":
                return "devilnut-new";
            case "守护榜":
                return "guard";
            case "打赏榜":
                return "reward";
            case "贡献榜":
                return "contribute";
            case "评分榜":
                return "score";
            case "人气榜":
                return "popularity";
            case "飙升榜":
                return "soaring";
            case "更新榜":
                return "score";
            case "追书榜":
                return "collection";
            case "字数榜":
                return "words";
            case "推荐榜":
                return "recommend";
            default:
                return "";
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Maps the same ranking titles to analytics event names; a null or unknown title gives an
     * empty string, which is then passed to MobclickAgent unchanged.
     */
    public String getRankingEventName() {
        if (mTitle == null) {
            return "";
        }
        switch (mTitle) {
            case "恶魔果实榜":
                return "chick_book_ranking_detail_1";
            case "新书恶魔果实榜":
                return "chick_book_ranking_detail_5";
            case "守护榜":
                return "chick_book_ranking_detail_2";
            case "打赏榜":
                return "chick_book_ranking_detail_3";
            case "贡献榜":
                return "chick_book_ranking_detail_4";
            case "评分榜":
                return "chick_book_ranking_detail_6";
            case "人气榜":
                return "chick_book_ranking_detail_7";
            case "飙升榜":
                return "chick_book_ranking_detail_8";
            case "更新榜":
                return "chick_book_ranking_detail_9";
            case "追书榜":
                return "chick_book_ranking_detail_10";
            case "字数榜":
                return "chick_book_ranking_detail_11";
            case "推荐榜":
                return "chick_book_ranking_detail_12";
            default:
                return "";
        }
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftImage(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(mTitle)
                .build();
    }

    @Override
    public void loadData(boolean forceUpdate) {
        // Uses whatever mDataType holds at call time, so a tab switch must update it before
        // refreshing.
        getPresenter().loadBookList(mMethod, mDataType);
    }

    @Override
    public void refreshData(boolean forceUpdate) {
        // Lets the base class handle the refresh first and then reloads; the force flag is not
        // passed on.
        super.refreshData(forceUpdate);
        loadData(false);
    }

    @Override
    public void bindData(List<BookBean> list) {
        // Ends the refresh first, then hands the whole list to the adapter.
        finishRefresh();
        mAdapter.refreshItems(list);
    }

    @Override
    public BookListPresenter2 createPresenter() {
        return new BookListPresenter2(this);
    }
}
