/*
 * Opens TieziActivity for the tapped post, passing the post's review value from the fragment's
 * items list under the extra "review"; the click position is used directly as the index into
 * items.
 */
package com.zentadex.quatetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.TieziActivity;

/** A post in the community list opens the post with its replies. */
class ShequItemClickListener implements AdapterView.OnItemClickListener {
    private final ShequFragment fragment;

    ShequItemClickListener(ShequFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.activity, TieziActivity.class);
        intent.putExtra("review", fragment.items.get(position).getReview());
        fragment.startActivity(intent);
    }
}
