/*
 * Lists all work notices on the shared refresh/LCE layout, with both pull-to-refresh and load-more
 * switched off. Loading starts in initData through the presenter, which receives this activity as
 * its view. Rows are laid out vertically by a LinearLayoutManager.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.WorkNoticePresenter2;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class WorkNoticeListActivity
        extends BaseRefreshLceActivity<List<WorkNoticeBean>, DataView<List<WorkNoticeBean>>, WorkNoticePresenter2>
        implements DataView<List<WorkNoticeBean>> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "所有公告";
    }

    @Override
    public void initContentView() {
        // With both gestures off, the presenter call in initData is the only place this class
        // starts a load.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();

        getPresenter().loadWorkNotices();
    }

    @Override
    public void initNavigation() {
        // The title bar has only a back action, which finishes the current activity.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.work_noitce_list))
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // Gives a vertical list, the LinearLayoutManager default orientation.
        return new LinearLayoutManager(this);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return null;
    }

    @NonNull
    @Override
    public WorkNoticePresenter2 createPresenter() {
        return new WorkNoticePresenter2(this);
    }

    @Override
    public void bindData(List<WorkNoticeBean> data) {

    }
}
