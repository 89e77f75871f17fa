/*
 * Ignores which sub-reply was tapped and hands the post at the outer position in TieziAdapter's
 * data to shequoption.onReplyItemClick.
 */
package com.zentadex.quatetix.adapter;

import android.view.View;
import android.widget.AdapterView;

/** A tap in a reply's sub-replies opens the reply's whole thread. */
class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    private final TieziAdapter adapter;
    private final int position;

    ReplyItemClickListener(TieziAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The inner list's index and id go unused, so a tap on any sub-reply of a post opens the
        // same thread.
        adapter.shequoption.onReplyItemClick(adapter.data.get(position));
    }
}
