/*
 * Opens the tapped downloaded book through the download screen's openBook.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** A downloaded book opens in the reader. */
class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    private final MyDownLoadActivity activity;

    DownloadItemClickListener(MyDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes downloadedBooks directly, so that list must be in the adapter's
        // order.
        activity.openBook(activity.downloadedBooks.get(position).getBook());
    }
}
