package com.zentadex.quatetix.fragment;

import android.os.Handler;
import android.os.Looper;

/** The book page's main-thread handler: its threads post their results to the page through it. */
class BookInfoHandler extends Handler {
    BookInfoHandler(BookInfoFragment fragment) {
        super(Looper.getMainLooper());
    }
}
