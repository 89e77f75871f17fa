/*
 * Starts PictureGalleryActivity by class name. It passes the adapter's whole picture list as
 * "imgs" and the tapped picture's position as "index".
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

/** A post's picture opens the post's pictures full screen at that picture. */
class ShequContentPicClickListener implements View.OnClickListener {
    private final ShequContentPicAdapter adapter;
    private final int position;

    ShequContentPicClickListener(ShequContentPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(adapter.context, "com.zentadex.quatetix.PictureGalleryActivity");
        // The whole list is sent, not one picture, and "index" chooses the picture shown first.
        intent.putExtra("imgs", adapter.data);
        intent.putExtra("index", position);
        adapter.context.startActivity(intent);
    }
}
