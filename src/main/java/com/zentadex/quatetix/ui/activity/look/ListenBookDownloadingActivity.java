/*
 * Lists the tracks that DownloadManager.getTrackList(false) returns and lets the user pause or
 * resume one row, remove one row, start or pause everything, or clear everything. initData reads
 * the list from the shared DownloadManager singleton, and initContentView then fills the adapter
 * from it, so it relies on initData running first. The activity listens for download events only
 * between onResume and onPause. Most events reload the list and re-derive the option button
 * through updateButtonContent. The isDoNotifi flag is shared by the bulk operations and the event
 * callbacks, and it mutes most per-track reloads while a bulk start, pause or clear is running.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.PlaceholderMvpView;
import app.session.BookCacheManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.TrackPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.adapter.ListenDownloadListAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.utils.FileUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.quatetix.downloader.DownloadManager;
import com.quatetix.downloader.downloadutil.DownloadListener2;
import com.quatetix.downloader.downloadutil.DownloadState;
import com.quatetix.downloader.downloadutil.DownloadTrackListener;
import com.quatetix.downloader.exception.BaseRuntimeException;
import com.quatetix.downloader.task.Callback;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.player.Logger;

import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class ListenBookDownloadingActivity extends BaseMvpActivity<PlaceholderMvpView,TrackPresenter> implements PlaceholderMvpView, DownloadTrackListener {

    @BindView(R.id.tv_available_storage)
    TextView mAvailableStorageTv;
    @BindView(R.id.tv_option)
    TextView mOptionTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.errorView)
    View mErrorView;
    @BindView(R.id.iv_error)
    ImageView mErrorIv;
    @BindView(R.id.tv_error)
    TextView mErrorTv;

    @BindView(R.id.tv_operation)
    TextView mOperationTv;

    private ListenDownloadListAdapter mAdapter;
    private List<Track> mDownloadingBeans;
    private DownloadManager mDownloadManager;
    /**
     * True while track events may rebuild the list. Each bulk operation's begin() sets it false,
     * and its success() or fail() sets it back to true, so onStarted, onWaiting, onError,
     * onCancelled and onRemoved return early in between. onSuccess and onProgress ignore it.
     */
    private boolean isDoNotifi = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_book_downloading;
    }

    @Override
    protected String getPageName() {
        return "听书下载中";
    }

    @NonNull
    @Override
    public TrackPresenter createPresenter() {
        return new TrackPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        mDownloadManager = DownloadManager.getInstance();
        // This is the same query every event callback uses to rebuild the adapter. A null or empty
        // result here leads initContentView to the empty view.
        mDownloadingBeans = mDownloadManager.getTrackList(false);
    }

    @Override
    public void initContentView() {
        // The cache size and the free space are read once, when the content view is built. Later
        // downloads or deletes do not update this line.
        mAvailableStorageTv.setText("已占用" + BookCacheManager.getInstance().getFormattedCacheSize() + "/可用空间" + FileUtils.getAvailableSpaceText());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListenDownloadListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        if (mDownloadingBeans != null && mDownloadingBeans.size() > 0) {
            mAdapter.replaceData(mDownloadingBeans);
            updateButtonContent();
        } else {
            showEmptyView();
        }

        // The state is read fresh from the manager by dataId, not from the row. A started track is
        // paused, a waiting track is left alone, and every other state, including paused, failed
        // or cancelled, calls startDownload.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Track track = (Track) adapter.getItem(position);
            long dataId = track.getDataId();
            DownloadState state = mDownloadManager.getDownloadState(dataId);

            if (state == DownloadState.STARTED) {
                mDownloadManager.pauseDownload(dataId);
            } else if (state != DownloadState.WAITING) {
                mDownloadManager.startDownload(dataId);
            }

        });

        // A finished track has its downloaded file deleted, and any other track is cancelled. The
        // row is then dropped from the adapter at once, without waiting for an onRemoved event.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                PlayableModel bean = (Track) adapter.getItem(position);
                if (mDownloadManager.getDownloadState(bean.getDataId()) == DownloadState.FINISHED) {
                    mDownloadManager.deleteDownloaded(bean.getDataId());
                } else {
                    mDownloadManager.cancelDownload(bean.getDataId());
                }
                // The backing list must shrink before notifyItemRemoved, so that the item count
                // the RecyclerView sees matches the animation.
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);
                // Posts event 12 on the shared bus. clearAll posts the same event after a
                // successful clear.
                RxBus.getDefault().post(new RxEvent(12));
                if (mAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
        });
    }

    /**
     * The selected flag is flipped first and then decides the action. Selected means start all,
     * and unselected means pause all. On success or failure updateButtonContent resets the flag
     * from isDownloading, so a failed start does not leave the button showing the wrong state.
     */
    private void downloadAllOption() {
        mOptionTv.setSelected(!mOptionTv.isSelected());
        if (mOptionTv.isSelected()) {
            mDownloadManager.startAllDownloads(new DownloadListener2() {
                @Override
                public void success() {
                    isDoNotifi = true;
                    mAdapter.notifyDataSetChanged();
                    updateButtonContent();
                }

                @Override
                public void fail(BaseRuntimeException exception) {
                    isDoNotifi = true;
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("失败了 " + exception.getMessage());
                    updateButtonContent();
                }

                @Override
                public void begin() {
                    // Mutes per-track reloads until success() or fail() restores the flag and
                    // redraws the whole list once.
                    isDoNotifi = false;
                }
            });

        } else {
            mDownloadManager.pauseAllDownloads(new DownloadListener2() {
                @Override
                public void success() {
                    isDoNotifi = true;
                    mAdapter.notifyDataSetChanged();
                    updateButtonContent();
                }

                @Override
                public void fail(BaseRuntimeException exception) {
                    isDoNotifi = true;
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("失败了 " + exception.getMessage());
                    updateButtonContent();
                }

                @Override
                public void begin() {
                    isDoNotifi = false;
                }
            });
        }
    }

    /**
     * Both option rows are routed here, and the clicked view's id picks the action.
     */
    @OnClick({R.id.ll_option,R.id.ll_option_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_option) {
            downloadAllOption();
        } else if (id == R.id.ll_option_clear) {
            showClearDialog();
        }
    }

    private void showClearDialog() {
        // The confirm button clears every download and dismisses the dialog. The close button does
        // nothing.
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("", "确定清空所有正在下载任务？", false, true);
        dialog.showDialog(getSupportFragmentManager(),"message");
        dialog.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                clearAll();
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                // do nothing
            }
        });
    }



    /**
     * On success the flag is restored before onRemoved is called, so the reload inside onRemoved
     * is not skipped. The empty view is then shown. On failure the list is reloaded, but the empty
     * view is not shown.
     */
    private void clearAll() {
        mDownloadManager.clearAllDownloading(new DownloadListener2() {
            @Override
            public void success() {
                isDoNotifi = true;
                RxBus.getDefault().post(new RxEvent(12));
                onRemoved();
                showEmptyView();
            }

            @Override
            public void fail(BaseRuntimeException exception) {
                isDoNotifi = true;
                ToastUtils.showToast("失败了 " + exception.getMessage());
                onRemoved();
            }

            @Override
            public void begin() {
                isDoNotifi = false;
            }
        });
    }

    private void showEmptyView() {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorIv.setImageResource(R.mipmap.img_empty_bookshelf);
        mErrorTv.setText("暂时还没有下载过节目～");
        mOperationTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.string_downloading))
                .build();
    }
    /**
     * Returns early while the manager or the button view is still null, because event callbacks
     * may arrive before initData or view binding has run. The label and the selected flag both
     * follow isDownloading, which keeps downloadAllOption's toggle in step.
     */
    private void updateButtonContent() {
        if (mDownloadManager == null || mOptionTv == null)
            return;
        if (mDownloadManager.isDownloading()) {
            mOptionTv.setText("全部暂停");
            mOptionTv.setSelected(true);
        } else {
            mOptionTv.setText("全部开始");
            mOptionTv.setSelected(false);
        }
    }

    /**
     * Every gated callback rebuilds the whole list from the manager rather than patching the one
     * track, so changes in waiting or started order also appear.
     */
    @Override
    public void onStarted(Track audio) {
        if (!isDoNotifi){
            return;
        }
        mAdapter.replaceData(mDownloadManager.getTrackList(false));
        updateButtonContent();
    }

    @Override
    public void onWaiting(Track audio) {
        if (!isDoNotifi){
            return;
        }
        mAdapter.replaceData(mDownloadManager.getTrackList(false));
        updateButtonContent();
    }

    /**
     * Unlike the other gated callbacks, this reload runs even during a bulk operation.
     */
    @Override
    public void onSuccess(Track audio) {
        mAdapter.notifyDataSetChanged();
        mAdapter.replaceData(mDownloadManager.getTrackList(false));
        updateButtonContent();
    }

    @Override
    public void onError(Track audio, Throwable ex) {
        if (!isDoNotifi){
            return;
        }
        Logger.log("DownloadActivity :  出错了  " + ex);
        mAdapter.replaceData(mDownloadManager.getTrackList(false));
        updateButtonContent();
    }

    @Override
    public void onCancelled(Track audio, Callback.CancelledException cex) {
        if (!isDoNotifi){
            return;
        }
        mAdapter.replaceData(mDownloadManager.getTrackList(false));
        updateButtonContent();
    }

    /**
     * Redraws every row on each progress tick without reloading the list. This runs even while
     * isDoNotifi is false.
     */
    @Override
    public void onProgress(Track audio, long totalSize, long length) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoved() {
        if (!isDoNotifi){
            return;
        }
        mAdapter.replaceData(mDownloadManager.getTrackList(false));
        updateButtonContent();
    }

    /**
     * Events that fire while the activity is in the background are never delivered. After a
     * resume, the list changes only when the next event arrives or the user acts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DownloadManager.getInstance().addDownloadListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeDownloadListener(this);
    }

}
