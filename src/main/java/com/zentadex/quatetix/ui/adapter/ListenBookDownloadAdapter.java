/*
 * Binds chapter rows for the download picker: the chapter title, the duration multiplied by 1000
 * and formatted by StringUtils.formatClock, and a selection mark.
 */
package com.zentadex.quatetix.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.utils.StringUtils;

public class ListenBookDownloadAdapter extends BaseQuickAdapter<ChapterListBean, BaseViewHolder> {
    public ListenBookDownloadAdapter() {
        super(R.layout.item_listen_book_download);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterListBean item) {
        helper.setText(R.id.tv_chapter, item.getV_chapter());
        helper.setText(R.id.tv_chapter_size, StringUtils.formatClock(item.getDuration()*1000));
        helper.getView(R.id.iv_select).setSelected(item.isSelect());
        // A chapter already downloaded still shows its selection state, but its mark is disabled.
        helper.getView(R.id.iv_select).setEnabled(!item.isDownload());
    }
}
