/*
 * Shows a paged list of community posts with pull-to-refresh and loading of the next page at the
 * bottom. loadPosts requests page `page` and hands the response to ShequCallback along with this
 * fragment; appendPosts adds each batch, moves the page forward and marks the end when a batch is
 * shorter than pageSize. The scroll listener tracks when the last row is visible and loads more
 * when scrolling stops there; it also slides the post button out of view after the list is
 * scrolled down and back after it is scrolled up. The post button needs the token read in
 * onResume, and a successful post returns through onActivityResult to refresh the list.
 */
package com.zentadex.quatetix.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.LoginActivity;
import com.zentadex.quatetix.PostTieziActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.ShequAdapter;
import com.zentadex.quatetix.entity.Shequ;
import com.zentadex.quatetix.entity.ShequInfo;
import com.zentadex.quatetix.entity.Theme;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 *
 */
public class ShequFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    /**
     * Request code for the post screen; onActivityResult refreshes only when a result with this
     * code comes back as RESULT_OK.
     */
    private static final int POST_REQUEST_CODE = 101;

    Activity activity;
    SwipeRefreshLayout refreshLayout;
    String token;
    private String pageName = "社区列表页面";
    List<Shequ> items = new ArrayList<Shequ>();
    private ShequAdapter adapter;
    private ListView listView;

    private int tapCount;
    private long firstTapTime;
    private long secondTapTime;
    private View postButton;

    /**
     * Set by onScroll to the count of rows up to the last visible one, and compared with
     * totalCount to detect the bottom.
     */
    private int lastItemIndex;
    private int offset = 0;
    /**
     * Last visible position recorded when a drag starts, used when scrolling stops to tell which
     * way the list moved.
     */
    private int lastVisiblePosition;
    private int initialTop = 0;
    int page = 1;
    /**
     * A batch shorter than this ends paging: 20 posts leave more to load, while 7 set noMoreData.
     */
    private int pageSize = 20;
    private int totalCount = 0;
    private boolean noMoreData = false;
    boolean loading = false;
    private Theme theme;
    private String headColor = "#08a4df";
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The view is cached in rootView, so inflating, styling and the first load run only once;
        // here the head color is applied at every API level and only the padding depends on
        // KITKAT.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.new_shequ_activity, container, false);
            if (!StringUtils.isEmpty(UserPrefs.getTheme(getActivity()))) {
                theme = JSON.parseObject(UserPrefs.getTheme(getActivity()), Theme.class);
                if (theme != null && !StringUtils.isEmpty(theme.getStart())) {
                    if (theme.getStart().equals("1") && !StringUtils.isEmpty(theme.getHead_color())) {
                        // 开启换肤
                        headColor = theme.getHead_color();
                    }
                }
            }
            int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
            View head = rootView.findViewById(R.id.rl_head_common);
            if (head != null) {
                head.setBackgroundColor(Color.parseColor(headColor));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    head.setPadding(0, statusBarHeight, 0, 0);
                }
            }

            initViews();
            refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dp2px(activity, 24));
            refreshLayout.setRefreshing(true);
            loadPosts();
        }
        return rootView;
    }

    /**
     * Marks a request in flight before sending it, so the scroll handler does not start a second
     * request meanwhile.
     */
    private void loadPosts() {
        loading = true;
        RequestManager.getInstance().request(activity, 0, ApiUrls.getShequUrl(
                        activity, page),
                new ShequCallback(this, ShequInfo.class), false, true);
    }

    /**
     * Appends to the shared items list, which the adapter also holds; the page number goes up only
     * for a non-empty batch, and the spinner stops in every case.
     */
    void appendPosts(List<Shequ> items2) {
        items.addAll(items2);
        if (!items2.isEmpty()) {
            page++;
        }
        if (adapter == null) {
            adapter = new ShequAdapter(activity, items);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }

        if (items2.size() < pageSize) {
            noMoreData = true;
        }
        refreshLayout.setRefreshing(false);
    }

    private void initViews() {
        setTitle("社区", rootView);
        rootView.findViewById(R.id.iv_back).setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_post).setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);
        refreshLayout.setOnRefreshListener(this);

        postButton = rootView.findViewById(R.id.iv_post);
        listView = (ListView) rootView.findViewById(R.id.lv_shequ);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new ShequItemClickListener(this));

        // 设置头部双击事件监听
        View head = rootView.findViewById(R.id.head);
        head.setOnTouchListener(new ShequHeadTapListener());
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.iv_post:
                // The token is read again in onResume, so it reflects a login made on the launched
                // screen once this fragment resumes.
                if (StringUtils.isEmpty(token)) {
                    showToast("请先登录~", activity);
                    i.setClass(activity, LoginActivity.class);
                    startActivity(i);
                } else {
                    // 跳转发表帖子页面
                    i.setClass(activity, PostTieziActivity.class);
                    // Started for a result so that onActivityResult can reload the list after a
                    // successful post.
                    startActivityForResult(i, POST_REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        token = UserPrefs.getToken(activity);
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clears the list and tells the adapter at once, so old posts disappear before page 1
        // comes back.
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        noMoreData = false;
        loadPosts();
    }

    @Override
    public void onScroll(AbsListView arg0, int first, int visibleCount, int total) {
        // Example: first 15 and 5 visible give 20, which equals a total of 20 when the last row is
        // on screen.
        lastItemIndex = first + visibleCount;
        totalCount = total;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                //列表处于滚动的状态
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                //列表处于停止滚动的状态
                if (view.getLastVisiblePosition() >= lastVisiblePosition) {
                    //上滑
                    ObjectAnimator.ofFloat(postButton, "translationY",
                            postButton.getHeight() + DisplayUtils.dp2px(activity, 30)).setDuration(300).start();
                } else {
                    //下滑
                    ObjectAnimator.ofFloat(postButton, "translationY", 0).setDuration(300).start();
                }
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                //列表处于手指拖动滑动的状态
                lastVisiblePosition = view.getLastVisiblePosition();
                break;
        }

        // Loads the next page only when scrolling has stopped with the last row visible, no short
        // batch has been seen and no request is in flight.
        if (lastItemIndex == totalCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!noMoreData && !loading) {
                refreshLayout.setRefreshing(true);
                loadPosts();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == POST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Two ACTION_DOWN events less than 1000ms apart select row 0 when the list has posts; after
     * any second tap the counters reset, so a slow pair starts over. Returning true consumes every
     * touch on the header.
     */
    class ShequHeadTapListener implements View.OnTouchListener {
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
                        if (!items.isEmpty()) {
                            listView.setSelection(0);
                        }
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
