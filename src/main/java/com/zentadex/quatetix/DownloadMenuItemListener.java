package com.zentadex.quatetix;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/** 更新 loads the book's catalog and downloads its new chapters; 删除 deletes the download. */
class DownloadMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    private final MyDownLoadActivity activity;

    DownloadMenuItemListener(MyDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            activity.requestCatalog(activity.downloadedBooks.get(position).getBook());
        } else {
            activity.deleteBook(position);
        }
        return false;
    }
}
