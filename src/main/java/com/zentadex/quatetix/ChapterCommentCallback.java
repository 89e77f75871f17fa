/*
 * Opens the chapter comment screen with the reader's current book and chapter id, only after the
 * request succeeds. The response body itself is not used. On failure the server's message is shown
 * and the reader stays open.
 */
package com.zentadex.quatetix;

import android.content.Intent;

import com.zentadex.quatetix.api.RequestListener;

/** The chapter's comments answered: they open in the chapter comment screen. */
class ChapterCommentCallback extends RequestListener<String> {
    private final ReadBookActivity activity;

    ChapterCommentCallback(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK) {
            activity.showToast(handledMsg, activity);
            return;
        }
        Intent intent = new Intent(activity, ChapterCommentActivity.class);
        intent.putExtra("book", activity.book);
        intent.putExtra("chapter", activity.chapterId);
        activity.startActivity(intent);
    }
}
