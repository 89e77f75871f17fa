/*
 * Binds downloaded audio tracks for multi-select deletion, each row showing the cover, track
 * title, formatted download size and a selection mark.
 */
package com.zentadex.quatetix.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.downloader.util.FileSizeUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class DownloadMultiDeleteAdapter extends BaseQuickAdapter<Track, BaseViewHolder> {

    public DownloadMultiDeleteAdapter() {
        super(R.layout.item_listen_download_multi_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, Track item) {
        ImageLoader2.loadCover((SimpleDraweeView) helper.getView(R.id.iv_bookcover), item.getBookCover());

        helper.setText(R.id.tv_chapter, item.getTrackTitle());
        helper.setText(R.id.tv_chapter_size, FileSizeUtils.formatFileSize(item.getDownloadSize()));
        // The mark reads the Track's own isSelect flag, so a row shows a new selection state only
        // after the flag changes and the row is bound again.
        helper.getView(R.id.iv_select).setSelected(item.isSelect());
    }
}
