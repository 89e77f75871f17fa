/*
 * Shows the class names that StringListPresenter loads for the intent's channel as a four-column
 * grid, lets the user select one, and returns it to the caller. initData reads the preselected
 * "class" and the "channel" extras before loadData runs, so bindData can mark the matching name
 * when the list arrives. The item click listener keeps at most one item selected and copies its
 * name into mSelectedClass. The title bar's right button reads that field and either shows a toast
 * or finishes with the name under "class".
 */
package com.zentadex.quatetix.ui.activity.author;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.StringListPresenter;
import com.zentadex.quatetix.ui.adapter.WorkTagsAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 作品分类
 */

public class WorkClassActivity extends BaseRefreshLceActivity<List<String>, DataView<List<String>>, StringListPresenter>
        implements DataView<List<String>> {

    /**
     * Request code that WorkCreateActivity.onActivityResult compares against to recognise a reply
     * from this screen.
     */
    public final static int WOKR_CLASSES = 102;
    /**
     * The current choice: null until the intent or a tap sets it, and a null value blocks the
     * confirm button.
     */
    private String mSelectedClass;

    private WorkTagsAdapter mAdapter;
    /**
     * Taken from the intent's "channel" extra and passed unchanged to the presenter, so it is null
     * when the caller omits it.
     */
    private String mChannel;


    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts with no items; bindData fills it through refreshItems once the presenter answers.
        return new WorkTagsAdapter(this, new ArrayList<BookClassBean>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new GridLayoutManager(this, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.work_class_label);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // The list loads once from initData, so pull-to-refresh and load-more gestures are turned
        // off.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);

        int space = ScreenUtils.dpToPx(5);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(space));
        // Padding the list by the same 5dp as each item's offset evens out the gap between the
        // outer cells and the screen edge.
        recyclerView.setPadding(space, space, space, space);

        // Read after super.initContentView; the cast holds because bindAdapter returns a
        // WorkTagsAdapter.
        mAdapter = (WorkTagsAdapter) getRecyclerAdapter();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                BookClassBean bean = mAdapter.getDatas().get(position);
                // 相同选项不可再点
                if (bean.getSelected()) {
                    return;
                }

                // Clearing every flag before setting the tapped one keeps a single selection:
                // tapping item 3 while item 1 is selected leaves only item 3 marked.
                for (BookClassBean item : mAdapter.getDatas()) {
                    item.setSelected(false);
                }

                bean.setSelected(true);

                mSelectedClass = bean.getClassName();

                // A full refresh is used because two rows change at once, the old selection and
                // the new one.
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
        // When the extra is missing, mSelectedClass keeps whatever a tap has already set.
        String selectedClass = getIntent().getStringExtra("class");
        mChannel = getIntent().getStringExtra("channel");
        if (selectedClass != null) {
            mSelectedClass = selectedClass;
        }
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.ok))
                .setRightClickListener(v -> {
                                // Only null is refused here, so a preselected empty string from
                                // the intent would pass.
                                if (mSelectedClass == null) {
                                    ToastUtils.show(getString(R.string.toast_work_class_cannot_be_empty));
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("class", mSelectedClass);
                                    // Returns result code 1 rather than RESULT_OK, with the name
                                    // under the "class" key.
                                    setResult(1, intent);
                                    ActivityNavigator.finishCurrentActivity();
                                }
                            }
                ).
                        setTitle(getString(R.string.work_class_label))
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; every call reloads the whole list for mChannel.
        getPresenter().loadStringList(mChannel);
    }

    @Override
    public void bindData(List<String> data) {

        // A null answer leaves the adapter's current items untouched.
        if (data == null) {
            return;
        }
        List<BookClassBean> list = new ArrayList<>();
        for (String item : data) {
            BookClassBean bean = new BookClassBean();
            bean.setClassName(item);
            // Matching is exact string equality, so if the list holds the same name twice, both
            // copies are marked selected.
            if (mSelectedClass != null && item.equals(mSelectedClass)) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            list.add(bean);
        }
        // Replaces the adapter's items with a fresh list, so flags from earlier taps are rebuilt
        // from mSelectedClass.
        mAdapter.refreshItems(list);
    }

    @Override
    public StringListPresenter createPresenter() {
        return new StringListPresenter(this);
    }

}
