/*
 * Passes a block tap on the reply at the bound position to the adapter's option listener.
 */
package com.zentadex.quatetix.adapter;

import android.view.View;

/** A reply's block button: the thread's options block the reply's author. */
class ReplyBlockListener implements View.OnClickListener {
    private final ShequtwoReplyAdapter adapter;
    private final int position;

    ReplyBlockListener(ShequtwoReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only an OnOptionsListener has onSetBlock. With a plain ReplyOptionListener, or with
        // null, which instanceof rejects, the tap does nothing.
        if (adapter.optionListener instanceof ShequReplyAdapter.OnOptionsListener) {
            ((ShequReplyAdapter.OnOptionsListener) adapter.optionListener).onSetBlock(position);
        }
    }
}
