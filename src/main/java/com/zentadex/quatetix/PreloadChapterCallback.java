/*
 * Stores a chapter fetched ahead of reading. A good reply's body is stamped with
 * ReadBookActivity's book id and with the chapter id and title this callback was built with, then
 * saved to the activity's chapterStore.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.JsonCallback;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.ReadContentInfo;

/** The next chapter fetched ahead: kept in the chapter store, where the reader takes it from. */
class PreloadChapterCallback extends JsonCallback<ReadContentInfo> {
    private final ReadBookActivity activity;
    private final String chapter;
    private final String chapterName;

    PreloadChapterCallback(ReadBookActivity activity, Class<ReadContentInfo> type, String chapter, String chapterName) {
        super(type);
        this.activity = activity;
        this.chapter = chapter;
        this.chapterName = chapterName;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ReadContentInfo result) {
        // Failures are dropped with no toast or retry, and nothing is stored for that chapter.
        if (code != CODE_OK || result == null || result.getBody() == null) {
            return;
        }
        Chapter next = result.getBody();
        next.setBook(String.valueOf(activity.book));
        // The id and title come from the request rather than the reply, so the stored record
        // matches the chapter it was fetched for.
        next.setChapter(chapter);
        next.setV_chapter(chapterName);
        activity.chapterStore.saveChapter(next);
    }
}
