package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** A reply is chosen: a manager gets its options, anyone else answers it. */
class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    private final ReplyActivity activity;

    ReplyItemClickListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedReply = activity.replyList.get(position);
        if (activity.isSuper) {
            activity.optionPopup.show(view);
        } else {
            activity.onReplyToReply();
        }
    }
}
