/*
 * Routes taps in SelectImgActivity's grid. The "camera" tile stores a new camera URI and starts
 * the capture intent with request code 100. Any other item is a path: it is joined to the
 * activity's prefix and sent, with the activity's type, to CopperImgActivity under request code
 * 200.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

/**
 * The avatar picker: the camera tile takes a picture (REQUEST_CAMERA, 100); a picture goes to
 * the crop screen (REQUEST_CROP, 200).
 */
class ImageItemClickListener2 implements AdapterView.OnItemClickListener {
    private final SelectImgActivity activity;

    ImageItemClickListener2(SelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are cast to String, so the adapter must hold strings. The early return keeps the
        // camera tile from ever reaching the crop step.
        String item = (String) activity.imageAdapter.getItem(position);
        if ("camera".equals(item)) {
            activity.imageUri = SelectImgActivity.getCameraImageUri();
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri), 100);
            return;
        }
        Intent crop = new Intent(activity, CopperImgActivity.class);
        crop.putExtra("uri", activity.prefix + item);
        crop.putExtra("type", activity.type);
        activity.startActivityForResult(crop, 200);
    }
}
