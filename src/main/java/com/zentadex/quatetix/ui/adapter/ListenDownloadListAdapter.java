/*
 * Lists tracks that are still downloading, one item_listen_book_downloading row per track, using
 * its own DownloadingViewHolder so each row can redraw its progress text, status and operate icon.
 * convert fills in the title, total size and cover, registers delete as a child click, then passes
 * the track to update. update stores the track and calls refresh, which reads the track's status
 * and sizes, so calling refresh again redraws the row without a full rebind.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.downloader.downloadutil.DownloadState;
import com.quatetix.downloader.util.FileSizeUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class ListenDownloadListAdapter extends BaseQuickAdapter<Track, ListenDownloadListAdapter.DownloadingViewHolder> {

    public ListenDownloadListAdapter() {
        super(R.layout.item_listen_book_downloading);
    }

    @Override
    protected void convert(DownloadingViewHolder helper, Track item) {
        // 章节名称
        helper.setText(R.id.tv_chapter, item.getTrackTitle());
        // 数据大小
        helper.setText(R.id.tv_chapter_size, FileSizeUtils.formatFileSize(item.getDownloadSize()));

        SimpleDraweeView bookCover = helper.getView(R.id.iv_bookcover);
        ImageLoader2.loadCoverImage(bookCover, item.getBookCover());

        // 删除
        helper.addOnClickListener(R.id.btn_delete);


        // This runs after the plain total size is set. When the total is non-zero, refresh
        // replaces that text with the downloaded and total sizes joined by a slash.
        helper.update(item);

    }

    static class DownloadingViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_chapter)
        TextView mChapterTv;
        @BindView(R.id.tv_chapter_size)
        TextView mSizeTv;
        @BindView(R.id.tv_status)
        TextView mStatusTv;
        @BindView(R.id.btn_operate)
        ImageView mOperateBtn;

        /**
         * This is the track last passed to update. refresh dereferences it, so refresh needs
         * update to have run first.
         */
        private Track track;

        public DownloadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void refresh() {
            mStatusTv.setText(DownloadState.valueOf(track.getDownloadStatus()).toString());
            // With a zero total size, the size text set by convert stays.
            if (track.getDownloadSize() != 0) {
                mSizeTv.setText(FileSizeUtils.formatFileSize(track.getDownloadedSize()) + "/" + FileSizeUtils.formatFileSize(track.getDownloadSize()));
            }
            // The status picks the operate icon: waiting, pause while started, error, or start
            // when stopped or in any unlisted state. FINISHED leaves the icon unchanged.
            switch (DownloadState.valueOf(track.getDownloadStatus())) {
                case WAITING:
                    mOperateBtn.setImageResource(R.mipmap.ic_download_item_waiting);
                    break;
                case STARTED:
                    mOperateBtn.setImageResource(R.mipmap.ic_download_item_pause);
                    break;
                case ERROR:
                    mOperateBtn.setImageResource(R.mipmap.ic_download_item_error);
                    break;
                case STOPPED:
                    mOperateBtn.setImageResource(R.mipmap.ic_download_item_start);
                    break;
                case FINISHED:
                    break;
                default:
                    mOperateBtn.setImageResource(R.mipmap.ic_download_item_start);
            }
            mStatusTv.setText(DownloadState.valueOf(track.getDownloadStatus()).toString());
        }

        public void update(Track track) {
            this.track = track;
            refresh();
        }
    }
}
