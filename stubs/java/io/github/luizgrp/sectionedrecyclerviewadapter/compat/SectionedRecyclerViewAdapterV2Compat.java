package io.github.luizgrp.sectionedrecyclerviewadapter.compat;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Stand-in for SectionedRecyclerViewAdapter 3.x's V2 compat adapter (not served by the registry):
 * the same adapter, with the section's position asked of the adapter itself.
 */
public class SectionedRecyclerViewAdapterV2Compat extends SectionedRecyclerViewAdapter {

    /** The adapter position of the section's first row. */
    public int getSectionPosition(Section section) {
        return getAdapterForSection(section).getSectionPosition();
    }
}
