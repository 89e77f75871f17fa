/*
 * Opens ClassifyActivity for the tapped class, passing its name as the screen title and its code
 * as the tag that selects the books.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.ClassItem;

/** A class opens its books. */
class ClassItemClickListener implements AdapterView.OnItemClickListener {
    private final ClassifyMenuActivity activity;

    ClassItemClickListener(ClassifyMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes classItems directly, so the adapter must show that list in the
        // same order.
        ClassItem item = activity.classItems.get(position);
        Intent intent = new Intent(activity, ClassifyActivity.class);
        intent.putExtra("title", item.getClassName());
        intent.putExtra("tag", item.getCode());
        activity.startActivity(intent);
    }
}
