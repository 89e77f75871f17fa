/*
 * Shows a paged list of content rows under a header made of a banner pager, a rotating message
 * line and four tag tabs, and lets the user switch the channel between two stored values.
 * onCreateView builds the view once and calls loadData, which requests the current page and hands
 * the response to SeeCallback along with this fragment. onSeeLoaded takes the header from page 1
 * only, appends the rows and adds just the new ones to renqiLayout. A single-thread scheduler
 * wakes every 5 seconds and posts a banner switch to the handler; onStop shuts it down and onStart
 * rebuilds it. Pull-to-refresh, a channel change and the back button reset paging to page 1, and
 * loadMore asks for the next page.
 */
package com.zentadex.quatetix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.ClassifyActivity;
import com.zentadex.quatetix.ClassifyMenuActivity;
import com.zentadex.quatetix.MainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.SchemeActivity;
import com.zentadex.quatetix.SearchActivity;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.BannerPagerAdapter;
import com.zentadex.quatetix.adapter.NewRecommendAdapter;
import com.zentadex.quatetix.adapter.NewSeeAdapter;
import com.zentadex.quatetix.adapter.SearchAdapter;
import com.zentadex.quatetix.entity.Banner;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.NSMessage;
import com.zentadex.quatetix.entity.Renqi;
import com.zentadex.quatetix.entity.RenqiInfo;
import com.zentadex.quatetix.entity.SeeBody;
import com.zentadex.quatetix.entity.SeeBodyInfo;
import com.zentadex.quatetix.entity.SeeList;
import com.zentadex.quatetix.entity.Tag;
import com.zentadex.quatetix.entity.Theme;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.zentadex.quatetix.view.BannerTouchLock;
import com.zentadex.quatetix.view.ClearEditText;
import com.zentadex.quatetix.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 看看内容
 *
 */
public class NewSeeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BannerPagerAdapter.OnBannerClickListener, ObservableScrollView.BorderListener {

    Activity activity;
    SwipeRefreshLayout refreshLayout;
    ActivityLinearLayout renqiLayout;
    ViewPager bannerPager;
    TextView adMessage;

    SearchAdapter searchAdapter = null;
    private ObservableScrollView scrollView;
    private BannerTouchLock bannerTouchListener;
    private ScheduledExecutorService scheduler;
    private int tapCount;
    private ClearEditText searchEditText;
    private ListView searchList;
    private ImageView backButton;
    private View searchLayout;
    /**
     * Passed to both MobclickAgent.onPageStart and onPageEnd so that the two calls refer to the
     * same page.
     */
    private String pageName = "看看";
    /**
     * Number of rows already handed to renqiLayout; onSeeLoaded uses it to add only the rows that
     * came after it.
     */
    int loadedCount = 0;
    private List<Banner> banners = new ArrayList<Banner>();
    private long firstTapTime;
    private long secondTapTime;
    private BannerPageListener bannerPageListener;
    private TextView class1Text;
    private TextView class2Text;
    private TextView class3Text;
    private TextView class4Text;
    private NewSeeAdapter seeAdapter;
    BannerPagerAdapter bannerAdapter = null;
    /**
     * Tab views in the order the tags arrive, so index i of this array and index i of classCodes
     * describe the same tab.
     */
    private int[] classTabIds = new int[]{R.id.tv_class1, R.id.tv_class2, R.id.tv_class3, R.id.tv_class4};
    private List<String> classCodes = new ArrayList<String>();
    /**
     * Index of the message shown in the message line; the click handler reduces it modulo the list
     * size before using it.
     */
    int bannerIndex = 0;
    private View channelSwitch;
    private View boysView;
    private View ecyView;
    private TextView channelText;
    List<NSMessage> messages;
    private String headColor = "#08a4df";
    /**
     * Number of the next page to request; onSeeLoaded raises it only after a non-empty page.
     */
    int page = 1;

