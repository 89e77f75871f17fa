/*
 * Opens ClassifyActivity for the tapped class and passes the class name as the title extra.
 */
package com.zentadex.quatetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.ClassifyActivity;
import com.zentadex.quatetix.entity.ClassItem;

/** A class opens its books. */
class ClassItemClick implements AdapterView.OnItemClickListener {
    private final ClassifyFragment fragment;

    ClassItemClick(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used directly as an index into classItems, so the list and the
        // adapter must stay in the same order.
        ClassItem item = fragment.classItems.get(position);
        fragment.startActivity(new Intent(fragment.mainActivity, ClassifyActivity.class)
                .putExtra("title", item.getClassName()));
    }
}
