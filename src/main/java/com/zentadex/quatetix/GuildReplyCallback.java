package com.zentadex.quatetix;

/** The answer to a message sent: the box reloads to show it. */
class GuildReplyCallback extends CommunityReplyCallback {

    GuildReplyCallback(MessageListActivity s) {
        super(s);
    }
}
