/*
 * Shows a book's chapter list and starts a whole-book download from it. initData reads the book id
 * and name from the intent, asks ChapterListPresenter for the chapters and subscribes to download
 * events on RxBus. bindData stores the chapters, fills the adapter and sets the progress bar
 * maximum to the chapter count. A tap on the download text shows a membership dialog to
 * non-members; for members it posts a DownloadTaskEventBean carrying the list. Later events with a
 * matching book id move the percentage, the bar and the changed row.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.DownloadTaskEventBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ChapterListPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.BookDownloadCategoryAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.VipDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookDownloadActivity extends BaseRefreshLceActivity<List<ChapterListBean>, DataView<List<ChapterListBean>>, ChapterListPresenter> implements DataView<List<ChapterListBean>> {
    private String mBookId, mBookName;
    /**
     * Null until bindData runs, and the download click posts nothing while it is null.
     */
    private List<ChapterListBean> chapterListBeanList;
    @BindView(R.id.tv_download)
    TextView mDownloadTv;
    @BindView(R.id.progressbar_download)
    ProgressBar mDownloadProgressBar;

    private BookDownloadCategoryAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_book_download;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.book_download_title);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        //初始化书籍列表view
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The cast relies on getRecyclerAdapter returning the adapter built by bindAdapter.
        mAdapter = (BookDownloadCategoryAdapter) getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The id filters incoming download events and is sent to the presenter; the name labels
        // the posted task.
        mBookId = intent.getStringExtra("book");
        mBookName = intent.getStringExtra("v_book");
        loadData(false);
        // Subscribed only after mBookId is set, since every event is compared against it.
        initDownloadService();
    }

    private void initDownloadService() {
        // Listens for DownloadTaskEventBean events under code 19 and drops those for other books.
        addDisposable(RxBus.getDefault().toObservable(19, DownloadTaskEventBean.class)
                .subscribe(taskEventBean -> {
                    if (!taskEventBean.getBookId().equals(mBookId)) {
                        return;
                    }
                    int chapter = taskEventBean.getCurrentChapter();
                    // With no chapters bound yet the division below would be by zero, so the event
                    // is ignored.
                    if (mAdapter.getItemCount() == 0) {
                        return;
                    }
                    // Percentage of chapters reached. For example, chapter 30 of 120 rows gives 30
                    // / 120 * 100 = 25.00, shown with two decimals. The bar takes the raw chapter
                    // number because bindData set its maximum to the row count. The same number is
                    // used as the row position to refresh.
                    float progress = (float) chapter / mAdapter.getItemCount() * 100;
                    //更新进度
                    mDownloadTv.setText("下载中：" + String.format("%.2f", progress) + "%");
                    mDownloadProgressBar.setProgress(chapter);
                    //刷新列表
                    mAdapter.notifyItemChanged(chapter);
                }));
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.book_download_title))
                .build();
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadChapterList(mBookId);
    }

    @OnClick(R.id.tv_download)
    void onViewClicked(View view) {
        // Non-members (is_member 0) get the membership dialog, and no task is posted.
        if (UserSession.getInstance().getUser().getIs_member() == 0) {
            showMessageDialog();
            return;
        }
        // The instanceof test is false only when the field is null, so nothing is sent before the
        // chapters arrive.
        if (chapterListBeanList instanceof  List) {
            DownloadTaskEventBean downloadTaskEventBean = new DownloadTaskEventBean();
            downloadTaskEventBean.setTaskName(mBookName);
            downloadTaskEventBean.setBookName(mBookName);
            downloadTaskEventBean.setBookId(mBookId);
            downloadTaskEventBean.setBookChapterList(chapterListBeanList);
            // The last chapter is the list size, for example 120 for a 120-chapter book.
            downloadTaskEventBean.setLastChapter(chapterListBeanList.size());
            RxBus.getDefault().post(downloadTaskEventBean);
        }
    }

    /**
     * 展示开通会员弹窗
     */
    private void showMessageDialog() {
        // Confirming the dialog closes it, logs an analytics event and opens MemberActivity marked
        // as coming from the download page.
        VipDialogFragment fragment = VipDialogFragment.newInstance(getString(R.string.dialog_content_member));
        fragment.showDialog(getSupportFragmentManager(),"message");
        fragment.setOnClickListener(
                () -> {
                    fragment.dismiss();
                    MobclickAgent.onEvent(BookDownloadActivity.this, "vip_button_click_read");
                    Intent intent = new Intent(BookDownloadActivity.this, MemberActivity.class);
                    intent.putExtra("page_from", MemberActivity.FROM_DOWNLOAD);
                    intent.putExtra("extra_params","from=download");
                    ActivityNavigator.startActivity(BookDownloadActivity.this, intent);
                }
        );
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookDownloadCategoryAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Keeps the list for the download click and replaces the rows. When the list is non-empty it
     * scrolls to the last chapter and sizes the progress bar so that progress values equal chapter
     * numbers.
     */
    @Override
    public void bindData(List<ChapterListBean> chapterListBeans) {
        chapterListBeanList = chapterListBeans;
        mAdapter.refreshItems(chapterListBeans);
        if (mAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mDownloadProgressBar.setMax(mAdapter.getItemCount());
        }
    }

    @Override
    public ChapterListPresenter createPresenter() {
        return new ChapterListPresenter(this);
    }
}
