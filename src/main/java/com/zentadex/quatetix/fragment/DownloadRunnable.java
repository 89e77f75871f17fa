package com.zentadex.quatetix.fragment;

/** The whole library's download of a book: its option offers it, but nothing is handed over to store. */
class DownloadRunnable implements Runnable {
    DownloadRunnable(WholeFragment fragment) {
    }

    @Override
    public void run() {
    }
}
