/*
 * Lists the users who contributed to a book, one page at a time. initData reads the book id and
 * requests page 1. Each loadMoreData call bumps mPage and requests the next page. bindData
 * replaces the rows for page 1 and appends non-empty later pages; an empty later page ends
 * load-more. Pull-to-refresh is off, so mPage only grows.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookGuardUserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookGuardPresenter;
import com.zentadex.quatetix.ui.adapter.BookGuardListAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 贡献榜列表页面
 */
public class BookGuardListActivity extends BaseRefreshLceActivity<List<BookGuardUserBean>, DataView<List<BookGuardUserBean>>, BookGuardPresenter> implements DataView<List<BookGuardUserBean>> {

    private BookGuardListAdapter bookGuardInfoAdapter;
    private String mBookId;
    /**
     * Page number of the latest request, starting at 1; bindData reads it to tell a first load
     * from an appended one.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.guard_histroy);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        getRefreshLayout().setEnableRefresh(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The cast relies on getRecyclerAdapter returning the adapter built by bindAdapter.
        bookGuardInfoAdapter = (BookGuardListAdapter) getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        mBookId = getIntent().getStringExtra("book");
        // The page is still 1 here, so the result replaces the list.
        loadData(true);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.guard_histroy))
                .build();
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadBookGuardUsers(mBookId, mPage);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Incremented before the request, so bindData sees the page the results belong to.
        mPage++;
        getPresenter().loadBookGuardUsers(mBookId, mPage);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookGuardListAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void bindData(List<BookGuardUserBean> bookGuardUserBeans) {
        // On the first page the rows are replaced even when empty, and the load-more state is left
        // as it was.
        if (mPage == 1){
            bookGuardInfoAdapter.refreshItems(bookGuardUserBeans);
        }else {
            if (bookGuardUserBeans != null && bookGuardUserBeans.size() > 0){
                bookGuardInfoAdapter.loadMoreItems(bookGuardUserBeans);
                finishLoadMore();
            }else {
                // A null or empty later page, such as page 3 returning no users, finishes
                // load-more with true instead of appending.
                finishLoadMore(true);
            }
        }
    }

    @Override
    public BookGuardPresenter createPresenter() {
        return new BookGuardPresenter(this);
    }

}
