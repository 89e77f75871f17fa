package com.zentadex.quatetix;

/** A downloaded book's swipe menu: update it (item 0) or delete it (item 1). */
class DownloadMenuCreator extends TitledMenuCreator {

    DownloadMenuCreator(MyDownLoadActivity activity) {
        super(activity, "更新", "#08a4df", "删除", "#e64340");
    }
}
