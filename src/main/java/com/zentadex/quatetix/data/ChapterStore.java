package com.zentadex.quatetix.data;

import android.content.Context;

/** The whole-library page's name for db.ChapterStore. */
public class ChapterStore extends com.zentadex.quatetix.db.ChapterStore {
    public ChapterStore(Context context) {
        super(context);
    }
}
