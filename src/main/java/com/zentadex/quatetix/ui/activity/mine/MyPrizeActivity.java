/*
 * Lists the user's prizes in a vertical list that is fetched once, with refresh and load-more both
 * disabled. initData calls loadData, which asks the presenter for the prizes, and the presenter
 * passes the list back to bindData, which replaces the adapter's rows. The adapter starts empty
 * and is captured as its concrete type in initContentView, so bindData relies on that step having
 * run first.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyPrizeBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.MyPrizePresenter;
import com.zentadex.quatetix.ui.adapter.MyPrizeAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class MyPrizeActivity extends BaseRefreshLceActivity<List<MyPrizeBean>,
        DataView<List<MyPrizeBean>>, MyPrizePresenter>
        implements DataView<List<MyPrizeBean>> {

    /**
     * Concrete adapter type, needed for refreshItems; null until initContentView.
     */
    private MyPrizeAdapter mAdapter;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new MyPrizeAdapter(this,new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "我的奖品";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        mAdapter = (MyPrizeAdapter) getRecyclerAdapter();
        // With both gestures off, nothing in the refresh layout asks for data again while the
        // screen is open.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The argument is ignored by loadData; any call makes the same request.
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.my_prize_title))
                .build();
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().loadMyPrizes();
    }

    @Override
    public void bindData(List<MyPrizeBean> data) {
        // Replaces every row with the delivered list rather than appending to it.
        mAdapter.refreshItems(data);
    }

    @Override
    public MyPrizePresenter createPresenter() {
        return new MyPrizePresenter(this);
    }
}
