/*
 * Shows the user's messages in a vertical list with dividers. Pull-to-refresh and load-more are
 * both switched off, so the list is fetched once when initData runs. loadData asks the presenter
 * for messages, and the presenter hands the list back through bindData, which replaces the
 * adapter's list and redraws it. The adapter starts empty and is captured as its concrete type in
 * initContentView, so bindData depends on that step having run first.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyMessageBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.MyMessagePresenter;
import com.zentadex.quatetix.ui.adapter.MyMessageAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class MyMessageActivity extends BaseRefreshLceActivity<List<MyMessageBean>,
        DataView<List<MyMessageBean>>, MyMessagePresenter>
        implements DataView<List<MyMessageBean>>{
    /**
     * Concrete adapter type, kept so bindData can call setMessageBeanList; null until
     * initContentView.
     */
    MyMessageAdapter myMessageAdapter;
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new MyMessageAdapter(this,new ArrayList<>());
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
        return "消息";
    }

    @Override
    public void initContentView(){
        super.initContentView();
        // Draws a divider between vertical rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        myMessageAdapter=(MyMessageAdapter)getRecyclerAdapter();
        // With both gestures off, the refresh layout never asks for more data, and the call in
        // initData is the one fetch.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The argument is ignored by loadData, so every call makes the same request.
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.message_title))
                .build();
    }

    @Override
    public void loadData(boolean isRefresh){
        getPresenter().loadMyMessages("m");
    }

    @Override
    public void bindData(List<MyMessageBean> data) {
        myMessageAdapter.setMessageBeanList(data);
        // Redraws every row, because the whole list was swapped rather than changed item by item.
        myMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public MyMessagePresenter createPresenter() {
        return new MyMessagePresenter(this);
    }
}
