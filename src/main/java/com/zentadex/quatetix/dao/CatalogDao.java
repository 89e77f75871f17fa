package com.zentadex.quatetix.dao;

import android.content.Context;

/** The catalog list's name for the downloaded chapters of db.CatalogDao. */
public class CatalogDao extends com.zentadex.quatetix.db.CatalogDao {
    public CatalogDao(Context context) {
        super(context);
    }
}
