package com.zentadex.quatetix;

/** The answer to a message sent: the box reloads to show it. */
class ReplyCallback extends CommunityReplyCallback {

    ReplyCallback(MessageListActivity s) {
        super(s);
    }
}
