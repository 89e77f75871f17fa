/*
 * Offers three menu items and calls two listener methods for each pick. It relies on the
 * interface's empty defaults, so each screen overrides only the names it uses. With no listener
 * set, a pick just closes the menu.
 */
package com.zentadex.quatetix.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/**
 * A manager's options on a reply: reply to it, delete or report it, ban or answer its author.
 * The screens name the options differently; ReplyInputListener holds each screen's names.
 */
public class OptionPopup {

    public interface ReplyInputListener {
        default void onReplyPing() {
        }

        default void onReplyDelete() {
        }

        default void onReplyFeng() {
        }

        default void onReplyToReply() {
        }

        default void onReportClick() {
        }

        default void onReplyToUser() {
        }
    }

    private final Context context;
    private ReplyInputListener listener;

    public OptionPopup(Context context) {
        this.context = context;
    }

    public void setListener(ReplyInputListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        // Item ids 0, 1 and 2 choose the branch in the click handler below, so labels and branches
        // must change together.
        menu.getMenu().add(0, 0, 0, "回复");
        menu.getMenu().add(0, 1, 1, "删除");
        menu.getMenu().add(0, 2, 2, "封禁");
        menu.setOnMenuItemClickListener(item -> {
            if (listener == null) {
                return true;
            }
            if (item.getItemId() == 0) {
                listener.onReplyPing();
                listener.onReplyToReply();
            } else if (item.getItemId() == 1) {
                listener.onReplyDelete();
                // Delete also calls onReportClick and ban also calls onReplyToUser, so a screen
                // that overrides both of a pair hears both.
                listener.onReportClick();
            } else {
                listener.onReplyFeng();
                listener.onReplyToUser();
            }
            return true;
        });
        menu.show();
    }
}
