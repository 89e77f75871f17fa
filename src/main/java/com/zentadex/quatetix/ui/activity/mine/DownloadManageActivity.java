/*
 * Shows the book downloads held by the local story repository in a vertical list with divider
 * lines, under a title bar whose back icon closes the page. initContentView first attaches an
 * empty adapter to the bound recycler view and then appends the repository's downloads to it.
 * initNavigation builds the title bar over the view with id root_view.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.local.StoryRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.adapter.DownloadManageAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class DownloadManageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manage;
    }

    @Override
    protected String getPageName() {
        return "下载管理";
    }

    /**
     * Assigned from the view with id recycler_view by DownloadManageActivity_ViewBinding, and set
     * back to null by its unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DownloadManageAdapter mAdapter;
    private long mClickTime;
    private long mClickCount = 0L;

    @Override
    public void initContentView() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty so the list is attached before any data arrives; the downloads
        // are appended afterward through loadMoreItems.
        mAdapter = new DownloadManageAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        List<BookDownloadBean> downloadBeans = StoryRepository.getInstance().getBookDownloads();
        // instanceof is false for null, so this skips loading only when the repository returns
        // null; an empty list is still passed on.
        if(downloadBeans instanceof  List) {
            mAdapter.loadMoreItems(downloadBeans);
        }
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.download_manage_title))
                .build();
    }
}
