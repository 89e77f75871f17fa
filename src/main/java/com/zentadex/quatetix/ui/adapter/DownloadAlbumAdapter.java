/*
 * Lists downloaded books with name, author, downloaded size, episode count and cover. The
 * no-argument constructor starts with no data, so items must be supplied later through the base
 * adapter. Taps on the delete button are reported to the adapter's child-click listener rather
 * than handled here.
 */
package com.zentadex.quatetix.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.DownloadAlbumBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.downloader.DownloadManager;
import com.quatetix.downloader.util.FileSizeUtils;

public class DownloadAlbumAdapter extends BaseQuickAdapter<DownloadAlbumBean, BaseViewHolder> {

    public DownloadAlbumAdapter() {
        super(R.layout.item_my_download_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadAlbumBean item) {
        helper.setText(R.id.tv_book_name, item.getBookName());
        helper.setText(R.id.tv_author, item.getAuthor());
        // The string bookId is parsed to a long, so a non-numeric id throws NumberFormatException.
        // The size DownloadManager reports for it is formatted for display.
        helper.setText(R.id.tv_book_download_size, FileSizeUtils.formatFileSize(DownloadManager.getInstance().getBookSize(Long.valueOf(item.getBookId()).longValue(), true)));
        helper.setText(R.id.tv_chapter_count, item.getCount() + "集");

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_bookcover);
        ImageLoader2.loadImage(simpleDraweeView, item.getBookCover());

        // Registers btn_delete so that its taps reach the adapter's item-child-click listener,
        // where the deletion is handled.
        helper.addOnClickListener(R.id.btn_delete);
    }
}
