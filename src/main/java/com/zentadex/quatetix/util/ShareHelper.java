/*
 * Builds a popup menu of sharing platforms under the anchor. A tap starts ShareActivity with the
 * item id as the share type, and the page's title, description, image and link as extras. The menu
 * is kept in a field so dismiss() can close the one shown last. show is another name for
 * showShareWindow.
 */
package com.zentadex.quatetix.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Offers a page to share on WeChat, Moments, Weibo, Qzone or QQ; the share itself is
 * ShareActivity's (type 1 to 5).
 */
public class ShareHelper {
    private static final String[] PLATFORMS = {"微信", "朋友圈", "微博", "QQ空间", "QQ"};

    private final Activity activity;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String url;
    private PopupMenu menu;

    public ShareHelper(Activity activity, String title, String description, String imageUrl, String url) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public void showShareWindow(View anchor) {
        menu = new PopupMenu(activity, anchor);
        for (int i = 0; i < PLATFORMS.length; i++) {
            // Ids start at 1 while the order starts at 0, so WeChat becomes type 1 and QQ type 5;
            // the id goes straight into the "type" extra.
            menu.getMenu().add(0, i + 1, i, PLATFORMS[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            activity.startActivity(new Intent(activity, com.zentadex.quatetix.ShareActivity.class)
                    .putExtra("type", item.getItemId()).putExtra("bookName", title).putExtra("bookintro", description)
                    .putExtra("bookCover", imageUrl).putExtra("url", url));
            return true;
        });
        menu.show();
    }

    public void show(View anchor) {
        showShareWindow(anchor);
    }

    public void dismiss() {
        if (menu != null) {
            menu.dismiss();
        }
    }
}
