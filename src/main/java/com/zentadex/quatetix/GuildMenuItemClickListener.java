/*
 * For either menu item, first binds the swiped row's guild on MyGuildActivity. Item 1 then opens
 * the QUIT confirmation, so the guild is bound before that dialog appears.
 */
package com.zentadex.quatetix;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zentadex.quatetix.entity.Guild;

/** The guild's swipe menu: 操作 opens its options, 退出 asks to leave it. */
class GuildMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    private final MyGuildActivity activity;

    GuildMenuItemClickListener(MyGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        Guild guild = (Guild) activity.guildAdapter.getItem(position);
        activity.bindGuild(guild);
        // Index 0 does nothing beyond the binding above, and false is returned for every index.
        if (index == 1) {
            activity.showConfirmDialog(ConfirmDialogListener.QUIT);
        }
        return false;
    }
}
