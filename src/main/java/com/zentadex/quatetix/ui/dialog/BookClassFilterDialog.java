/*
 * Shows a full-screen filter panel, anchored to the right, that lists each BookFilterBean as a
 * section of a two-column grid. The constructor stores the filter list, initViews sizes the window
 * and pads the header for the status bar, and initListeners builds the sectioned adapter with one
 * BookClassFilterSection per bean. Item clicks and the reset button both redraw the whole grid;
 * reset also clears every item's selected flag first, while complete only dismisses.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookFilterBean;
import com.zentadex.quatetix.ui.adapter.section.BookClassFilterSection;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.utils.StatusBarUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class BookClassFilterDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<BookFilterBean> filterBeans;
    private SectionedRecyclerViewAdapter sectionAdapter;


    public BookClassFilterDialog(@NonNull Context context, List<BookFilterBean> filters) {
        super(context, R.style.BookClassFilterDialog);
        filterBeans = filters;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_class_filter;
    }

    @Override
    protected void initViews() {
        Window window=getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        // Grows the header by the status bar height so its content is not drawn under the
        // translucent bar set just above.
        StatusBarUtils.addStatusBarToHeightAndPadding(getContext(), findViewById(R.id.rl_head));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        window.setAttributes(lp);
        
    }

    @Override
    protected void initListeners() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        // The lookup reads sectionAdapter, which is only assigned a few lines below; it works
        // because the grid asks for span sizes during layout, after setAdapter has run.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The type is the item's type within its section; any type other than 0 takes one
                // of the two columns, so such items sit in pairs.
                int type = sectionAdapter.getSectionItemViewType(position);
                // view type 0 spans both columns
                if (type != 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        sectionAdapter = new SectionedRecyclerViewAdapter();
        mRecyclerView.setAdapter(sectionAdapter);

        // With no filter list the adapter stays empty and the grid shows nothing.
        if (filterBeans == null) return;

        for (BookFilterBean filterBean : filterBeans) {
            BookClassFilterSection filterSection = new BookClassFilterSection(getContext(), filterBean);
            sectionAdapter.addSection(filterSection);
            // Every section reports clicks to the same handler.
            filterSection.setListener((section, holder, position) -> onSectionItemClick(section, holder, position));
        }
    }

    private void onSectionItemClick(BookClassFilterSection section, RecyclerView.ViewHolder holder, int position) {
        // Redraws every section instead of just the clicked item; the section, holder and position
        // are not used.
        sectionAdapter.notifyDataSetChanged();
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initAfterViews() {

    }

    @OnClick({R.id.tv_complete, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                dismiss();
                break;
            case R.id.tv_reset:
                // With no filters there is nothing to clear, and the redraw is skipped as well.
                if (filterBeans == null) break;
                for (BookFilterBean filterBean : filterBeans) {
                    // Clears the selected flag on every item of every filter, then one redraw
                    // shows all sections with nothing chosen.
                    for (BookFilterBean.DataBean dataItem : filterBean.getData()) {
                        dataItem.setSelected(false);
                    }
                }
                sectionAdapter.notifyDataSetChanged();
                break;
        }
    }
}
