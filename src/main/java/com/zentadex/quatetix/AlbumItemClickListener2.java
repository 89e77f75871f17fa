/*
 * Does for SelectImgActivity what AlbumItemClickListener does for the other picker. Position 0
 * restores imagePaths with an empty prefix. Other positions list the folder's images through
 * AlbumItemClickListener.pictures, using the folder path plus "/" as the prefix. The album list
 * then closes, with the chooser showing the album name.
 */
package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.entity.ImageFloder;

/** An album of the avatar picker: the grid shows its pictures and the album list closes. */
class AlbumItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
    private final SelectImgActivity activity;

    AlbumItemClickListener2(SelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        ImageFloder album = activity.albums.get(position);
        if (position == 0) {
            activity.prefix = "";
            activity.imageAdapter.setDirpath("");
            activity.imageAdapter.setData(activity.imagePaths);
        } else {
            activity.prefix = album.getDir() + "/";
            activity.imageAdapter.setDirpath(activity.prefix);
            activity.imageAdapter.setData(AlbumItemClickListener.pictures(album));
        }
        // The grid is redrawn only after both its prefix and its data are set, so it never draws
        // names against the old folder.
        activity.imageAdapter.notifyDataSetChanged();
        activity.albumChooser.setText(album.getName());
        activity.albumBackground.setVisibility(View.GONE);
        activity.albumChooser.setSelected(false);
        activity.albumList.setVisibility(View.GONE);
    }
}
