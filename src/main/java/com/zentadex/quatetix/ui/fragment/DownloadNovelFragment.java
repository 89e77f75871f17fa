/*
 * Shows downloaded novels in a vertical list with dividers. The records are read once from the
 * story repository when the content view is built. Nothing in this class reloads them later or
 * shows an empty state.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.local.StoryRepository;
import com.zentadex.quatetix.ui.adapter.DownloadManageAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经下载的小说
 */
public class DownloadNovelFragment extends BaseFragment {

    @BindView(R.ViewIds.recycler_view)
    RecyclerView mRecyclerView;

    private DownloadManageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void initContentView(View view) {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list; any records are appended to it afterwards.
        mAdapter = new DownloadManageAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        // 读取所有下载的小说记录
        List<BookDownloadBean> downloads = StoryRepository.getInstance().getBookDownloads();
        // A null result leaves the list empty with no message, because this layout binds no error
        // view.
        if (downloads != null) {
            mAdapter.loadMoreItems(downloads);
        }

    }

    @Override
    protected String getPageName() {
        return "小说下载";
    }
}
