/*
 * Shows a paged list of books for a topic whose request path and module id come from a URL in the
 * intent. initContentView splits the URL into a path and its moduleId query parameter and loads
 * page 1. refreshData resets the page counter and reloads, loadMoreData advances it, and bindData
 * replaces or appends rows depending on the counter. A page of fewer than 20 books ends load-more.
 * The title bar is built with a fixed label, and the intent's title is written into the tv_title
 * view.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookListPresenter;
import com.zentadex.quatetix.ui.adapter.BookListAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookListActivity extends BaseRefreshLceActivity<List<BookBean>, DataView<List<BookBean>>, BookListPresenter> implements DataView<List<BookBean>> {
    private TitleBar mDefaultNavigationBar;
    private String mTitle;
    private TextView mTv_title;
    private String mUrl;
    /**
     * Page of the pending request. bindData reads it, so each request must set it first.
     */
    int page = 1;
    private String mPath;
    private String mModuleId;
    private BookListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "专题名称";
    }

    @Override
    public void initContentView() {
        super.initContentView();

        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        // Everything before the first '?' is the path; for example, "a/b?moduleId=7" gives path
        // "a/b" and module id "7".
        String[] split = mUrl.split("\\?");
        mPath = split[0];
        //解析参数
        Uri uri = Uri.parse(mUrl);
        // Null when the URL has no moduleId parameter.
        mModuleId = uri.getQueryParameter("moduleId");
        getRefreshLayout().setEnableRefresh(false);
        page = 1;
        // Loads the first page as soon as the URL is parsed, so mPath and mModuleId are already
        // set for every later request.
        getPresenter().loadBookList(mPath, mModuleId,page);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initNavigation() {
        mDefaultNavigationBar = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle("专题名称")
                .build();

        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mTv_title = findViewById(R.id.tv_title);
        // Writes the intent's title into the tv_title view found after the bar is built.
        mTv_title.setText(mTitle);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Goes through refreshData so the page counter is reset to 1 first.
        refreshData(false);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The counter moves before the request so that bindData appends the result.
        page++;
        getPresenter().loadBookList(mPath,mModuleId,page);
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        page = 1;
        getPresenter().loadBookList(mPath,mModuleId,page);
    }

    @Override
    @NonNull
    public BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookListAdapter();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void bindData(List<BookBean>bookBeans) {
        if (page == 1) {
            // The adapter field is assigned only on page 1, so appended pages rely on a first page
            // having been bound.
            mAdapter = (BookListAdapter) getRecyclerAdapter();
            mAdapter.setNewData(bookBeans);
            finishRefresh();
            // 20 is treated as the page size. A first page of 12 books ends load-more, while one
            // of 20 leaves it open.
            if (bookBeans.size() < 20) {
                finishLoadMore(true);
            }
        }else {
            // Appends straight into the adapter's list and redraws every row; the flag again marks
            // whether a full page of 20 came back.
            mAdapter.getData().addAll(bookBeans);
            mAdapter.notifyDataSetChanged();
            if (bookBeans.size() < 20) {
                finishLoadMore(true);
            }else {
                finishLoadMore(false);
            }
        }
    }
}
