/*
 * Opens PictureGalleryActivity, named by class string. It passes all of the reply's image URLs as
 * "imgs" and the tapped picture's position as "index".
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.ShequReply;

/** A reply's picture opens the reply's pictures full screen at that picture. */
class PicItemClickListener implements AdapterView.OnItemClickListener {
    private final TieziAdapter adapter;
    private final ShequReply post;

    PicItemClickListener(TieziAdapter adapter, ShequReply post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent().setClassName(adapter.context, "com.zentadex.quatetix.PictureGalleryActivity");
        intent.putExtra("imgs", post.getImg_url());
        // The grid position matches the index into img_url only while the grid lists those URLs in
        // the same order.
        intent.putExtra("index", position);
        adapter.context.startActivity(intent);
    }
}
