package com.zentadex.quatetix.widget.sectioned;

/**
 * The app's sectioned list adapter: the sections' rows one after another (see
 * io.github.luizgrp.sectionedrecyclerviewadapter, whose sections it also takes), with the
 * position lookups the app's lists ask for.
 */
public class SectionedRecyclerViewAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter {

    public void clear() {
        removeAllSections();
    }

    /** The adapter position of a section's item (counted from 0 within the section). */
    public int getItemPosition(io.github.luizgrp.sectionedrecyclerviewadapter.Section section, int position) {
        return getAdapterForSection(section).getPositionInAdapter(position);
    }

    /** The section that shows the row at an adapter position. */
    @Override
    public io.github.luizgrp.sectionedrecyclerviewadapter.Section getSection(int position) {
        return getSectionForPosition(position);
    }

    /** VIEW_TYPE_HEADER (0), VIEW_TYPE_FOOTER, VIEW_TYPE_EMPTY or VIEW_TYPE_ITEM_LOADED for the row at a position. */
    public int getSectionType(int position) {
        return getSectionItemViewType(position);
    }
}
