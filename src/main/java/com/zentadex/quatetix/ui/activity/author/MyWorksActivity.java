/*
 * Shows the works list from WorkListPresenter in a three-column grid with pull-to-refresh and no
 * paging. An automatic refresh at start goes through refreshData to loadData, which asks the
 * presenter to load. The presenter returns the list through bindData, which replaces the adapter's
 * items and ends the refresh. The add icon opens WorkCreateActivity for a result, and RESULT_OK
 * from it triggers another refresh.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.WorkListPresenter;
import com.zentadex.quatetix.ui.adapter.MyWorksAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class MyWorksActivity extends BaseRefreshLceActivity<List<WorkBean>, DataView<List<WorkBean>>, WorkListPresenter>
        implements DataView<List<WorkBean>> {


    /**
     * Cast from getRecyclerAdapter, which must return the MyWorksAdapter made in bindAdapter.
     */
    private MyWorksAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.author_mywork_label);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightIcon(R.mipmap.ic_my_work_add)
                .setRightIconClickListener(v -> ActivityNavigator.startActivityForResult(new Intent(this, WorkCreateActivity.class), WorkCreateActivity.WOKR_CREATE_REQUESTCODE))
                .setTitle(getString(R.string.author_mywork_label))
                .build();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // Three items per row.
        return new GridLayoutManager(this, 3);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts empty; items arrive through bindData.
        return new MyWorksAdapter(this, new ArrayList<WorkBean>());
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Load-more is off; each load replaces the full list in bindData.
        getRefreshLayout().setEnableLoadMore(false);
        getRefreshLayout().autoRefresh();
        mAdapter = (MyWorksAdapter) getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored, and every load calls the presenter the same way.
        getPresenter().loadWorks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful creation refreshes the list; any other result leaves it as it is.
        if (requestCode == WorkCreateActivity.WOKR_CREATE_REQUESTCODE && resultCode == Activity.RESULT_OK) {
            getRefreshLayout().autoRefresh();
        }
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        loadData(false);
    }

    @Override
    public void bindData(List<WorkBean> list) {
        // finishRefresh is called after the items are set, so the refresh indicator ends once the
        // new list is in place.
        mAdapter.refreshItems(list);
        finishRefresh();
    }

    @Override
    public WorkListPresenter createPresenter() {
        return new WorkListPresenter(this);
    }

}
