/*
 * Builds the ranking tab: it inflates its layout once, computes a grid cell width, and starts two
 * network requests whose callbacks are bound to this fragment. The show methods put at most the
 * first three books of each list into one of two grids, creating each adapter on first use and
 * updating it afterwards. The loadCached methods rebuild the same grids from JSON stored through
 * AuthUtil and are the only code here that sets weekList and bookList. Header clicks open
 * BangActivity or BiaoShengActivity with a type extra, and visibility changes report page start
 * and end to Umeng analytics.
 */
package com.zentadex.quatetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.BangActivity;
import com.zentadex.quatetix.BiaoShengActivity;
import com.zentadex.quatetix.MainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ScreenUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment {

    private GridView dashangGrid, waGrid;
    View rootView;
    MainActivity activity;
    private int itemWidth;
    PullToRefreshScrollView refreshScrollView;

    RecommendAdapter dashangAdapter = null;
    RecommendAdapter waAdapter = null;

    /**
     * Set to true when the matching request is sent; nothing in this class sets them back to
     * false.
     */
    boolean dashangRequested = false;
    boolean waRequested = false;
    private String pageName = "排行";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (MainActivity) getActivity();

        // rootView outlives view re-creation, so the views are wired and the requests are sent
        // only on the first call; later calls reuse the same tree.
        if (null == rootView) {

            rootView = inflater.inflate(R.layout.ranking_fragment, container, false);

            initViews();

            // Three cells share the screen width minus 90dp; for example a 1080px screen at
            // density 3 gives (1080 - 270) / 3 = 270px. It is set before the requests go out so
            // adapters built in the show methods receive a real width.
            itemWidth = (ScreenUtil.getScreenWidth(activity)
                    - ScreenUtil.dip2px(activity, 90.0F)) / 3;

            requestDashang();
            requestWa();
        }

        // 缓存的rootView需要判断是否已经被加过一个parent，如果有则需要从parent中删除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A View can have only one parent, and adding one that is still attached throws
        // IllegalStateException when the new container adds it.
        if (parent != null)
            parent.removeView(rootView);

        return rootView;
    }

    /**
     * Stay null until a loadCached method finds a non-null body; onClick passes them as extras in
     * either state.
     */
    List<BookDetail> weekList, bookList;

    final void loadCachedDashang() {
        if (StringUtil.isEmpty(AuthUtil.getDashangJson(activity)))
            return;
        // The stored JSON is read a second time here after the emptiness check; a null body leaves
        // both the grid and weekList untouched.
        BookStoreInfo weekStoreInfo = JSON.parseObject(AuthUtil.getDashangJson(activity), BookStoreInfo.class);
        if (weekStoreInfo.getBody() != null) {
            showDashang(weekStoreInfo.getBody());
            weekList = weekStoreInfo.getBody();
        }
    }

    final void requestDashang() {
        dashangRequested = true;
        // Only this request shows the loading indicator; requestWa starts without one.
        showLoading(rootView, activity);
        ApiClient.requestDashangList(activity, new DashangLoadCallback(this, BookStoreInfo.class));
    }

    protected void loadCachedWa() {
        if (StringUtil.isEmpty(AuthUtil.getWaJson(activity)))
            return;
        BookStoreInfo weekStoreInfo = JSON.parseObject(AuthUtil.getWaJson(activity), BookStoreInfo.class);
        if (weekStoreInfo.getBody() != null) {
            showWa(weekStoreInfo.getBody());
            bookList = weekStoreInfo.getBody();
        }
    }

    protected void showWa(List<BookDetail> books) {
        List<BookDetail> discountlist = new ArrayList<BookDetail>();
        // Copies at most three books, e.g. a list of 10 gives items 0 to 2 and a list of 2 gives
        // both; an empty list gives an empty grid.
        for (int i = 0; i < 3 && i < books.size(); i++) {
            discountlist.add(books.get(i));
        }
        // The adapter is built once and then refilled in place, so the grid keeps the same adapter
        // across refreshes.
        if (waAdapter == null) {
            waAdapter = new RecommendAdapter(activity, discountlist, itemWidth);
            waGrid.setAdapter(waAdapter);
        } else {
            waAdapter.setData(discountlist);
            waAdapter.notifyDataSetChanged();
        }
        // A new listener object replaces the old one on every show call.
        waGrid.setOnItemClickListener(new WaItemClickListener(this));
    }

    final void requestWa() {
        waRequested = true;
        ApiClient.requestRankList(activity, 4, true, new WaLoadCallback(this, BookStoreInfo.class));
    }

    protected void showDashang(List<BookDetail> books) {
        List<BookDetail> discountlist = new ArrayList<BookDetail>();
        for (int i = 0; i < 3 && i < books.size(); i++) {
            discountlist.add(books.get(i));
        }
        if (dashangAdapter == null) {
            dashangAdapter = new RecommendAdapter(activity, discountlist, itemWidth);
            dashangGrid.setAdapter(dashangAdapter);
        } else {
            dashangAdapter.setData(discountlist);
            dashangAdapter.notifyDataSetChanged();
        }
        dashangGrid.setOnItemClickListener(new DashangItemClickListener(this));
    }

    private void initViews() {
        // 初始化 Grid 控件
        rootView.findViewById(R.id.rl_biaosheng).setOnClickListener(this);
        rootView.findViewById(R.id.rl_renqi).setOnClickListener(this);
        rootView.findViewById(R.id.rl_zhuishu).setOnClickListener(this);
        rootView.findViewById(R.id.rl_lulu).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dashang).setOnClickListener(this);
        rootView.findViewById(R.id.tv_wa).setOnClickListener(this);
        dashangGrid = ((GridView) rootView.findViewById(R.id.gv_dashang));
        waGrid = ((GridView) rootView.findViewById(R.id.gv_wa));
        refreshScrollView = (PullToRefreshScrollView) rootView
                .findViewById(R.id.sv);
        refreshScrollView
                .setOnRefreshListener(new RankingRefreshListener(this));

    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is used per click; ids not listed fall through to default and start
        // nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_biaosheng:
                intent.setClass(activity, BiaoShengActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_renqi:
                intent.setClass(activity, BangActivity.class);
                intent.putExtra("type", BangActivity.TYPE_POPULAR);
                startActivity(intent);
                break;
            case R.id.rl_zhuishu:
                intent.setClass(activity, BangActivity.class);
                intent.putExtra("type", BangActivity.TYPE_CHASE);
                startActivity(intent);
                break;
            case R.id.rl_lulu:
                intent.setClass(activity, BangActivity.class);
                intent.putExtra("type", BangActivity.TYPE_RECOMMEND);
                startActivity(intent);
                break;
            case R.id.tv_dashang:
                intent.setClass(activity, BangActivity.class);
                intent.putExtra("type", BangActivity.TYPE_REWARD);
                // The cast selects the Serializable overload of putExtra; a null list (no cached
                // data yet) passes through as null.
                intent.putExtra("zhouList", (Serializable) weekList);
                startActivity(intent);
                break;
            case R.id.tv_wa:
                intent.setClass(activity, BiaoShengActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("books", (Serializable) bookList);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Start and end are paired on the visibility hint rather than onResume/onPause, since
        // pages inside a pager stay resumed while hidden.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(pageName);
        } else {
            MobclickAgent.onPageEnd(pageName);
        }
    }
}
