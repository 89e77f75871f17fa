package com.zentadex.quatetix.widget.sectioned;

/** The sectioned adapter the app's lists create. */
public class SectionedAdapter extends SectionedRecyclerViewAdapter {
}