    List<SeeList> seeLists = new ArrayList<SeeList>();
    private View rootView;
    private View adLayout;
    private Theme theme;
    Handler handler = new BannerHandler(this);
    /**
     * Set once a page comes back empty, and from then on loadMore stops requesting more; onRefresh
     * clears it.
     */
    private boolean endReached;
    /**
     * Set as soon as a request starts, so that loadMore and onRefresh do not start a second
     * request.
     */
    boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The view is cached in rootView, so inflating, styling and the first load happen only the
        // first time; later calls return the same tree and leave its data in place.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.new_see_fragment, container, false);
            if (!StringUtils.isEmpty(UserPrefs.getTheme(getActivity()))) {
                theme = JSON.parseObject(UserPrefs.getTheme(getActivity()), Theme.class);
                if (theme != null && !StringUtils.isEmpty(theme.getStart())) {
                    // The theme's head color is used only when its start flag is "1" and the color
                    // is not empty; otherwise the default in headColor stays.
                    if (theme.getStart().equals("1") && !StringUtils.isEmpty(theme.getHead_color())) {
                        // 开启换肤
                        headColor = theme.getHead_color();
                    }
                }
            }
            int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
            View head = rootView.findViewById(R.id.rl_head_common);
            // On KITKAT and later the header's top padding is set to the status bar height and it
            // gets the head color; below KITKAT both are left as in the layout.
            if (head != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                head.setPadding(0, statusBarHeight, 0, 0);
                head.setBackgroundColor(Color.parseColor(headColor));
            }
            initViews();

            // 显示当前频道
            if (UserPrefs.getChannel(activity).equals("m")) {
                channelText.setText("男生");
                ecyView.setSelected(false);
                boysView.setSelected(true);
            } else {
                channelText.setText("二次元");
                ecyView.setSelected(true);
                boysView.setSelected(false);
            }

