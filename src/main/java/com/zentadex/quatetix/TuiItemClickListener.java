/*
 * Opens the tapped notice's uri in SchemeActivity, passing it as the "uri" extra. A notice whose
 * uri is empty does nothing when tapped.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.Tui;
import com.zentadex.quatetix.util.StringUtils;

/** A notice with a page to open opens it (through SchemeActivity). */
class TuiItemClickListener implements AdapterView.OnItemClickListener {
    private final TuisongActivity activity;

    TuiItemClickListener(TuisongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the screen's own tuis list, so that list must match the rows
        // the list view shows.
        Tui tui = activity.tuis.get(position);
        if (!StringUtils.isEmpty(tui.getUri())) {
            activity.startActivity(new Intent(activity, SchemeActivity.class).putExtra("uri", tui.getUri()));
        }
    }
}
