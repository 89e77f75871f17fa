/*
 * Receives the reader's whole-book download response, decodes it as UTF-8 JSON and hands its
 * "body" object, read as a Download, to the reader; a missing body or a failed request ends the
 * download with a toast.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zentadex.quatetix.entity.Download;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/** The book's chapters to download (from GiftApi.downloadBook): stored off the main thread. */
class DownloadCallback extends AsyncHttpResponseHandler {
    private final ReadBookActivity activity;

    DownloadCallback(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        JSONObject root = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        Download download = root.getObject("body", Download.class);
        // A response without a body object is routed to onFailure, with no throwable, so
        // isDownloading is cleared there too.
        if (download == null) {
            onFailure(statusCode, headers, body, null);
            return;
        }
        activity.startDownloadContents(download);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        activity.isDownloading = false;
        activity.showToast("下载失败", activity);
    }
}
