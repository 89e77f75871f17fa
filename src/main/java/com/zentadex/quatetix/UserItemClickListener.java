/*
 * Opens PersonDetailActivity for the tapped search result, passing the whole User object as the
 * "user" extra.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.User;

/** A user found opens their page. */
class UserItemClickListener implements AdapterView.OnItemClickListener {
    private final FriendsSearchListActivity activity;

    UserItemClickListener(FriendsSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the screen's users list, which must stay in step with the list
        // view's rows.
        User user = activity.users.get(position);
        activity.startActivity(new Intent(activity, PersonDetailActivity.class).putExtra("user", user));
    }
}
