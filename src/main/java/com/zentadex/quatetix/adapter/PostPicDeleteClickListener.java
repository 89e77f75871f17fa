/*
 * Removes the picked picture at this row's position from the adapter's list. It then drops the
 * same path from the application-wide picked paths and redraws the grid.
 */
package com.zentadex.quatetix.adapter;

import android.view.View;

import com.zentadex.quatetix.application.MainApplication;

/** Takes a picked picture off the post (and off the pictures picked). */
class PostPicDeleteClickListener implements View.OnClickListener {
    private final PostTieziPicAdapter adapter;
    private final int position;

    PostPicDeleteClickListener(PostTieziPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = adapter.getData().remove(position);
        // Removed by value, so the shared list needs no matching index.
        MainApplication.getInstance().getPaths().remove(path);
        adapter.notifyDataSetChanged();
    }
}
