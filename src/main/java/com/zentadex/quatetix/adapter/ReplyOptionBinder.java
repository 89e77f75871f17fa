/*
 * Adapts the position-only sub-reply options of one post to the post screen's shequoption
 * callbacks. Each position is resolved against that post's getReplytwo_list().
 */
package com.zentadex.quatetix.adapter;

import com.zentadex.quatetix.entity.ShequReply;
import com.zentadex.quatetix.entity.ShequtwoReply;

/** A post's sub-replies' options, handed on to the post screen for that post. */
class ReplyOptionBinder implements ShequReplyAdapter.OnOptionsListener {
    private final TieziAdapter adapter;
    private final ShequReply post;

    ReplyOptionBinder(TieziAdapter adapter, ShequReply post) {
        this.adapter = adapter;
        this.post = post;
    }

    /**
     * pos must be a valid index into the post's sub-reply list, or get throws.
     */
    private ShequtwoReply reply(int pos) {
        return post.getReplytwo_list().get(pos);
    }

    @Override
    public void onReply(int pos) {
        adapter.shequoption.onSubReplyClick(reply(pos), post.getReplyone());
    }

    @Override
    public void onDelete(int pos) {
        // Deletion goes through the screen's selection. A new ShequReply that carries only the
        // sub-reply's replyone is selected with pos before onDeleteClick runs, so onDeleteClick
        // acts on it.
        ShequReply target = new ShequReply();
        target.setReplyone(reply(pos).getReplyone());
        adapter.shequoption.onReplySelected(target, pos);
        adapter.shequoption.onDeleteClick();
    }

    @Override
    public void onSetBlock(int pos) {
        adapter.shequoption.onSubReplyBlockClick(reply(pos));
    }
}
