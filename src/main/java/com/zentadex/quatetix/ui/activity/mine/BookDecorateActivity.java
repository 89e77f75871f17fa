/*
 * Lists book decoration sections in a three-column grid. The presenter's loadDecorateSections
 * result reaches bindData, which adds one BookDecorateSection per bean to the
 * SectionedRecyclerViewAdapter. Section headers span the full row and items take one column each.
 * Pull-to-refresh and load-more are turned off, and the data is requested from initData.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookDecorateSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookDecorateSectionPresenter;
import com.zentadex.quatetix.ui.adapter.section.BookDecorateSection;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookDecorateActivity extends
        BaseRefreshLceActivity<List<BookDecorateSectionBean>,
                DataView<List<BookDecorateSectionBean>>, BookDecorateSectionPresenter>
        implements DataView<List<BookDecorateSectionBean>> {

    private SectionedRecyclerViewAdapter mAdapter;

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all 3 spans so each starts a new row, while other items take 1,
                // giving three per row. This reads mAdapter, so initContentView must have set that
                // field before layout asks for spans.
                return mAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter
                        .VIEW_TYPE_HEADER ? 3 : 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new SectionedRecyclerViewAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "作品装饰";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Both gestures are disabled, so the list has no refresh or paging.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        // The cast expects getRecyclerAdapter to return the SectionedRecyclerViewAdapter made in
        // bindAdapter.
        mAdapter = (SectionedRecyclerViewAdapter) getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle("作品装饰")
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadDecorateSections();
    }

    @Override
    public void bindData(List<BookDecorateSectionBean> beanList) {
        // Sections are appended to any already in the adapter and nothing is removed first; an
        // empty list adds nothing but still notifies the adapter.
        for (BookDecorateSectionBean bean : beanList) {
            mAdapter.addSection(new BookDecorateSection(bean));
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public BookDecorateSectionPresenter createPresenter() {
        return new BookDecorateSectionPresenter(this);
    }


}
