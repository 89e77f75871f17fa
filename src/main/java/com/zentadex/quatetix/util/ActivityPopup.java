/*
 * Starts EasyWebActivity from the activity given at construction, with the extras type 13 and the
 * book id. Each call to show starts it again.
 */
package com.zentadex.quatetix.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.EasyWebActivity;
import com.zentadex.quatetix.entity.ActivityBody;

/** The running activity of a book: its page (EasyWebActivity's book_activity_top_list, type 13). */
public class ActivityPopup {
    private final Activity activity;
    private final int book;

    public ActivityPopup(Activity activity, ActivityBody body, int book) {
        this.activity = activity;
        this.book = book;
    }

    public void show(View anchor) {
        activity.startActivity(new Intent(activity, EasyWebActivity.class).putExtra("type", 13).putExtra("book", book));
    }
}
