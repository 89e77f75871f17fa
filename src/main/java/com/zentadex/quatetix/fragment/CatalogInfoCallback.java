/*
 * Passes the body of a good catalog reply to the book page's handleCatalog. Failed or empty
 * replies are dropped without any message to the user.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.CatalogInfo;

/** The book's catalog: its public chapters go to the catalog panel. */
class CatalogInfoCallback extends RequestListener<CatalogInfo> {
    private final BookInfoFragment f;

    CatalogInfoCallback(BookInfoFragment f, Class<CatalogInfo> type) {
        super(type);
        this.f = f;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, CatalogInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            // Unlike the details callback, a failure here shows no toast.
            f.handleCatalog(r.getBody());
        }
    }
}
