package com.zentadex.quatetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/** The book page's head: message 3 shows the book's title in it (scrolled past the cover), 4 hides it. */
class BookInfoHandler extends Handler {
    private final NewBookInfoActivity activity;

    BookInfoHandler(NewBookInfoActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3 || msg.what == 4) {
            activity.findViewById(R.id.tv_title).setVisibility(msg.what == 3 ? View.VISIBLE : View.GONE);
        }
    }
}
