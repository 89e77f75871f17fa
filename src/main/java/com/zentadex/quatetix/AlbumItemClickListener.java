/*
 * Switches the picture grid to the tapped album and closes the album list. The first album shows
 * the activity's selectedPaths with an empty prefix. Any other album lists its folder's image
 * names and sets the folder plus "/" as the prefix; for example, "/sdcard/DCIM" gives
 * "/sdcard/DCIM/". The prefix is kept on the activity as well as given to the adapter.
 */
package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.entity.ImageFloder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An album of the picker: the grid shows its pictures (by name under the album's folder; the
 * first album, the camera roll, by full path) and the album list closes.
 */
class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final SelectImg2Activity activity;

    AlbumItemClickListener(SelectImg2Activity activity) {
        this.activity = activity;
    }

    /**
     * File.list returns null when the folder cannot be listed, and that case becomes an empty
     * album.
     */
    static List<String> pictures(ImageFloder album) {
        String[] names = new File(album.getDir()).list((dir, name) -> ImageFileFilter.isImage(name));
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        ImageFloder album = activity.albums.get(position);
        if (position == 0) {
            activity.prefix = "";
            activity.imageAdapter.setDirpath("");
            activity.imageAdapter.setData(activity.selectedPaths);
        } else {
            activity.prefix = album.getDir() + "/";
            activity.imageAdapter.setDirpath(activity.prefix);
            activity.imageAdapter.setData(pictures(album));
        }
        // The grid is redrawn only after both its prefix and its data are set. The steps after
        // that undo the album list's open state: the chooser is titled with the album name, the
        // background is hidden, the chooser is deselected and the list is gone.
        activity.imageAdapter.notifyDataSetChanged();
        activity.albumChooser.setText(album.getName());
        activity.albumBackground.setVisibility(View.GONE);
        activity.albumChooser.setSelected(false);
        activity.albumList.setVisibility(View.GONE);
    }
}
