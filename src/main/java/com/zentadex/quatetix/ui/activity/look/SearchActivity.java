/*
 * Runs the book search screen: it shows recommended category tags, search history and two
 * hot-search rank lists, runs live suggestions while the user types, and shows full results when a
 * search is submitted. Typing sends each non-empty query to the presenter, which replies through
 * bindPreSearchResultData into the dynamic list, while submitting calls loadSearchResult and the
 * reply arrives in bindSearchResultData. Only one of three areas is shown at a time: the
 * suggestion panel, the full result list or the dynamic list. Every click on a book, banner or
 * rank entry goes through navigateToBookDetail and also sends analytics events. For non-members a
 * banner ad is requested and placed in the ad container, with a limited number of retries.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.SearchView;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.model.bean.SearchBannerBean;
import com.zentadex.quatetix.model.bean.SearchItemBean;
import com.zentadex.quatetix.model.bean.SearchRankBean;
import com.zentadex.quatetix.model.bean.SearchResultBean;
import com.zentadex.quatetix.model.bean.SearchWordBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.local.DatabaseManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.SearchPresenter;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.adapter.SearchDynamicAdapter;
import com.zentadex.quatetix.ui.adapter.SearchRankAdapter;
import com.zentadex.quatetix.ui.adapter.SearchResultAdapter;
import com.zentadex.quatetix.ui.adapter.TagCloudAdapter;
import com.zentadex.quatetix.ui.adapter.SearchTagAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.view.ClearEditText;
import com.zentadex.quatetix.widget.TagCloudLayout;
import com.zentadex.quatetix.widget.decoration.ChannelIemSpaceDecoration;
import com.github.ybq.android.spinkit.SpinKitView;
import com.quatetix.admanger.AdManagerEngine;
import com.quatetix.admanger.base.IBannerAd;
import com.quatetix.admanger.config.AdParams;
import com.quatetix.admanger.config.AdPlatform;
import com.quatetix.admanger.config.AdType;
import com.quatetix.admanger.exception.AdError;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.umeng.analytics.MobclickAgent;

import app.session.AppConfigManager;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter> implements SearchView {

    //搜索框
    @BindView(R.id.et_search)
    ClearEditText mSearchEt;
    //标签容器
    @BindView(R.id.container)
    TagCloudLayout mRecommendTagCloud;
    /**
     * Tag cloud of past search words, fed from mSearchWordBeanList through mHistroyAdapter.
     */
    @BindView(R.id.his_container)
    TagCloudLayout mHistroyTagCloud;
    //搜索结果
    @BindView(R.id.recycler_search)
    RecyclerView mSearchRecyclerView;
    /**
     * List that shows live suggestions while the user types, filled by bindPreSearchResultData.
     */
    @BindView(R.id.recycler_dynamic)
    RecyclerView mDynamicRecyclerView;

    /**
     * Panel with tags, history and rank lists, shown when the box is empty or a submit has no key,
     * and hidden when any result list appears.
     */
    @BindView(R.id.ll_search_suggestion)
    View mSuggestionView;

    /**
     * Loading spinner, shown when a full search starts and hidden when results arrive or the
     * search fails.
     */
    @BindView(R.id.spin_kit)
    SpinKitView mSpinKitView;

    // 广告的容器
    @BindView(R.id.ad_container)
    FrameLayout ad_container;

    /**
     * Created once, on the first bindBookClassLabel call; later calls do not replace it.
     */
    private TagCloudAdapter mRecommendAdapter;
    /**
     * Built in initData over mSearchWordBeanList, so it reads that list directly and is refreshed
     * with notifyDataSetChanged.
     */
    private SearchTagAdapter mHistroyAdapter;
    /**
     * Holds full search results; its key is set on each submit and read back for the analytics
     * events.
     */
    private SearchResultAdapter mResultAdapter;
    /**
     * Holds live suggestions; its key is set from the trimmed text on each edit.
     */
    private SearchDynamicAdapter mDynamicAdapter;

    /**
     * Backing list for the history adapter; it is cleared and refilled in place so the adapter
     * keeps the same instance.
     */
    private List<SearchWordBean> mSearchWordBeanList = new ArrayList<>();
    //榜单
    private SearchRankAdapter mBoysRankAdapter;
    /**
     * Both rank adapters are null until initContentView creates them, so bindSearchRankData checks
     * for null first.
     */
    private SearchRankAdapter mGirlsRankAdapter;

    /**
     * Ad entries open their URI in whatever app handles ACTION_VIEW and log no search-click event;
     * other entries open inside the app and then log the search keyword and book to Umeng.
     */
    private void navigateToBookDetail(BookBean bookBean) {
        if (bookBean.isIs_ad()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bookBean.getUri()));
            // A new-task flag is added because the external app may run in a different task from
            // this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // When a URI is present it is routed through SchemeActivity. Otherwise the book detail
            // page below is opened.
            if (bookBean.getUri() != null) {
                Intent intent = new Intent(this, SchemeActivity.class);
                intent.putExtra("uri", bookBean.getUri());
                intent.putExtra("extra_params", "from=search");
                ActivityNavigator.startActivity(this, intent);
            } else {
                Intent intent = new Intent(this, BookDetailNewActivity.class);
                intent.putExtra("book", bookBean.getBook());
                intent.putExtra("extra_params", "from=search");
                ActivityNavigator.startActivity(this, intent);
            }

            // User id, type and level are added only when a user is logged in; otherwise the event
            // carries just the keyword and book.
            UserBean userBean = UserSession.getInstance().getUser();
            Map<String, String> map = new HashMap<>();
            map.put("search_keyword", mSearchEt.getText().toString());
            map.put("book_id", bookBean.getBook());
            map.put("book_name", bookBean.getV_book());
            if (userBean != null) {
                map.put("user_id", userBean.getUser());
                map.put("user_type", userBean.getUserType());
                map.put("user_level", userBean.getUserLevel());
            }
            MobclickAgent.onEvent(this, "Event_SearchResultClick", map);
        }
    }

    @Override
    public void bindBookClassLabel(List<BookClassBean> data) {
        // Keeps at most the first six labels; for example nine labels from the server leave labels
        // zero to five.
        if(data.size() > 6){
            data = data.subList(0,6);
        }
        if (mRecommendAdapter == null) {
            mRecommendAdapter = new TagCloudAdapter(this, data);
            mRecommendTagCloud.setAdapter(mRecommendAdapter);
        }
    }

    @Override
    public void bindData(List<SearchWordBean> data) {
    }

    /**
     * Builds the suggestion list with the banner, if any, first and the books after it, then
     * switches the screen to the dynamic list.
     */
    @Override
    public void bindPreSearchResultData(SearchResultBean data) {
        List<BookBean> books = data.getList();
        SearchBannerBean bannerBean = data.getBanner();
        List<SearchItemBean> searchItemBeans = new ArrayList<>();
        if (bannerBean != null) {
            SearchItemBean searchItemBean = new SearchItemBean();
            searchItemBean.setItemType(SearchItemBean.BANNER);
            searchItemBean.setSearchBannerBean(bannerBean);
            searchItemBeans.add(searchItemBean);
            // The banner's sub-channel values are kept in the user session so code outside this
            // screen can read them.
            UserSession.getInstance().setSubChannel(bannerBean.getSubChannel());
            UserSession.getInstance().setSubChannelType(bannerBean.getSubChannelType());
        }
        for (BookBean itemBook : books) {
            SearchItemBean searchItemBean = new SearchItemBean();
            searchItemBean.setItemType(SearchItemBean.BOOK);
            searchItemBean.setBookBean(itemBook);
            searchItemBeans.add(searchItemBean);
        }

        mSuggestionView.setVisibility(View.GONE);
        mSearchRecyclerView.setVisibility(View.GONE);
        mDynamicRecyclerView.setVisibility(View.VISIBLE);

        // The adapter is created in initContentView, so this only works once that setup has run.
        mDynamicAdapter.replaceData(searchItemBeans);
    }

    @Override
    public void bindSearchBannerAdSuccess() {
        showBannerAd();
    }

    @Override
    public void bindSearchRankData(SearchRankBean data) {
        List<BookBean> boysRanks = data.getHotSearchListM();
        List<BookBean> girlsRanks = data.getHotSearchListF();
        if (mBoysRankAdapter != null) {
            mBoysRankAdapter.setNewData(boysRanks);
        }
        if (mGirlsRankAdapter != null) {
            mGirlsRankAdapter.setNewData(girlsRanks);
        }
    }

    /**
     * Hides every other area, including the spinner, and shows the full result list.
     */
    @Override
    public void bindSearchResultData(SearchResultBean data) {
        mSuggestionView.setVisibility(View.GONE);
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        mDynamicRecyclerView.setVisibility(View.GONE);
        mSpinKitView.setVisibility(View.GONE);

        List<BookBean> books = data.getList();
        SearchBannerBean bannerBean = data.getBanner();

        List<SearchItemBean> searchItemBeans = new ArrayList<>();
        for (BookBean itemBook : books) {
            SearchItemBean searchItemBean = new SearchItemBean();
            searchItemBean.setItemType(SearchItemBean.BOOK);
            searchItemBean.setBookBean(itemBook);
            searchItemBeans.add(searchItemBean);
        }
        // The banner is inserted after the first book instead of leading: books A, B, C give A,
        // banner, B, C, and an empty book list gives the banner alone.
        if (bannerBean != null) {
            SearchItemBean searchItemBean = new SearchItemBean();
            searchItemBean.setItemType(SearchItemBean.BANNER);
            searchItemBean.setSearchBannerBean(bannerBean);
            if (searchItemBeans.size() > 0) {
                searchItemBeans.add(1, searchItemBean);
            } else {
                searchItemBeans.add(searchItemBean);
            }
        }

        mResultAdapter.replaceData(searchItemBeans);

        UserBean userBean = UserSession.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("search_keyword", mSearchEt.getText().toString());
        String m_save = data.toString();
        // If the result's string form is empty, the method returns before the search-success event
        // is sent.
        if (StringUtils.isEmpty(m_save)) {
            return;
        }
        if (m_save.length() >= 100) {
            m_save.substring(0, 99);
        }
        // The recommend property records only whether the server returned any books at all, as one
        // of two text values.
        String showbook = books.isEmpty() ? "无" : "有";
        SensorsUtils.trackEvent("SearchSuc", PropertyBuilder.newInstance()
                .append("search_keyword", mResultAdapter.getKey())
                .append("search_recommend", showbook)
        );

    }

    @Override
    public void bindSearchResultFailed() {
        mSpinKitView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Wires every view, adapter and listener, then asks the presenter for the banner ad, the rank
     * lists and the category labels.
     */
    @Override
    public void initContentView() {
        LinearLayout mRoot1 = findViewById(R.id.boys_recommend_root);
        LinearLayout mRoot2 = findViewById(R.id.girls_recommend_root);
        TextView mGirlsTitle = findViewById(R.id.tv_girls_title);

        mGirlsTitle.setText("女生热搜榜");
        RecyclerView mRvRank = findViewById(R.id.ry_rank);
        RecyclerView mRvGirlsRank = findViewById(R.id.ry_girls_rank);

        mRoot1.setBackgroundResource(R.drawable.bg_shape_search);
        mRoot2.setBackgroundResource(R.drawable.bg_shape_search);

        // 男生热搜
        mBoysRankAdapter = new SearchRankAdapter();
        mRvRank.setLayoutManager(new LinearLayoutManager(this));
        // Both rank lists use the same 20 dp item spacing, converted to pixels for the current
        // screen.
        mRvRank.addItemDecoration(new ChannelIemSpaceDecoration(ScreenUtils.dpToPx(20)));
        mRvRank.setAdapter(mBoysRankAdapter);
        mBoysRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is looked up in the adapter's current data, so the position
                // always matches the list last passed to setNewData.
                BookBean bean = mBoysRankAdapter.getData().get(position);
                navigateToBookDetail(bean);
            }
        });

        //女生热搜
        mGirlsRankAdapter = new SearchRankAdapter();
        mGirlsRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookBean bean = mGirlsRankAdapter.getData().get(position);
                navigateToBookDetail(bean);
            }
        });
        mRvGirlsRank.setLayoutManager(new LinearLayoutManager(this));
        mRvGirlsRank.addItemDecoration(new ChannelIemSpaceDecoration(ScreenUtils.dpToPx(20)));
        mRvGirlsRank.setAdapter(mGirlsRankAdapter);


        //搜索结果
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The focus callback runs whenever focus is gained or lost, so the event is logged in both
        // directions.
        mSearchEt.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            MobclickAgent.onEvent(this, "event_click_search_box");
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not empty is trimmed and sent for a pre-search on every edit, even
                // text made only of spaces. Clearing the box brings the suggestion panel back and
                // reloads the history from storage.
                if (s.length() > 0) {
                    String key = String.valueOf(s).trim();
                    mDynamicAdapter.setKey(key);
                    getPresenter().loadPreSearchResult(key);
                } else if (s.length() <= 0) {
                    mSuggestionView.setVisibility(View.VISIBLE);
                    refreshHistroyData();
                }
            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key="";
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                     key = v.getText().toString();
                } else if(event != null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
                     key = v.getText().toString();
                }
                // A non-empty key starts the spinner, requests full results, records the key on
                // the result adapter and stores the word in history asynchronously.
                if (!StringUtils.isEmpty(key)) {
                    mSpinKitView.setVisibility(View.VISIBLE);
                    getPresenter().loadSearchResult(key);
                    mResultAdapter.setKey(key);
                    SearchWordBean searchWordBean = new SearchWordBean(null, key.trim());
                    searchWordBean.setSearch_word(key);
                    //将搜索词汇保存
                    BookRepository.getInstance().saveSearchWordAsync(searchWordBean);
                    UserBean userBean = UserSession.getInstance().getUser();
                    Map<String, String> map = new HashMap<>();
                    map.put("keyword", searchWordBean.getSearch_word());
                    if (userBean != null) {
                        map.put("user_name", userBean.getV_user());
                    }
                    MobclickAgent.onEvent(SearchActivity.this, "event_send_search_request", map);
                }else{
                    mSuggestionView.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the editor action in every case, including when the key
                // is empty.
                return true;
            }
        });

        // Category tags open the category detail page, passing the label's name as the title and
        // its code.
        mRecommendTagCloud.setItemClickListener(position -> {

            BookClassBean bookClassBean = mRecommendAdapter.getItem(position);
            Intent intent = new Intent(this, BookClassDetailActivity.class);
            intent.putExtra("title", bookClassBean.getClassName());
            intent.putExtra("code", bookClassBean.getCode());
            ActivityNavigator.startActivityWithIntent(BookClassDetailActivity.class, intent);
        });

        // A history tag runs the stored word as a full search directly, without putting it into
        // the search box.
        mHistroyTagCloud.setItemClickListener(position -> {
            mSpinKitView.setVisibility(View.VISIBLE);

            SearchWordBean searchWordBean = mHistroyAdapter.getItem(position);
            mResultAdapter.setKey(searchWordBean.getSearch_word());
            getPresenter().loadSearchResult(searchWordBean.getSearch_word());

            Map<String, String> map = new HashMap<>();
            map.put("keyword", searchWordBean.getSearch_word());
            MobclickAgent.onEvent(SearchActivity.this, "event_click_histroy_search", map);
        });

        // Both result adapters start empty and are filled later with replaceData; setupListener
        // needs them to exist before it attaches click handlers.
        mResultAdapter = new SearchResultAdapter(new ArrayList<>());
        mSearchRecyclerView.setAdapter(mResultAdapter);
        mDynamicAdapter = new SearchDynamicAdapter(new ArrayList<>());
        mDynamicRecyclerView.setAdapter(mDynamicAdapter);
        setupListener();

        // The banner ad is requested only for users who are not members and only when the remote
        // ad config allows ads.
        if (!UserSession.getInstance().isMember() && AppConfigManager.getInstance().getAdConfig().getShowAd()) {
            getPresenter().loadSearchBannerAd();
        }
        getPresenter().loadSearchRank();
        getPresenter().loadBookClassLabels();
    }

    /**
     * Loads the stored search history into the shared list before creating the history adapter, so
     * the first draw already shows past words.
     */
    @Override
    public void initData() {
        super.initData();
        getPresenter().loadRecommendKeywords();
        List<SearchWordBean> data = BookRepository.getInstance().getSearchWords();
        if (data != null && !data.isEmpty()) {
            mSearchWordBeanList.addAll(data);
        }
        mHistroyAdapter = new SearchTagAdapter(this, mSearchWordBeanList);
        mHistroyTagCloud.setAdapter(mHistroyAdapter);
    }

    @Override
    protected String getPageName() {
        return "搜索";
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initNavigation() {
    }

    @OnClick({R.id.tv_cancel, R.id.btn_clear_his})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ActivityNavigator.finishCurrentActivity();
                break;
            case R.id.btn_clear_his:
                // Deletes every stored search word straight through the database DAO, then
                // rebuilds the history cloud from the now empty repository.
                DatabaseManager.getInstance().getSession().getSearchWordBeanDao().deleteAll();
                refreshHistroyData();
                break;
        }
    }

    /**
     * The old tag views are removed before notifying, so the cloud is rebuilt only from the
     * refilled list.
     */
    private void refreshHistroyData() {
        mSearchWordBeanList.clear();
        mHistroyTagCloud.removeAllViews();
        List<SearchWordBean> data = BookRepository.getInstance().getSearchWords();
        if (data != null && !data.isEmpty()) {
            mSearchWordBeanList.addAll(data);
        }
        mHistroyAdapter.notifyDataSetChanged();
    }

    private void setupListener() {
        // Taps on full results log a search-click event to Sensors; book rows also send a Umeng
        // event keyed by the book name.
        mResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < 0) {
                return;
            }
            PropertyBuilder propertyBuilder = PropertyBuilder.newInstance();
            SearchItemBean itemBean = mResultAdapter.getData().get(position);

            switch (itemBean.getItemType()) {
                case SearchItemBean.BOOK:
                    BookBean bookBean = itemBean.getBookBean();
                    propertyBuilder.append("search_keyword", mResultAdapter.getKey());
                    propertyBuilder.append("book_id", bookBean.getBook());
                    propertyBuilder.append("book_name", bookBean.getV_book());
                    HashMap<String, String> event1 = new HashMap<>();
                    event1.put("keyword", bookBean.getV_book());
                    MobclickAgent.onEvent(SearchActivity.this, "event_click_search_result", event1);
                    navigateToBookDetail(bookBean);
                    break;
                case SearchItemBean.BANNER:
                    // A banner tap builds a BookBean that carries only the banner's book id, opens
                    // it, and asks the presenter for keywords for the banner's sub-channel.
                    SearchBannerBean searchBannerBean = itemBean.getSearchBannerBean();
                    BookBean bannerBook = new BookBean();
                    bannerBook.setBook(searchBannerBean.getBookId());
                    navigateToBookDetail(bannerBook);
                    getPresenter().loadSearchKeyword(searchBannerBean.getSubChannel(), searchBannerBean.getSubChannelType());
                    propertyBuilder.append("search_keyword", mResultAdapter.getKey());
                    propertyBuilder.append("book_id", searchBannerBean.getBookId());
                    propertyBuilder.append("book_name", searchBannerBean.getTitle());
                    break;
                default:
                    break;
            }

            SensorsUtils.trackEvent("SearchResultClick", propertyBuilder);

        });
        // Taps on live suggestions use the text in the search box as the keyword rather than an
        // adapter key.
        mDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < 0) {
                return;
            }
            SearchItemBean itemBean = mDynamicAdapter.getData().get(position);

            PropertyBuilder propertyBuilder = PropertyBuilder.newInstance();

            switch (itemBean.getItemType()) {
                case SearchItemBean.BOOK:
                    BookBean bookBean = itemBean.getBookBean();
                    // A book row with a non-empty pen name is treated as an author entry and opens
                    // that author's profile instead of a book.
                    if (!StringUtils.isEmpty(bookBean.getPenname())) {
                        propertyBuilder.append("search_keyword", mSearchEt.getText().toString());
                        propertyBuilder.append("author_id", bookBean.getAuthorId());
                        Intent intent = new Intent(this, ProfileInfoActivity.class);
                        intent.putExtra("user", bookBean.getAuthorId());
                        ActivityNavigator.startActivity(this, intent);
                    } else {
                        propertyBuilder.append("search_keyword", mSearchEt.getText().toString());
                        propertyBuilder.append("book_id", bookBean.getBook());
                        propertyBuilder.append("book_name", bookBean.getV_book());
                        navigateToBookDetail(bookBean);
                    }
                    break;
                case SearchItemBean.BANNER:
                    SearchBannerBean searchBannerBean = itemBean.getSearchBannerBean();
                    BookBean bannerBook = new BookBean();
                    bannerBook.setBook(searchBannerBean.getBookId());
                    navigateToBookDetail(bannerBook);
                    getPresenter().loadSearchKeyword(searchBannerBean.getSubChannel(), searchBannerBean.getSubChannelType());
                    propertyBuilder.append("search_keyword", mSearchEt.getText().toString());
                    propertyBuilder.append("book_id", searchBannerBean.getBookId());
                    propertyBuilder.append("book_name", searchBannerBean.getTitle());
                    break;
                default:
                    break;
            }
            SensorsUtils.trackEvent("SearchResultClick", propertyBuilder);
        });
    }

    /**
     * Shared by every showBannerAd call and never reset here, so at most five failed loads are
     * retried over the screen's life.
     */
    private int retryTime = 5;

    public void showBannerAd() {
        // Each call, retries included, asks the presenter for its next ad entry; a null entry ends
        // the chain without loading anything.
        AdBean adBean = getPresenter().nextAd();
        if (adBean == null)
            return;
        String placement = adBean.getAdId();
        String platform = adBean.getAdPlatform();
        String type = adBean.getAdType();

        // Banner height is width divided by 6.4; on a 1080 px wide screen the cast gives 168 px
        // for the request.
        float ratio = 6.4F;
        int width = ScreenUtils.getScreenWidth();
        int height = (int) (width / ratio);
        AdParams adParams = new AdParams.Builder()
                .setActivity(this)
                .setAdType(AdType.banner)
                .setAdId(placement)
                .setAdPlatform(AdPlatform.valueOf(platform))
                .setTemplate(type.equals("template"))
                .setImageWith(width)
                .setImageHeight(height)
                .setCount(1)
                .build();
        IBannerAd bannerAd = (IBannerAd) AdManagerEngine.INSTANCE.getAd(adParams);

        bannerAd.setAdInteractionListener(new IBannerAd.BannerAdInteractionListener() {
            private FrameLayout.LayoutParams createLayoutParams() {
                int adContainerWidth = ScreenUtils.getScreenWidth();
                // The container uses Math.round rather than a cast, so the same 1080 px screen
                // gives a 169 px tall slot.
                int adContainerHeight = Math.round(ScreenUtils.getScreenWidth() / ratio);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        adContainerWidth, adContainerHeight);  // 可以调整大小

                return lp;
            }

            @Override
            public void onError(AdError adError) {
                // Each failure uses up one retry and calls showBannerAd again, which may pick a
                // different ad from the presenter.
                if (retryTime > 0) {
                    retryTime--;
                    showBannerAd();
                }
            }

            @Override
            public void onAdLoad() {
                SensorsUtils.trackAdReturn(adBean, "搜索页banner广告");
                View adView = bannerAd.getBannerView();
                // A view can have only one parent in Android, so the banner is detached from any
                // earlier parent before being added here.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                ad_container.addView(adView, createLayoutParams());
            }

            @Override
            public void onAdShow(@Nullable String s, @Nullable String s1, @Nullable String s2) {
                SensorsUtils.trackAdExposure(adBean, "搜索页banner广告");
            }

            @Override
            public void onAdClicked(@NonNull String s, @Nullable String s1, @Nullable String s2) {
                SensorsUtils.trackAdClick(adBean, "搜索页banner广告");
            }

            @Override
            public void onAdClose() {
                // Closing the ad or showing its remove option hides the whole container, not only
                // the ad view.
                ad_container.setVisibility(View.GONE);
            }

            @Override
            public void onShowRemoveOption(View view) {
                ad_container.setVisibility(View.GONE);
            }

            @Override
            public void onRemove(View view) {
            }
        });
        // The request event is logged before loadAd, so every load attempt, retries included,
        // counts as a request.
        SensorsUtils.trackAdRequest(adBean, "搜索页banner广告");
        bannerAd.loadAd();
    }
}
