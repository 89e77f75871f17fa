package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.util.AuthUtil;

/** Keeps the catalog just loaded, off the main thread, for the reader's next start. */
class CatalogSaveThread extends Thread {
    private final ReadBookActivity activity;

    CatalogSaveThread(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AuthUtil.setCatalogJson(activity, JSON.toJSONString(activity.catalogChapters));
    }
}
