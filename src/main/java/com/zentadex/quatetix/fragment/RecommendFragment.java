/*
 * Builds the recommend tab: on first creation it inflates the layout, sizes grid cells, opens a
 * ChapterDao and sends requests for recommended books, ptwork books and the TV room, each with a
 * callback bound to this fragment. The show methods fill the grids and banner pager, creating each
 * adapter on first use and refreshing it afterwards; the recommend grid gets the whole list, while
 * the ptwork grid gets only its first three books. Clicks go to onClick, onBannerClick and the
 * item listeners. Opening the TV room either shows a book's info page or saves a BookDetail into
 * ChapterDao and then opens the reader. A pull refresh only sends the "dorefresh" action through
 * BaseFragment.
 */
package com.zentadex.quatetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.BiaoShengActivity;
import com.zentadex.quatetix.BookInfoActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ReadBookActivity;
import com.zentadex.quatetix.adapter.BannerPagerAdapter;
import com.zentadex.quatetix.adapter.RecommendAdapter;
import com.zentadex.quatetix.adapter.TvAdapter;
import com.zentadex.quatetix.db.ChapterDao;
import com.zentadex.quatetix.entity.Banner;
import com.zentadex.quatetix.entity.BannerInfo;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.TvRoom;
import com.zentadex.quatetix.entity.TvRoomInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ScreenUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.zentadex.quatetix.view.PullScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements
        BannerPagerAdapter.OnBannerClickListener,
        PullScrollView.OnRefreshListener {

    ListView tvListView;
    private GridView recommendGrid, ptworkGrid;
    private int itemWidth;
    View rootView;
    RecommendAdapter recommendAdapter = null;
    RecommendAdapter ptworkAdapter = null;
    TvAdapter tvAdapter = null;

    private ViewPager bannerPager;
    private List<Banner> banners = new ArrayList<Banner>();

    private LinearLayout recommendLayout, ptworkLayout;

    List<TvRoom> tvRooms = new ArrayList<TvRoom>();

    /**
     * Starts as an empty TvRoom; a click on the room view opens whatever this field holds at that
     * moment.
     */
    TvRoom tvRoom = new TvRoom();

    private BannerPagerAdapter bannerAdapter = null;

    PullToRefreshScrollView refreshScrollView;

    /**
     * Starts as an empty list, so pressing "more" before data arrives passes an empty list rather
     * than null.
     */
    private List<BookDetail> ptworkBooks = new ArrayList<BookDetail>();

    /**
     * Each flag is set when its request is sent and never cleared in this class.
     */
    boolean recommendRequested = false;
    boolean ptworkRequested = false;
    boolean tvRequested = false;
    boolean bannerRequested = false;

    View tvRoomView;

    /**
     * Created only on the first onCreateView, before any request, and later used by openTvRoom to
     * store the opened book.
     */
    private ChapterDao bookCache;

    Activity activity;

    private String pageName = "推荐";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        // The view tree, DAO and requests are set up once; later calls reuse the cached rootView.
        if (null == rootView) {

            rootView = inflater.inflate(R.layout.recommend_fragment, container,
                    false);

            initViews();

            // Same split as the ranking tab: (screen width - 90dp) / 3, e.g. (1080 - 270) / 3 =
            // 270px on a density-3, 1080px screen.
            itemWidth = (ScreenUtil.getScreenWidth(activity)
                    - ScreenUtil.dip2px(activity, 90.0F)) / 3;

            bookCache = new ChapterDao(activity);

            requestRecommend();
            requestPtwork();
            requestTvRoom();
        }

        // 缓存的rootView需要判断是否已经被加过一个parent，如果有则需要从parent中删除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    final void requestTvRoom() {
        tvRequested = true;
        // The cover and text views are handed to the callback, so the response fills them without
        // another lookup.
        final ImageView cover = (ImageView) rootView
                .findViewById(R.id.iv_tvcover);

        final TextView content = (TextView) rootView
                .findViewById(R.id.tv_content);
        // The room's click listener is attached when the request is sent, not in initViews.
        rootView.findViewById(R.id.ll_tvroom).setOnClickListener(this);
        ApiClient.requestTvRoom(activity, new TvRoomLoadCallback(this,
                TvRoomInfo.class, content, cover));
    }

    final void loadCachedPtwork() {
        if (StringUtil.isEmpty(AuthUtil.getPtworkJson(activity)))
            return;
        BookStoreInfo storeInfo = JSON.parseObject(AuthUtil.getPtworkJson(activity), BookStoreInfo.class);
        // With a null body the ptwork section stays as it was and ptworkBooks is not replaced.
        if (storeInfo.getBody() != null)
            showPtwork(storeInfo.getBody());
    }

    final void requestPtwork() {
        ptworkRequested = true;
        ApiClient.requestPtworkList(activity, new PtworkLoadCallback(this,
                BookStoreInfo.class));
    }

    protected void showPtwork(List<BookDetail> books) {
        // The full list is kept for the "more" screen while the grid shows only three; with 10
        // books the grid shows 3 and BiaoShengActivity receives all 10.
        ptworkBooks = books;
        List<BookDetail> tmpList = new ArrayList<BookDetail>();
        // The section becomes visible only once data is shown.
        ptworkLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < 3 && i < books.size(); i++) {
            tmpList.add(books.get(i));
        }
        if (ptworkAdapter == null) {
            ptworkAdapter = new RecommendAdapter(activity,
                    tmpList, itemWidth);
            ptworkGrid.setAdapter(ptworkAdapter);
        } else {
            ptworkAdapter.setData(tmpList);
            ptworkAdapter.notifyDataSetChanged();
        }
        ptworkGrid.setOnItemClickListener(new PtworkItemClickListener(this));
    }

    private void requestBanners() {
        bannerRequested = true;
        ApiClient.requestBanners(activity, new BannerLoadCallback(this,
                BannerInfo.class));
    }

    protected void showBanner(Banner b) {
        // After this the list holds exactly one banner; the same list object is handed to the
        // adapter, so setBanners receives the reference it already holds.
        banners.clear();
        banners.add(b);
        if (bannerAdapter == null) {
            bannerAdapter = new BannerPagerAdapter(activity,
                    banners);
            bannerAdapter.setClickListener(this);
            bannerPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setBanners(banners);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    final void requestRecommend() {
        recommendRequested = true;
        // Only the recommend request shows the loading indicator.
        showLoading(rootView, activity);
        ApiClient.requestRecommendList(activity, new RecommendLoadCallback(this,
                BookStoreInfo.class));
    }

    protected void loadCachedRecommend() {
        if (StringUtil.isEmpty(AuthUtil.getRecommendJson(activity)))
            return;
        BookStoreInfo storeInfo = JSON.parseObject(AuthUtil.getRecommendJson(activity), BookStoreInfo.class);
        if (storeInfo.getBody() != null)
            showRecommend(storeInfo.getBody());
    }

    protected void showRecommend(List<BookDetail> books) {
        // Unlike showPtwork, no trimming happens: every book given is placed in the grid.
        recommendLayout.setVisibility(View.VISIBLE);

        if (recommendAdapter == null) {
            recommendAdapter = new RecommendAdapter(activity,
                    books, itemWidth);
            recommendGrid.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setData(books);
            recommendAdapter.notifyDataSetChanged();
        }
        recommendGrid
                .setOnItemClickListener(new RecommendItemClickListener(this));
    }

    private void initViews() {
        // 初始化 Grid 控件
        recommendLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_recommend);
        ptworkLayout = (LinearLayout) rootView.findViewById(R.id.ll_ptwork);
        recommendGrid = (GridView) rootView.findViewById(R.id.gv_recommend);
        ptworkGrid = (GridView) rootView.findViewById(R.id.gv_ptwork);

        tvListView = (ListView) rootView.findViewById(R.id.lv_tv);
        tvListView.setOnItemClickListener(new TvItemClickListener(this));

        bannerPager = (ViewPager) rootView.findViewById(R.id.vp_banner);

        rootView.findViewById(R.id.tv_ptmore).setOnClickListener(this);

        refreshScrollView = (PullToRefreshScrollView) rootView
                .findViewById(R.id.sv);
        refreshScrollView
                .setOnRefreshListener(new RecommendRefreshListener(this));
        tvRoomView = rootView.findViewById(R.id.ll_tvroom);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_ptmore:
                intent.setClass(activity, BiaoShengActivity.class);
                // The "more" screen receives the full ptworkBooks list kept by showPtwork.
                intent.putExtra("type", 2);
                intent.putExtra("books", (Serializable) ptworkBooks);
                startActivity(intent);
                break;
            case R.id.ll_tvroom:
                openTvRoom(tvRoom);

                break;
            default:
                break;
        }

    }

    final void requestHomeData() {
        ApiClient.requestHomeData(activity, new HomeDataCallback(this));
    }

    private void openTvRoom(TvRoom room) {
        Intent intent = new Intent();
        // A chapter value of "0" opens the book's info page; any other value, e.g. "15", opens the
        // reader at that chapter.
        if (room.getChapter().equals("0")) {
            intent.setClass(activity, BookInfoActivity.class);
            intent.putExtra("book", room.getBook());
            intent.putExtra("bookname", room.getV_book());
            startActivity(intent);
        } else {
            intent.setClass(activity, ReadBookActivity.class);
            intent.putExtra("chapter", room.getChapter());
            // The reader receives the book id as an int, while BookInfoActivity receives it as a
            // String; a non-numeric id throws NumberFormatException here.
            intent.putExtra("book", Integer.parseInt(room.getBook()));
            intent.putExtra("chapterName", room.getV_chapter());
            intent.putExtra("bookCover", room.getBook_face());
            intent.putExtra("bookname", room.getV_book());
            intent.putExtra("bookintro", room.getIntro());
            intent.putExtra("chapterIndex", 0);
            // A BookDetail is rebuilt from the room's fields with fullflag "0" and stored as JSON
            // under the book id before the reader starts.
            BookDetail item = new BookDetail();
            item.setBook(room.getBook());
            item.setV_book(room.getV_book());
            item.setImg_url(room.getBook_face());
            item.setIntro(room.getIntro());
            item.setFree_book_status(room.getFree_book_status());
            item.setFullflag("0");
            bookCache.saveBook(room.getBook(),
                    JSON.toJSONString(item));
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // No request is made here; refreshing is delegated to whatever handles the "dorefresh"
        // action.
        sendAction("dorefresh", activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(pageName);
        } else {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    @Override
    public void onBannerClick(int position) {

        Intent intent = new Intent();
        intent.setClass(activity,
                BookInfoActivity.class);
        // position indexes the same banners list that was given to the adapter.
        intent.putExtra("book", banners.get(position)
                .getBook());
        startActivity(intent);
    }
}
