/*
 * A tag picker: it loads book classes through BookClassPresenter and shows them in a four-column
 * grid. Tapping an item toggles its selection, up to six selected items. mSelectData holds the
 * chosen class names. It starts from the incoming "tags" extra, and bindData uses it to preselect
 * matching items. The confirm button returns the names as the "tags" extra with result code 1.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookClassPresenter;
import com.zentadex.quatetix.ui.adapter.WorkTagsAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class WorkTagsActivity extends BaseRefreshLceActivity<List<BookClassBean>, DataView<List<BookClassBean>>,
        BookClassPresenter> implements DataView<List<BookClassBean>> {

    public static final int WOKR_TAGS = 101;
    /**
     * Holds class names, not beans. It is what the screen returns, and it is updated on every
     * accepted toggle.
     */
    private List<String> mSelectData = new ArrayList<>();
    private WorkTagsAdapter mAdapter;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts empty and is filled in bindData. initContentView casts the adapter back to
        // WorkTagsAdapter, so this method must keep returning that type.
        return new WorkTagsAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new GridLayoutManager(this, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_tags;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.work_tag_label);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Refresh and load-more are both turned off, so the list is loaded once, from initData.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);

        // The same 5 dp value is used as the item offset and as the padding around the list.
        int space = ScreenUtils.dpToPx(5);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(space));
        recyclerView.setPadding(space, space, space, space);
        mAdapter = ((WorkTagsAdapter) getRecyclerAdapter());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The tap is toggled before counting, so the count includes it. Example: with five
                // items selected, a sixth gives 6 and is kept. A seventh gives 7, so it is
                // reverted with a toast and mSelectData is left unchanged.
                BookClassBean bean = mAdapter.getDatas().get(position);
                bean.setSelected(!bean.getSelected());
                int i = 0;
                for (BookClassBean bookClassBean : mAdapter.getDatas()) {
                    if (bookClassBean.getSelected())
                        i++;
                }
                if (i > 6){
                    bean.setSelected(false);
                    ToastUtils.show(getString(R.string.toast_max_select_six_tags));
                    return;
                }
                // Changes mSelectData only after the limit check has passed, so a rejected tap
                // never reaches the returned list.
                if (bean.getSelected())
                    mSelectData.add(bean.getClassName());
                else
                    mSelectData.remove(bean.getClassName());

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The cast is unchecked, and the value is null when the extra is absent, in which case
        // nothing is preselected.
        List<String> list = (List<String>) getIntent().getSerializableExtra("tags");
        if (list != null)
            mSelectData.addAll(list);
        // pullToRefresh is ignored, since loadData always asks the presenter for the full class
        // list.
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.ok))
                .setRightClickListener(v -> {
                    // Confirming with nothing selected shows a toast and keeps the screen open.
                    if (mSelectData.size() == 0) {
                        ToastUtils.show(getString(R.string.toast_work_tag_cannot_be_empty));
                        return;
                    }

                    Intent intent = new Intent();
                    // mSelectData is an ArrayList, so the cast to Serializable holds and the list
                    // can be put into the intent.
                    intent.putExtra("tags", (Serializable) mSelectData);
                    // Result code 1 is not RESULT_OK (-1), so the caller must check for 1
                    // specifically.
                    setResult(1, intent);
                    ActivityNavigator.finishCurrentActivity();
                })
                .setTitle(getString(R.string.work_tag_label))
                .create();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadBookClasses();
    }

    @Override
    public void bindData(List<BookClassBean> books) {

        // Items are marked selected by matching their class name against mSelectData, so tags
        // passed in come back checked.
        if (mSelectData != null)
            for (int i = 0; i < books.size(); i++) {
                BookClassBean bean = books.get(i);
                if (mSelectData.contains(bean.getClassName()))
                    bean.setSelected(true);
            }
        mAdapter.refreshItems(books);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public BookClassPresenter createPresenter() {
        return new BookClassPresenter(this);
    }
}
