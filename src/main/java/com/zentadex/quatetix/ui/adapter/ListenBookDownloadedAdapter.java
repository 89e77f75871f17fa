/*
 * Binds each downloaded audio track to a row of item_listen_book_downloaded, showing its title,
 * formatted download size and cover, and registering the delete button as a child click. The row
 * is highlighted when the media player is playing and its current sound has the same data id as
 * the row's track. Otherwise the title uses the primary text colour and the operate icon is
 * unselected.
 */
package com.zentadex.quatetix.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.downloader.util.FileSizeUtils;
import com.quatetix.mediaplayer.MediaPlayerManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class ListenBookDownloadedAdapter extends BaseQuickAdapter<Track, BaseViewHolder> {


    public ListenBookDownloadedAdapter() {
        super(R.layout.item_listen_book_downloaded);
    }

    @Override
    protected void convert(BaseViewHolder helper, Track item) {
        // 章节名称
        helper.setText(R.id.tv_chapter, item.getTrackTitle());
        // 数据大小
        helper.setText(R.id.tv_chapter_size, FileSizeUtils.formatFileSize(item.getDownloadSize()));


        ImageView stateImg = helper.getView(R.id.btn_operate);
        SimpleDraweeView bookCover = helper.getView(R.id.iv_bookcover);
        ImageLoader2.loadCoverImage(bookCover, item.getBookCover());

        helper.addOnClickListener(R.id.btn_delete);

        // The player state is read once per bind, so the highlight reflects playback only at the
        // time the row was last bound.
        Track track = (Track) MediaPlayerManager.getInstance(mContext).getCurrSound();
        if (MediaPlayerManager.getInstance(mContext).isPlaying()) {
            // Tracks match on getDataId equality. A null current sound falls into the
            // unhighlighted branch.
            if (track != null && track.getDataId() == item.getDataId()) {
                helper.setTextColor(R.id.tv_chapter, ContextCompat.getColor(mContext, R.color.red_recharge));
                stateImg.setSelected(true);
            } else {
                stateImg.setSelected(false);
                helper.setTextColor(R.id.tv_chapter, ContextCompat.getColor(mContext, R.color.color_text_primary));
            }
        } else {
            stateImg.setSelected(false);
            helper.setTextColor(R.id.tv_chapter, ContextCompat.getColor(mContext, R.color.color_text_primary));
        }

    }


}
