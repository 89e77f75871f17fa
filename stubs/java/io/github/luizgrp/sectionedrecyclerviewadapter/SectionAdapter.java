package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Stand-in for SectionedRecyclerViewAdapter 3.x (io.github.luizgrp.sectionedrecyclerviewadapter,
 * not served by the registry): one section's view of its SectionedRecyclerViewAdapter, mapping the
 * section's own positions to the adapter's.
 */
public class SectionAdapter {

    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    /** The adapter position of the section's first row (its header, if it has one). */
    public int getSectionPosition() {
        return adapter.getSectionPosition(section);
    }

    /** The adapter position of the section's item at itemPosition (counted from 0 within the section, header excluded). */
    public int getPositionInAdapter(int itemPosition) {
        return getSectionPosition() + (section.hasHeader() ? 1 : 0) + itemPosition;
    }
}
