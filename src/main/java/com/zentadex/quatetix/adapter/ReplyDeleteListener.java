/*
 * Hands the reply at the bound position, together with that position, to the option listener's
 * onDelete.
 */
package com.zentadex.quatetix.adapter;

import android.view.View;

/** A reply's delete button. */
class ReplyDeleteListener implements View.OnClickListener {
    private final ShequtwoReplyAdapter adapter;
    private final int position;

    ReplyDeleteListener(ShequtwoReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If no option listener is set, the tap is ignored.
        if (adapter.optionListener != null) {
            adapter.optionListener.onDelete(adapter.data.get(position), position);
        }
    }
}
