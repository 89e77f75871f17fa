/*
 * Nested-books section whose inner list scrolls vertically. LinearLayoutManager::new picks the
 * constructor that takes only a Context, which gives the vertical default, and each row gets a new
 * ChannelSectionVerticalListAdapter207.
 */
package com.zentadex.quatetix.ui.section;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.adapter.ChannelSectionVerticalListAdapter207;

/** The nested books in a vertical list (ChannelSectionVerticalListAdapter207). */
public class ChannelVerticalListSection207 extends ChannelNestedBooksSection {

    public ChannelVerticalListSection207() {
        super(R.layout.channel_section_layout_207, ChannelSectionVerticalListAdapter207::new, LinearLayoutManager::new);
    }
}
