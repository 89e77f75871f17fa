/*
 * Lists downloaded audio albums from the local book repository in reverse stored order, and lets
 * the user open an album or delete it with all its programs. The list reloads on every onResume
 * and whenever event 13 is posted on the RxBus. A null or empty result switches the shared error
 * view to an empty-shelf image with a no-content text. Deleting goes through the download manager
 * first; only its success callback removes the local album record and reloads.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.DownloadAlbumBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.mine.DownloadAlbumActivity;
import com.zentadex.quatetix.ui.adapter.DownloadAlbumAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.utils.ToastUtils;
import com.quatetix.downloader.DownloadManager;
import com.quatetix.downloader.downloadutil.DownloadListener2;
import com.quatetix.downloader.exception.BaseRuntimeException;

import java.util.Collections;
import java.util.List;

/**
 * 所有已经下载的专辑
 */
public class DownloadAudioFragment extends BaseFragment {

    @BindView(R.ViewIds.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.ViewIds.errorView)
    View mErrorView;
    @BindView(R.ViewIds.iv_error)
    ImageView mErrorIv;
    @BindView(R.ViewIds.tv_error)
    TextView mErrorTv;
    @BindView(R.ViewIds.tv_operation)
    TextView mOperationTv;

    private DownloadAlbumAdapter mAdapter;
    /**
     * Holds the last list returned by the repository; refreshData empties it before taking a new
     * one.
     */
    private List<DownloadAlbumBean> mDownloadAlbumBeans;

    @Override
    public int getLayoutId() {
        return R.layout.layout_lce;
    }

    @Override
    public void initContentView(View view) {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DownloadAlbumAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // A tap on a row opens the album's own download page, with the adapter item passed as the
        // "album" extra.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), DownloadAlbumActivity.class);
            intent.putExtra("album", mAdapter.getItem(position));
            ActivityNavigator.startActivity(getActivity(), intent);
        });

        // A tap on a child view inside a row asks to delete the album at that position instead of
        // opening it.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> showDeleteDialog(position));

        setupListener();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void setupListener() {
        // Any event with code 13 triggers a full reload. The subscription is handed to
        // addDisposable rather than kept in a field.
        addDisposable(RxBus.getDefault().observe(13)
                .subscribe(rxEvent -> refreshData()));
    }

    @Override
    protected String getPageName() {
        return "听书下载";
    }

    private void showDeleteDialog(final int position) {
        final MessageDialogFragment dialog = MessageDialogFragment.newInstance("", "确定删除该专辑的所有节目？", false, true);
        // The album is read before the dialog is shown, so confirming acts on this item even if
        // the list is reloaded while the dialog is open.
        final DownloadAlbumBean album = mAdapter.getItem(position);
        dialog.showDialog(getFragmentManager(), "message");
        dialog.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                // Long.parseLong throws NumberFormatException if the stored book id is not a plain
                // number.
                long bookId = Long.parseLong(album.getBookId());
                // The local record and the row are removed only in success. On failure onError
                // closes the dialog and shows a message; onFinish does nothing.
                DownloadManager.getInstance().deleteDownloadBook(bookId, new DownloadListener2() {
                    @Override
                    public void success() {
                        // 删除专辑记录
                        BookRepository.getInstance().deleteDownloadAlbum(album);
                        // Reloads the list so the removed album no longer shows.
                        refreshData();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(BaseRuntimeException e) {
                        dialog.dismiss();
                        ToastUtils.showToast("删除失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            // Cancelling leaves both the download and the list unchanged.
            @Override
            public void onClose() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list each time the fragment comes back to the foreground.
        refreshData();
    }

    private void refreshData() {

        if (mDownloadAlbumBeans != null) {
            mDownloadAlbumBeans.clear();
        }

        mDownloadAlbumBeans = BookRepository.getInstance().getDownloadAlbums();
        // A missing adapter, which means initContentView has not run, or a null repository result
        // both end in the empty view.
        if (mAdapter != null && mDownloadAlbumBeans != null) {

            // 专辑从尾部开始往前排序
            Collections.reverse(mDownloadAlbumBeans);
            mAdapter.replaceData(mDownloadAlbumBeans);
            if (mAdapter.getItemCount() > 0)
                mRecyclerView.scrollToPosition(0);
        } else {
            showEmptyView();
        }

        // 没有数据
        if (mDownloadAlbumBeans == null || mDownloadAlbumBeans.size() == 0) {
            showEmptyView();
        } else {
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    private void showEmptyView() {
        // The guard returns early while views are not bound, for example if refreshData runs
        // before binding or after unbinding.
        if (mErrorView == null) {
            return;
        }

        mErrorView.setVisibility(View.VISIBLE);

        mErrorIv.setImageResource(R.mipmap.img_empty_bookshelf);
        mErrorTv.setText("暂无内容");
        mOperationTv.setVisibility(View.INVISIBLE);
    }
}
