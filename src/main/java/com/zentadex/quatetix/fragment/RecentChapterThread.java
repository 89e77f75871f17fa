package com.zentadex.quatetix.fragment;

/** On return to the book page: whether the book has been downloaded meanwhile is read again off the main thread. */
class RecentChapterThread extends Thread {
    private final BookInfoFragment f;

    RecentChapterThread(BookInfoFragment f) {
        this.f = f;
    }

    @Override
    public void run() {
        boolean downloaded = f.downloadDao.isBookDownloaded(String.valueOf(f.activity.bookId));
        f.handler.post(() -> f.isDownloaded = downloaded);
    }
}
