/*
 * Toggles a tag's selected state on each tap and keeps the activity's selectedTags collection in
 * step with the flags on classItems.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.ClassItem;

/** A tag is chosen for the work or given up. */
class TagItemClickListener implements AdapterView.OnItemClickListener {
    private final WorkTagActivity activity;

    TagItemClickListener(WorkTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClassItem item = activity.classItems.get(position);
        // The flag flips first, so the branch below reads the new state: a now-selected tag's name
        // is added and a deselected one's removed.
        item.setSelected(!item.getSelected());
        if (item.getSelected()) {
            activity.selectedTags.add(item.getClassName());
        } else {
            activity.selectedTags.remove(item.getClassName());
        }
        // The whole adapter is notified so the tapped row redraws in its new state.
        activity.tagAdapter.notifyDataSetChanged();
    }
}
