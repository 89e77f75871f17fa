/*
 * Shows one topic page as a book list that grows page by page. initContentView reads the "url"
 * intent extra, splits it into a request path and a specialId query parameter, sets up the refresh
 * layout and adapter, and requests page 1. loadData sends path, id and the current page to the
 * presenter, and bindData receives the result. The shared page field decides whether that result
 * replaces the list, adding a header image once, or is appended. The load-more listener advances
 * page before each request, and the refresh listener resets it to 1.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.SpecialListBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.SpecialListPresenter;
import com.zentadex.quatetix.ui.adapter.BookListAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.ClassicGifFooter;
import com.zentadex.quatetix.widget.ClassicGifHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 专题页面
 */

public class SpecialActivity extends BaseMvpLceActivity<SpecialListBean,DataView<SpecialListBean>,SpecialListPresenter> implements DataView<SpecialListBean> {

    @BindView(R.ViewIds.ry)
    RecyclerView mRecyclerView;
    @BindView(R.ViewIds.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private BookListAdapter mBookListAdapter;
    /**
     * mUrl is the raw "url" extra, and mPath is its part before any query string; for
     * "list/topic?specialId=7" mPath is "list/topic" and specialId is "7".
     */
    private String mUrl;
    private TitleBar mDefaultNavigationBar;
    private TextView mTv_title;
    private String specialId;
    private String mTitle;
    private String mPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    protected String getPageName() {
        return "专题页面";
    }

    @Override
    public void initContentView() {
        mUrl = getIntent().getStringExtra("url");
        // The "?" is escaped because split takes a regex. A url without a query gives back the
        // whole string, and the extra must be present because split is called on it directly.
        mPath = mUrl.split("\\?")[0];

        Uri u = Uri.parse(mUrl);
        // getQueryParameter yields null when the url has no specialId, and that null is passed to
        // the presenter unchanged.
        specialId = u.getQueryParameter("specialId");

        refresh_layout.setRefreshHeader(new ClassicGifHeader(this));
        refresh_layout.setHeaderHeight(60);
        refresh_layout.setEnableAutoLoadMore(true);

        refresh_layout.setRefreshFooter(new ClassicGifFooter(this));
        // The pull gesture is turned off, so further pages arrive only through load-more; the
        // refresh listener below still resets the page when a refresh is run.
        refresh_layout.setEnableRefresh(false);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes bindData replace the list, and the no-more-data flag
                // is cleared so that load-more works again.
                page = 1;
                refresh_layout.setNoMoreData(false);
                loadData(false);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so bindData sees a value above 1 and
                // appends.
                page++;
                loadData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBookListAdapter = new BookListAdapter();
        mRecyclerView.setAdapter(mBookListAdapter);
        loadData(false);

    }
    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void initNavigation() {
        mDefaultNavigationBar =  new TitleBar.Builder(this,(ViewGroup)findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle("专题名称")
                .build();
        mTv_title = (TextView) findViewById(R.ViewIds.tv_title);
        mTitle = getIntent().getStringExtra("title");
        mTv_title.setText(mTitle);

    }
    /**
     * hasAddHead stops a second header image being added when page 1 is bound again, for example
     * after a refresh.
     */
    boolean hasAddHead = false;
    int page = 1;
    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; each request is fully decided by mPath, specialId and the page
        // field.
        getPresenter().loadSpecialList(mPath,specialId,page);
    }

    @Override
    public void bindData(SpecialListBean dataList) {
        // bookList must be non-null, since both branches read its size.
        List<BookBean> bookList = dataList.getBookList();
        if(page == 1){
            String img_url = dataList.getImgUrl();
            // The header is added only when the response carries an image url, so a topic without
            // one shows the plain list.
            if(!TextUtils.isEmpty(img_url) && !hasAddHead){
                hasAddHead = true;
                View view = View.inflate(this,R.layout.item_special_head_layout, null);
                ImageView iv = view.findViewById(R.ViewIds.iv);
                // Corners are rounded to 12dp, applied after the CenterCrop transform.
                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtils.dpToPx(12));
                RequestBuilder<Drawable> into = Glide.with(this)
                        .load(img_url)
                        .transform( new CenterCrop(),roundedCorners);
                into.into(iv);
                mBookListAdapter.addHeaderView(view);
            }
            mBookListAdapter.setNewData(bookList);
            refresh_layout.finishRefresh();
            // A page of fewer than 20 books is taken as the last one: 12 books on page 1 turns
            // load-more off at once.
            if(bookList.size() < 20){
                refresh_layout.setNoMoreData(true);
            }
        }else{
            // Books are appended to the adapter's own list and the whole list is redrawn, not just
            // the new range.
            mBookListAdapter.getData().addAll(bookList);
            mBookListAdapter.notifyDataSetChanged();

            refresh_layout.finishLoadMore();
            if(bookList.size() < 20){
                refresh_layout.setNoMoreData(true);
                refresh_layout.finishLoadMore();
            }else{
                refresh_layout.finishLoadMore();
            }
        }
    }
    @NonNull
    @Override
    public SpecialListPresenter createPresenter() {
        return new SpecialListPresenter(this);
    }
}