            // Moves the refresh spinner's resting position to 24dp so that it shows below the top
            // edge.
            refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dp2px(activity, 24));
            loadData();
        }
        return rootView;
    }

    /**
     * Turns on the spinner and requests page `page` for the current context; the result goes to
     * SeeCallback along with this fragment.
     */
    private void loadData() {
        loading = true;
        // 显示加载控件
        refreshLayout.setRefreshing(true);
        // 看看列表
        RequestManager.getInstance().request(activity, 0, ApiUrls.getSeeUrl(
                        activity, page),
                new SeeCallback(this, SeeBodyInfo.class), false, true);
    }

    /**
     * Example: with loadedCount 20, a second page of 15 rows makes seeLists 35 long, and the call
     * below passes start 20 and count 15; after a refresh, loadedCount is 0 and renqiLayout has
     * been emptied, so all rows are passed from 0.
     */
    protected void onSeeLoaded(SeeBody body) {
        // Banners, the message chain and tags are taken only from the first page, which replaces
        // the rows shown.
        if (page == 1) {
            showHeader(body);
            seeLists.clear();
            renqiLayout.removeAllViews();
        }
        if (body.getList() != null && body.getList().size() != 0) {
            seeLists.addAll(body.getList());
            // The page number goes up only when rows came back, so an empty page marks the end
            // instead of skipping ahead.
            page++;
        } else {
            endReached = true;
        }

        if (seeAdapter == null) {
            seeAdapter = new NewSeeAdapter(activity, seeLists);
            // The first time, the whole list is given from position 0; later calls give only the
            // rows past loadedCount.
            renqiLayout.setAdapter(seeAdapter, 0, seeLists.size());
        } else {
            seeAdapter.setData(seeLists);
            renqiLayout.setAdapter(seeAdapter, loadedCount, seeLists.size() - loadedCount);
        }
        loadedCount = seeLists.size();
        // 停止刷新动画
        refreshLayout.setRefreshing(false);
    }

    private void showHeader(SeeBody body) {
        setBanners(body.getBanners());
        showMessages(body.getChain());
        bindTags(body.getTags());
    }

    /**
     * Clears the codes and then fills text and code by position, so classCodes.get(i) in onClick
     * matches the tab whose text was set from the same tag.
     */
    private void bindTags(List<Tag> list) {
        classCodes.clear();
        for (int i = 0; i < list.size(); i++) {
            TextView classText = (TextView) rootView.findViewById(classTabIds[i]);
            classText.setText(list.get(i).getTag_name());
            classCodes.add(i, list.get(i).getCode());
        }
    }

    /**
     * Resets bannerIndex and shows the first title at once; the handler message is scheduled only
     * when there is more than one message to rotate.
     */
    private void showMessages(List<NSMessage> chain) {
        messages = chain;
        if (messages != null && messages.size() > 0) {
            bannerIndex = 0;
            adMessage.setText(messages.get(0).getTitle());
            if (messages.size() > 1) {
                // Removes any pending message 1 before queuing a new one 3000ms later, so that
                // repeated page-1 loads keep at most one pending rotation.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 3000);
            }
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label and selected option from the stored channel, the same way onCreateView does,
     * and then closes the channel switch panel.
     */
    private void resetChannel() {
        // 显示当前频道
        if (UserPrefs.getChannel(activity).equals("m")) {
            ecyView.setSelected(false);
            boysView.setSelected(true);
            channelText.setText("男生");
        } else {
            ecyView.setSelected(true);
            boysView.setSelected(false);
            channelText.setText("二次元");
        }

        channelSwitch.setVisibility(View.GONE);
        channelText.setSelected(false);
    }

    /**
     * 填充广告位
     *
     * @param items
     */
    protected void setBanners(List<Banner> items) {
        // With no items the pager is hidden and the previous banners, adapter and scheduler stay
        // as they were.
        if (items == null || items.size() == 0) {
            bannerPager.setVisibility(View.GONE);
            return;
        }

        bannerPager.setVisibility(View.VISIBLE);
        banners.clear();
        banners.addAll(items);

        bannerAdapter = new BannerPagerAdapter(activity, banners);
        bannerAdapter.setClickListener(this);
        bannerPager.setAdapter(bannerAdapter);
        // The offscreen limit equals the banner count, so the pager keeps every banner page built
        // and does not rebuild pages as they auto-scroll.
        bannerPager.setOffscreenPageLimit(banners.size());
        if (bannerPageListener != null) {
            // The listener from an earlier load is removed before a new one is added, so each
            // refresh leaves just one page listener on the pager.
            bannerPager.removeOnPageChangeListener(bannerPageListener);
        }
        bannerPageListener = new BannerPageListener(this);
        bannerPager.addOnPageChangeListener(bannerPageListener);

        bannerTouchListener = new BannerTouchLock();
        bannerPager.setOnTouchListener(bannerTouchListener);
        // The scheduler is created only once: its first tick comes 1 second after the first
        // banners are shown, and it then ticks every 5 seconds.
        if (scheduler == null) {
            // 启动定时任务，定时切换广告
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new BannerAutoScroll(), 1, 5, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStop() {
        if (scheduler != null) {
            // shutdownNow stops future ticks and interrupts one that is running, so no banner
            // switches are posted while the fragment is stopped.
            scheduler.shutdownNow();
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        // Rebuilds the scheduler only if setBanners already created one, with the same 1s delay
        // and 5s period given in milliseconds; a fragment that never showed banners starts nothing
        // here.
        if (scheduler != null) {
            if (!scheduler.isShutdown()) {
                scheduler.shutdownNow();
            }
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new BannerAutoScroll(), 1000, 5000, TimeUnit.MILLISECONDS);
        }
        super.onStart();
    }

    /**
     * Fills the tab text from the cached "body" array by position and stores a code only when it
     * is not empty; a JSONException is printed and ignores the rest, leaving any tabs already set.
     */
    protected void restoreTagsFromCache() {
        boolean tagsEmpty = StringUtils.isEmpty(UserPrefs.getTagsCache(activity));
        try {
            if (!tagsEmpty) {
                JSONArray tagsArr = new JSONObject(UserPrefs.getTagsCache(activity)).getJSONArray("body");
                for (int i = 0; i < tagsArr.length(); i++) {
                    TextView classText = (TextView) rootView.findViewById(classTabIds[i]);
                    classText.setText(tagsArr.getJSONObject(i).getString("tag_name"));
                    if (!StringUtils.isEmpty(tagsArr.getJSONObject(i).getString("code"))) {
                        classCodes.add(i, tagsArr.getJSONObject(i).getString("code"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds rows from the cache: all books of the first entry, then one extra BookDetail that
     * holds the second entry's books as its bang data and takes its type, so that group takes one
     * row.
     */
    protected void restoreRecommendFromCache() {
        if (!StringUtils.isEmpty(UserPrefs.getRenqiCache(activity))) {
            RenqiInfo cacheInfo = JSON.parseObject(UserPrefs.getRenqiCache(activity), RenqiInfo.class);
            if (cacheInfo.getBody() != null) {
                List<Renqi> renqis = cacheInfo.getBody();

                List<BookDetail> recomments = new ArrayList<BookDetail>();
                // 人气
                recomments.addAll(renqis.get(0).getBook());

                // 榜，合并成一条
                if (renqis.size() > 1 && renqis.get(1) != null && !renqis.get(1).getBook().isEmpty()) {
                    BookDetail renqi = new BookDetail();
                    renqi.setBangData(renqis.get(1).getBook());
                    renqi.setType(renqis.get(1).getType());
                    recomments.add(renqi);
                }
                NewRecommendAdapter recommendAdapter = new NewRecommendAdapter(activity, recomments);
                renqiLayout.setAdapter(recommendAdapter, 0, recomments.size());
            }
        }
    }

    private void initViews() {
        setTitle("看看", rootView);
        rootView.findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
        // The fragment itself handles clicks for every view below, and onClick tells them apart by
        // view id.
        rootView.findViewById(R.id.iv_search).setOnClickListener(this);

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.rl_class1).setOnClickListener(this);
        rootView.findViewById(R.id.rl_class2).setOnClickListener(this);
        rootView.findViewById(R.id.rl_class3).setOnClickListener(this);
        rootView.findViewById(R.id.rl_class4).setOnClickListener(this);
        rootView.findViewById(R.id.rl_all_class).setOnClickListener(this);

        class1Text = (TextView) rootView.findViewById(R.id.tv_class1);
        class2Text = (TextView) rootView.findViewById(R.id.tv_class2);
        class3Text = (TextView) rootView.findViewById(R.id.tv_class3);
        class4Text = (TextView) rootView.findViewById(R.id.tv_class4);

        searchLayout = rootView.findViewById(R.id.rl_search);
        searchEditText = (ClearEditText) rootView.findViewById(R.id.et_search);
        searchList = (ListView) rootView.findViewById(R.id.lv_search);
        // 人气畅销列表
        renqiLayout = (ActivityLinearLayout) rootView.findViewById(R.id.lv_renqi);

        scrollView = (ObservableScrollView) rootView.findViewById(R.id.sv_home);
        scrollView.setOnBorderListener(this);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);
        refreshLayout.setOnRefreshListener(this);

        bannerPager = (ViewPager) rootView.findViewById(R.id.vp_banner);

        // 设置头部双击事件监听
        View head = rootView.findViewById(R.id.head);
        // Header touches go to HeadDoubleTapListener, where a double tap scrolls back to the top.
        head.setOnTouchListener(new HeadDoubleTapListener());
        adLayout = rootView.findViewById(R.id.rl_gg);
        adMessage = (TextView) rootView.findViewById(R.id.tv_gg_msg);
        adLayout.setOnClickListener(this);

        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        channelText = (TextView) rootView.findViewById(R.id.tv_channel);
        channelSwitch = rootView.findViewById(R.id.ll_channel_switch);
        boysView = rootView.findViewById(R.id.rl_boys);
        ecyView = rootView.findViewById(R.id.rl_ecy);

        channelText.setOnClickListener(this);
        boysView.setOnClickListener(this);
        ecyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                resetChannel();
                ((MainActivity) activity).selectTab(R.id.ll_find,
                        ((MainActivity) activity).navLayout);
                onRefresh();
                break;
            case R.id.iv_search:
                intent.setClass(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                hideSearch();
                break;
            case R.id.tv_channel:
                // 切换频道
                if (channelSwitch.isShown()) {
                    channelText.setSelected(false);
                    channelSwitch.setVisibility(View.GONE);
                } else {
                    channelSwitch.setVisibility(View.VISIBLE);
                    channelText.setSelected(true);
                }
                break;
            case R.id.rl_gg:
                // 跳转相应的页面
                intent.setClass(activity, SchemeActivity.class);
                // The modulo keeps any bannerIndex within the message list; for example index 5
                // with 3 messages opens the uri of message 2.
                intent.putExtra("uri", messages.get((bannerIndex) % messages.size()).getUri());
                activity.startActivity(intent);
                break;
            case R.id.rl_class1:
                if (!classCodes.isEmpty()) {
                    intent.setClass(activity, ClassifyActivity.class);
                    intent.putExtra("title", class1Text.getText().toString());
                    intent.putExtra("tag", classCodes.get(0));
                    startActivity(intent);
                }
                break;
            case R.id.rl_class2:
                if (!classCodes.isEmpty()) {
                    intent.setClass(activity, ClassifyActivity.class);
                    intent.putExtra("title", class2Text.getText().toString());
                    intent.putExtra("tag", classCodes.get(1));
                    startActivity(intent);
                }
                break;
            case R.id.rl_class3:
                if (!classCodes.isEmpty()) {
                    intent.setClass(activity, ClassifyActivity.class);
                    intent.putExtra("title", class3Text.getText().toString());
                    intent.putExtra("tag", classCodes.get(2));
                    startActivity(intent);
                }
                break;
            case R.id.rl_class4:
                if (!classCodes.isEmpty()) {
                    intent.setClass(activity, ClassifyActivity.class);
                    intent.putExtra("title", class4Text.getText().toString());
                    intent.putExtra("tag", classCodes.get(3));
                    startActivity(intent);
                }
                break;
            case R.id.rl_all_class:
                intent.setClass(activity, ClassifyMenuActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_boys:
                // Stores the new channel before resetChannel reads it back for the label, then
                // reloads page 1 for that channel.
                UserPrefs.setChannel(activity, "m");
                resetChannel();
                onRefresh();
                break;
            case R.id.rl_ecy:
                UserPrefs.setChannel(activity, "c");
                resetChannel();
                onRefresh();
                break;
        }
    }

    /**
     * Reuses the adapter after the first call and only swaps its data; a fresh item click listener
     * is set on every call.
     */
    protected void showSearchResults(List<BookDetail> searchResults) {
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter(activity, searchResults);
            searchList.setAdapter(searchAdapter);
        } else {
            searchAdapter.setData(searchResults);
            searchAdapter.notifyDataSetChanged();
        }
        searchList.setVisibility(View.VISIBLE);
        searchList.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page closes an open search, which clears its text and hides the keyboard.
        if (searchLayout.isShown()) {
            hideSearch();
        }
        MobclickAgent.onPageEnd(pageName);
    }

    private void hideSearch() {
        searchLayout.setVisibility(View.GONE);
        searchEditText.setText("");
        // Hides the keyboard using the window token of the activity's decor view, since the
        // focused field may not be known; a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void loadMore() {
        // Does nothing after an empty page or while a request is in flight, so repeated border
        // events ask for at most one page at a time.
        if (!endReached && !loading) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // While a request is in flight this does nothing; otherwise it resets paging so that
        // onSeeLoaded sees page 1, rebuilds the header and replaces the rows.
        if (!loading) {
            endReached = false;
            page = 1;
            loadedCount = 0;
            loadData();
        }
    }

    @Override
    public void onBannerClick(int position) {
    }

    @Override
    public void onScrollSettled() {

    }

    /**
     * Runs on the scheduler thread and does not touch views itself; it posts a BannerSwitchTask to
     * the handler, and only when BannerTouchLock reports no finger on the pager, so a manual swipe
     * is not interrupted.
     */
    class BannerAutoScroll implements Runnable {
        @Override
        public void run() {
            if (!bannerTouchListener.isTouching()) {
                // 没有手动触摸banner
                handler.post(new BannerSwitchTask(NewSeeFragment.this));
            }
        }
    }

    /**
     * Counts ACTION_DOWN events in pairs: taps at 0ms and 700ms are 700 < 1000, so the page
     * scrolls to the top; taps at 0ms and 1500ms just reset the count, and the next tap starts a
     * new pair. Returning true consumes every touch on the header.
     */
    class HeadDoubleTapListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                tapCount = tapCount + 1;
                if (tapCount == 1) {
                    firstTapTime = System.currentTimeMillis();
                } else if (tapCount == 2) {
                    secondTapTime = System.currentTimeMillis();
                    if (secondTapTime - firstTapTime < 1000) {
                        //两次点击小于1000ms 也就是连续点击
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                    tapCount = 0;
                    firstTapTime = 0;
                    secondTapTime = 0;
                }
            }
            return true;
        }
    }
}
