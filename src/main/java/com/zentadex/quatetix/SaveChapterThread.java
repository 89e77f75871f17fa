package com.zentadex.quatetix;

import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.entity.Chapter;

/** Records the chapter and page the reader left as the book's place to go on reading, off the main thread. */
class SaveChapterThread extends Thread {
    private final ReadBookActivity activity;
    private final Chapter chapter;

    SaveChapterThread(ReadBookActivity activity, Chapter chapter) {
        this.activity = activity;
        this.chapter = chapter;
    }

    @Override
    public void run() {
        chapter.setReadtime(String.valueOf(System.currentTimeMillis()));
        activity.bookDetailStore.saveChapter(chapter);
    }
}
