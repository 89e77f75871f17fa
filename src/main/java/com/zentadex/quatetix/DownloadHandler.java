/*
 * Tracks a book page's whole-book download. Progress percentages go to the page's progress text,
 * and a parsed "body" Download is saved through the page. Success or failure then runs finished,
 * which clears isDownloading, hides the progress text and removes the page's response from the
 * app's running downloads.
 */
package com.zentadex.quatetix;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.entity.Download;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/**
 * A whole book's download (streamed by GiftApi.downloadBook): its progress, then its chapters
 * stored; either way the book leaves the running downloads.
 */
class DownloadHandler extends AsyncHttpResponseHandler {
    private final NewBookInfoActivity activity;

    DownloadHandler(NewBookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long written, long total) {
        // A total of zero or less means the length is unknown, and skipping it avoids dividing by
        // zero; the product is a long, so 512 of 2048 bytes gives 51200 / 2048 = 25%.
        if (total > 0) {
            activity.progressText.setText("下载中 " + written * 100 / total + "%");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        JSONObject root = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        Download download = root.getObject("body", Download.class);
        if (download == null) {
            onFailure(statusCode, headers, body, null);
            return;
        }
        activity.saveDownloadContents(download);
        finished();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        activity.showToast("下载失败", activity);
        finished();
    }

    private void finished() {
        activity.isDownloading = false;
        activity.progressText.setVisibility(View.GONE);
        MainApplication.getInstance().getDownloads().remove(activity.downloadResponse);
    }
}
