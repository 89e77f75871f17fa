/*
 * Reacts only to the tile whose adapter item equals "camera"; taps on any other item return at
 * once.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

/** The picker's camera tile takes a picture (SelectImg2Activity's REQUEST_CAMERA, 100); pictures are picked by their boxes. */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectImg2Activity activity;

    ImageItemClickListener(SelectImg2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!"camera".equals(activity.imageAdapter.getItem(position))) {
            return;
        }
        // A fresh URI is stored on the activity before the camera starts. EXTRA_OUTPUT asks the
        // capture app to write the full picture to that URI, and the result comes back under
        // request code 100.
        activity.imageUri = SelectImg2Activity.getCameraImageUri();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri), 100);
    }
}
