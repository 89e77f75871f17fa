/*
 * Shows the channel page as one vertical list built from seven section types in a sectioned
 * adapter, with refresh and load/content/error handling from its base fragment. initContentView
 * builds the whole list once, and the order in which sections are added is their order on screen,
 * with the banner first. This fragment passes no data to the sections. Only the ranking section
 * receives a reference to the fragment. The presenter is an IndexPresenter, but getData and
 * bindData here neither return nor use any data.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.presenter.IndexPresenter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceViewStateFragment;
import com.zentadex.quatetix.ui.section.ChannelBannerSection201;
import com.zentadex.quatetix.ui.section.ChannelImgSection206;
import com.zentadex.quatetix.ui.section.ChannelRankingSection204;
import com.zentadex.quatetix.ui.section.ChannelSection202;
import com.zentadex.quatetix.ui.section.ChannelVerticalGridSection203;
import com.zentadex.quatetix.ui.section.ChannelVerticalGridSection205;
import com.zentadex.quatetix.ui.section.ChannelVerticalListSection207;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.decoration.ChannelIemSpaceDecoration;
import com.google.gson.JsonElement;
import com.quatetix.mvp.viewstate.lce.LceViewState;
import com.quatetix.mvp.viewstate.lce.data.LceDataViewState;

import io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat;

public class ChannelFragmentV2 extends BaseRefreshLceViewStateFragment<JsonElement, DataView<JsonElement>, IndexPresenter> implements DataView<JsonElement> {

    /**
     * Created in initContentView and null before that call; all sections live in this one adapter.
     */
    private SectionedRecyclerViewAdapterV2Compat mV2Compat;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "频道";
    }

    @Override
    public void initContentView(View view) {
        // Runs first so the base fragment finishes its own view setup before the recycler view is
        // configured below.
        super.initContentView(view);

        mV2Compat = new SectionedRecyclerViewAdapterV2Compat();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds spacing between items: 30 dp converted to pixels for the screen's density.
        recyclerView.addItemDecoration(new ChannelIemSpaceDecoration(ScreenUtils.dpToPx(30)));
        recyclerView.setAdapter(mV2Compat);
        // Sections are added in display order, from the banner (201) down to the vertical list
        // (207). Reordering these calls reorders the page.
        mV2Compat.addSection(new ChannelBannerSection201());
        mV2Compat.addSection(new ChannelSection202());
        mV2Compat.addSection(new ChannelVerticalGridSection203());
        // The only section constructed with this fragment as an argument.
        mV2Compat.addSection(new ChannelRankingSection204(this));
        mV2Compat.addSection(new ChannelVerticalGridSection205());
        mV2Compat.addSection(new ChannelImgSection206());
        mV2Compat.addSection(new ChannelVerticalListSection207());
        // Signals the adapter after all seven sections are added, so the list lays them out in one
        // pass.
        mV2Compat.notifyDataSetChanged();
    }

    @Override
    public void initNavigation(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The adapter and layout manager are set directly in initContentView, so these base hooks
     * return null.
     */
    @Override
    protected RecyclerView.Adapter bindAdapter() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager bindLayoutManager() {
        return null;
    }

    @Override
    public JsonElement getData() {
        return null;
    }

    @Override
    public void bindData(JsonElement goodBook) {

    }

    @Override
    @NonNull
    public IndexPresenter createPresenter() {
        return new IndexPresenter(getActivity());
    }

    @NonNull
    @Override
    public LceViewState<JsonElement, DataView<JsonElement>> createViewState() {
        return new LceDataViewState<JsonElement, DataView<JsonElement>>();
    }
}
