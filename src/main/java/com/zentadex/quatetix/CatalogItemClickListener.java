/*
 * Jumps the reader to the tapped catalog chapter. It closes the catalog, records the jump index
 * and the chapter's id and name, resets the loaded flag, starts at page 0, and then loads the
 * chapter.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** A chapter picked in the reader's catalog: the reader jumps to it. */
class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    private final ReadBookActivity activity;

    CatalogItemClickListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReadBookActivity a = activity;
        a.catalogLayout.setVisibility(View.GONE);
        a.isJump = true;
        a.jumpIndex = position;
        a.chapterId = a.catalogChapters.get(position).getChapter();
        a.chapterName = a.catalogChapters.get(position).getV_chapter();
        a.chapterLoaded = false;
        a.pagePosition = 0;
        a.loadCurrentChapter();
    }
}
