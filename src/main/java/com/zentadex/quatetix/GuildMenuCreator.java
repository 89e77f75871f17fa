package com.zentadex.quatetix;

/** A guild's swipe menu: its options (item 0) and leaving it (item 1). */
class GuildMenuCreator extends TitledMenuCreator {

    GuildMenuCreator(MyGuildActivity activity) {
        super(activity, "操作", "#08a4df", "退出", "#e64340");
    }
}
