package com.zentadex.quatetix.adapter;

/** A book of a discover list opens its page, with the cover the row showed. */
class SeeListItemClickListener extends RecommendBookClickListener {

    SeeListItemClickListener(SeeListAdapter adapter, int position, String cover) {
        super(adapter.context, () -> adapter.data.get(position), cover);
    }
}
