/*
 * Tracks a whole-book download for the book page. Progress updates a percent label, and a reply
 * with a body goes to handleDownload. A failure resets the page's download state, and a success
 * without a body is treated as a failure.
 */
package com.zentadex.quatetix.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.entity.Download;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/** A whole book's download from the book page: its progress, then its chapters stored; a failure ends it. */
class DownloadResponseHandler extends AsyncHttpResponseHandler {
    private final BookInfoFragment f;

    DownloadResponseHandler(BookInfoFragment f) {
        this.f = f;
    }

    @Override
    public void onProgress(long written, long total) {
        // A zero or unknown total would divide by zero, so the label is left alone until the total
        // is known.
        if (total > 0) {
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
            // 2048, which shows as 25%.
            f.downloadProgressView.setText("下载中 " + written * 100 / total + "%");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        Download download = JSON.parseObject(new String(body, StandardCharsets.UTF_8)).getObject("body", Download.class);
        if (download == null) {
            // Routed through onFailure so the same toast and reset run as for a network failure.
            onFailure(statusCode, headers, body, null);
            return;
        }
        f.handleDownload(download);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        f.showToast("下载失败", f.activity);
        f.downloadStarted = false;
        f.downloadProgressView.setVisibility(View.GONE);
        // Removes this page's stored response from the application's list, so the failed download
        // is no longer held there.
        MainApplication.getInstance().getDownloadResponses().remove(f.downloadResponse);
    }
}
