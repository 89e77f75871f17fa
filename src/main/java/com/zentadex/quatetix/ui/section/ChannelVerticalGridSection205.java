package com.zentadex.quatetix.ui.section;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.adapter.ChannelSectionGridAdapter205;

/** The nested books in a four-column grid (ChannelSectionGridAdapter205), like ChannelVerticalGridSection203's grid. */
public class ChannelVerticalGridSection205 extends ChannelNestedBooksSection {

    public ChannelVerticalGridSection205() {
        super(R.layout.channel_section_layout_205, ChannelSectionGridAdapter205::new, context -> new GridLayoutManager(context, 4));
    }
}
