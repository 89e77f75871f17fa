package com.zentadex.quatetix.dao;

import android.content.Context;

/** The follow list's name for the local store of db.BookDao. */
public class BookDao extends com.zentadex.quatetix.db.BookDao {
    public BookDao(Context context) {
        super(context);
    }
}
