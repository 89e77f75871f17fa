/*
 * Shows the user's reading history as a list in a refresh/LCE screen with pull-to-refresh and
 * load-more both turned off. bindAdapter creates the adapter with an empty list and a vertical
 * divider, and initContentView takes that adapter back and wires its delete callback to the
 * presenter. Each time the screen resumes, loadData asks the presenter for the history. The
 * presenter answers through bindData, which replaces every row in the adapter. Deletions go to the
 * presenter together with the adapter and row position, so the presenter can update the list
 * itself.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReadHistoryPresenter;
import com.zentadex.quatetix.ui.adapter.ReadHistroyAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 阅读历史
 */

public class ReadHistroyActivity extends BaseRefreshLceActivity<List<BookHistroyBean>,
        DataView<List<BookHistroyBean>>, ReadHistoryPresenter> implements DataView<List<BookHistroyBean>> {

    private ReadHistroyAdapter readHistroyAdapter;
    private List<BookHistroyBean> bookHistroyBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "最近阅读";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        // The cast holds because bindAdapter always returns a ReadHistroyAdapter; changing that
        // return type breaks this line at runtime.
        readHistroyAdapter = (ReadHistroyAdapter) getRecyclerAdapter();
        readHistroyAdapter.setOnDeleteClickListener((item, position) -> {
            // The adapter and position are passed along so the presenter can remove the row after
            // deleting the history for item.getBook().
            getPresenter().removeHistory(item.getBook(), readHistroyAdapter, position);
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.read_histroy_title))
                .build();
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag is ignored, so every call reloads the whole history list.
        getPresenter().loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means the list reflects anything read or deleted while the
        // screen was in the background.
        loadData(false);
    }

    @Override
    public void bindData(List<BookHistroyBean> bookHistroyBeans) {
        this.bookHistroyBeanList = bookHistroyBeans;
        // refreshItems replaces the adapter's contents with the new list instead of appending to
        // them.
        readHistroyAdapter.refreshItems(bookHistroyBeans);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Adds a vertical divider between rows; the adapter starts empty until bindData delivers
        // the first list.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        return new ReadHistroyAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public ReadHistoryPresenter createPresenter() {
        return new ReadHistoryPresenter(this);
    }
}
