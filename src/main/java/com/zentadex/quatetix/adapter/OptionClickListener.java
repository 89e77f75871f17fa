/*
 * Serves two buttons of a reply row, and both first tell the adapter's shequoption which reply and
 * position were picked. The "more replies" view then asks for the rest of the thread. Any other
 * view opens the share menu, with management offered if the reply allows it.
 */
package com.zentadex.quatetix.adapter;

import android.view.View;

import com.zentadex.quatetix.entity.ShequReply;

/** A reply's option button opens its menu; "more replies" loads the rest of its thread. */
class OptionClickListener implements View.OnClickListener {
    private final TieziAdapter adapter;
    private final ShequReply post;
    private final int position;

    OptionClickListener(TieziAdapter adapter, ShequReply post, int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.shequoption.onReplySelected(post, position);
        if (v.getId() == com.zentadex.quatetix.R.id.tv_more_reply) {
            adapter.shequoption.onMoreRepliesClick();
        } else {
            adapter.showSharePop(v, post.isIs_can_manage_reply_one(), post);
        }
    }
}
