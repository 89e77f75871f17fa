/*
 * Shows an author's chapter list for one book, loaded page by page through the presenter, with a
 * notice row, a sort toggle, and entry points to edit, create, reorder and delete chapters.
 * initData reads the book id, status and type from the intent and the saved sort order, then asks
 * the presenter for page 1 and for the notice. Results come back through bindData, bindNoticeData
 * and deleteChapterSuccess. mPage and mSort feed every list request, so both must be set before a
 * load is issued. Editors and the reorder screen are started for a result, and a result code of 1
 * reloads the list from page 1.
 */
package com.zentadex.quatetix.ui.activity.author;

import app.contract.WorkChapterManageView;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.model.bean.WorkChapterManageBean;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.WorkChapterPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.adapter.ChapterManageAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.DateUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

import app.session.AppConfigManager;
import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class ChapterManageActivity extends BaseRefreshLceActivity<WorkChapterManageBean, WorkChapterManageView, WorkChapterPresenter>
        implements WorkChapterManageView {

    @BindView(R.id.tv_all_num)
    TextView mAllNumTv;

    @BindView(R.id.tv_sort)
    TextView mSortTv;

    @BindView(R.id.tv_notice_name)
    TextView mNoticeNameTv;

    @BindView(R.id.tv_time)
    TextView mNoticeTimeTv;

    private ChapterManageAdapter mAdapter;

    // 书籍ID
    private String mBookId;
    // 书籍状态
    private String mBookStatus;
    /**
     * Set from the "book_type" extra, and 1 when that extra is absent. Type 3 routes item taps to
     * the story editor, type 2 makes item taps do nothing, and any other value uses
     * ChapterEditActivity.
     */
    private int mBookType = 1;

    /**
     * Page of the last list request. loadData resets it to 1 and loadMoreData increments it before
     * asking. bindData reads it to choose between replacing and appending the items.
     */
    private int mPage = 1;

    /**
     * Sort order sent with every page request. The toggle writes "asc" or "desc" here and into
     * AppConfigManager, and initData restores it from there.
     */
    private String mSort;
    /**
     * Kept from bindNoticeData so that a click on the notice row can read the notice id.
     */
    private WorkNoticeBean mWorkNoticeBean;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts empty. initContentView casts this adapter back to ChapterManageAdapter, so this
        // method must keep returning that type.
        return new ChapterManageAdapter(this, new ArrayList());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void bindNoticeData(WorkNoticeBean bean) {
        // A null notice leaves the notice row untouched and leaves mWorkNoticeBean unset.
        if(bean == null) {
            return;
        }

        mWorkNoticeBean = bean;

        // The notice row is made visible only here, once a notice exists, which is what lets the
        // rl_notice click rely on mWorkNoticeBean.
        findViewById(R.id.rl_notice).setVisibility(View.VISIBLE);
        mNoticeNameTv.setText(getString(R.string.string_author_notice, bean.getTitle()));
        mNoticeTimeTv.setText(DateUtils.formatDate(bean.getCreate_at(), "yyyy-MM-dd") + " >");
    }

    @Override
    public void deleteChapterSuccess(WorkChapterBean bean) {
        // List.remove(Object) matches the chapter by equals on WorkChapterBean. The whole list is
        // then redrawn, and mPage is left unchanged.
        mAdapter.getDatas().remove(bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public WorkChapterPresenter createPresenter() {
        return new WorkChapterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_manage;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.work_manage);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        // Pull-to-refresh is off. The list reloads only through loadData, which is called from
        // initData, the sort toggle and onActivityResult.
        getRefreshLayout().setEnableRefresh(false);

        mAdapter = (ChapterManageAdapter) getRecyclerAdapter();
        // The option button on a row opens the sort/delete sheet for that row's chapter.
        mAdapter.setOptionClickListener(bean -> showOptionActionSheet(bean));

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // 设置item点击监听
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent();

                // Type 3 opens the story editor and type 2 ignores the tap. Any other type,
                // including the default 1, opens ChapterEditActivity.
                if (mBookType == 3) {
                    intent.setClass(ChapterManageActivity.this, StoryChapterEditActivity.class);
                } else if (mBookType != 2) {
                    intent.setClass(ChapterManageActivity.this, ChapterEditActivity.class);
                } else {
                    return;
                }

                intent.putExtra("book", mBookId);
                // The chapter is taken from the adapter's current data at the tapped position and
                // passed as a Parcelable, so this cast depends on WorkChapterBean being
                // Parcelable.
                intent.putExtra("chapter", (Parcelable) mAdapter.getDatas().get(position));

                // CHAPTER_EDIT is one of the request codes onActivityResult checks before reloading the
                // list.
                ActivityNavigator.startActivityForResult(intent, ChapterEditActivity.CHAPTER_EDIT);
            }
        });

        // Brings the toggle in line with a saved "desc" order: it becomes selected and shows
        // view_positive, so the next tap switches to "asc".
        if ("desc".equals(mSort)) {
            mSortTv.setText(R.string.view_positive);
            mSortTv.setSelected(true);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Reads "book", "status" and "book_type" from the launching intent. mBookStatus is used
        // only in bindData, to decide whether the statistics entry is hidden.
        mBookId = getIntent().getStringExtra("book");
        mBookStatus = getIntent().getStringExtra("status");
        mBookType = getIntent().getIntExtra("book_type", 1);
        // The saved order is loaded before the first request, so page 1 already uses it.
        mSort = AppConfigManager.getInstance().getChapterSort();

        loadData(false);

        // 请求公告
        getPresenter().loadNotice(mBookId);
    }

    @Override
    public void initNavigation() {
        // The right-hand text opens WorkSettingActivity for this book. It is started without a
        // result, so changes made there do not reload this list.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.work_setting))
                .setRightClickListener(v -> {
                    Intent intent = new Intent(ChapterManageActivity.this, WorkSettingActivity.class);
                    intent.putExtra("book", mBookId);

                    ActivityNavigator.startActivity(ChapterManageActivity.this, intent);
                })
                .setTitle(getString(R.string.work_manage))
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Restarting at page 1 makes bindData replace the adapter's items instead of appending to
        // them.
        mPage = 1;
        getPresenter().loadChapterManage(mBookId, mPage, mSort);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();

        // Incremented before the request, so with pages 1 and 2 loaded the next call asks for page
        // 3, and bindData appends the result.
        mPage ++;
        getPresenter().loadChapterManage(mBookId, mPage, mSort);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the editors (CHAPTER_EDIT) and the reorder screen (CHAPTER_ORDER) report a change with
        // result code 1. Any other result leaves the list as it is.
        if ((requestCode == ChapterEditActivity.CHAPTER_EDIT ||
                requestCode == ChapterOrderActivity.CHAPTER_ORDER) && resultCode == 1) {
            loadData(false);
        }
    }

    /**
     * Single click handler for the four views wired up in the view binding; each case handles one
     * of them.
     */
    @OnClick({R.id.rl_create_chapter, R.id.tv_statistics, R.id.tv_sort,
            R.id.rl_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_statistics:
                Intent intent = new Intent(this, EasyWebActivity.class);
                // Opens a web page in EasyWebActivity, with the book id appended as a query
                // parameter.
                intent.putExtra("url", "https://m.bookapp.example/app/land?target=24h_data&book=" + mBookId);
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                break;

            // Creation opens an editor with only the book id and no chapter extra. It is started
            // for a result so that a saved chapter triggers a reload.
            case R.id.rl_create_chapter:
                if (mBookType == 2) { // 大纲

                } else if (mBookType == 3) { // 故事
                    intent = new Intent(this, StoryChapterEditActivity.class);
                    intent.putExtra("book", mBookId);

                    ActivityNavigator.startActivityForResult(intent, ChapterEditActivity.CHAPTER_EDIT);
                } else {
                    intent = new Intent(this, ChapterEditActivity.class);
                    intent.putExtra("book", mBookId);

                    ActivityNavigator.startActivityForResult(intent, ChapterEditActivity.CHAPTER_EDIT);
                }
                break;

            case R.id.tv_sort: // 正序 / 倒叙
                // The selected state is flipped first and then read back. Going from unselected to
                // selected gives "desc" with view_positive; going from selected to unselected
                // gives "asc" with view_reverse.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    mSortTv.setText(R.string.view_positive);
                    mSort = "desc";
                } else {
                    mSortTv.setText(R.string.view_reverse);
                    mSort = "asc";
                }

                // The choice is saved for later visits, and the list restarts from page 1 in the
                // new order.
                AppConfigManager.getInstance().setChapterSort(mSort);
                loadData(false);
                break;

            case R.id.rl_notice:
                intent = new Intent(ChapterManageActivity.this, EasyWebActivity.class);
                // Appends the stored notice's id to the notice detail page. This relies on
                // bindNoticeData having run, since that is what makes this row visible.
                intent.putExtra("url", "https://m.bookapp.example/m/notice_detail?notice_id=" + mWorkNoticeBean.getNotice_id());

                ActivityNavigator.startActivity(ChapterManageActivity.this, intent);
                break;
        }
    }

    @Override
    public void bindData(WorkChapterManageBean bean) {
        // Page 1 with a List catalog replaces the items and updates the total. Every other
        // response, including a page-1 response whose catalog is not a List, takes the load-more
        // branch. instanceof also rejects a null catalog.
        if (mPage == 1 && bean.getCatalog() instanceof List) {
            mAdapter.refreshItems(bean.getCatalog());

            // The total comes from the response's public_size, not from the number of rows loaded.
            mAllNumTv.setText(getString(R.string.total_public_size, bean.getPublic_size()));

            // 非连载和完结的情况下,隐藏统计
            if(!"4".equals(mBookStatus) && !"5".equals(mBookStatus)) {
                findViewById(R.id.tv_statistics).setVisibility(View.GONE);
            }
        } else {
            if (bean.getCatalog() instanceof List) {
                mAdapter.loadMoreItems(bean.getCatalog());
            }

            // Load-more state is closed for every response outside the first branch, even when the
            // catalog is missing.
            finishLoadMore();

            // A page with fewer than 100 entries also calls finishLoadMore(true). For example, 100
            // entries on page 2 skip this call, while 37 entries on page 3 make it.
            if(bean.getCatalog() instanceof List && bean.getCatalog().size() < 100) {
                finishLoadMore(true);
            }
        }
    }

    ////////////////////////////////////////////// 章节操作 ////////////////////////////////////////////////

    private void showDeleteDialog(WorkChapterBean bean) {
        // One listener serves both buttons. Only the positive button reaches the presenter, which
        // receives the book id and the chapter through updateChapter.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                getPresenter().updateChapter(mBookId, bean);
            }
        };
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.dialog_delete_chapter_title);
        alertDialog.setPositiveButton(getString(R.string.confirm), listener);
        alertDialog.setNegativeButton(getString(R.string.cancel), listener);
        alertDialog.create().show();
    }

    /**
     * Action sheet for one row's chapter. The sheet is dismissed before the chosen action runs.
     */
    private void showOptionActionSheet(WorkChapterBean bean) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.sort))
                .addItem(getString(R.string.delete))
                .setOnSheetItemClickListener((dialog, view, tag, text) -> {
                    dialog.dismiss();
                    // Tags follow the addItem order: 0 is the first item (sort) and 1 is the
                    // second (delete).
                    switch (tag) {
                        case 0: // 排序
                            Intent intent = new Intent(ChapterManageActivity.this, ChapterOrderActivity.class);
                            intent.putExtra("book", mBookId);
                            intent.putExtra("chapter", bean);

                            // Only the chapters loaded so far are passed as move targets. The list
                            // is cast to ArrayList because putParcelableArrayListExtra takes one.
                            if (mAdapter.getDatas() != null) {
                                intent.putParcelableArrayListExtra("chapter_list", (ArrayList<? extends Parcelable>) mAdapter.getDatas());
                            }
                            // Started for CHAPTER_ORDER, so a successful move (result 1) reloads
                            // the list in onActivityResult.
                            ActivityNavigator.startActivityForResult(intent, ChapterOrderActivity.CHAPTER_ORDER);
                            break;

                        case 1: // 删除
                            showDeleteDialog(bean);
                            break;
                    }
                })
                .build()
                .show();
    }
}
