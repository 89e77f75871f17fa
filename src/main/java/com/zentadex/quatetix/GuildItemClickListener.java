/*
 * Opens GuildDetailActivity, by class name, for the tapped row, passing the guild's getGuild value
 * as the "guild" extra.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.Guild;

/** A guild opens its page (GuildDetailActivity, by the guild's id). */
class GuildItemClickListener implements AdapterView.OnItemClickListener {
    private final BaseActivity activity;

    GuildItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from the adapter by position and cast to Guild, so the adapter must hold
        // Guild items.
        Guild guild = (Guild) parent.getAdapter().getItem(position);
        activity.startActivity(new Intent().setClassName(activity, "com.zentadex.quatetix.GuildDetailActivity")
                .putExtra("guild", guild.getGuild()));
    }
}
