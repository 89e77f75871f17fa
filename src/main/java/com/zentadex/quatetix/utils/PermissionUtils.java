/*
 * Checks runtime permissions and asks for storage access, showing a rationale dialog first when
 * the system says one is due. Each storage request uses REQUEST_CODE_STORAGE, so the answers come
 * back to the activity's onRequestPermissionsResult under that code.
 */
package com.zentadex.quatetix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static final int REQUEST_CODE_STORAGE = 123;
    public static final int FLAG_ONE = 1;
    /**
     * FLAG_ONE and FLAG_TWO are separate bits, 1 and 2, so both can be combined in one int as 3.
     */
    public static final int FLAG_TWO = 1 << 1;

    /**
     * True only when the permission is granted right now; a denied permission returns false
     * without asking the user.
     */
    public static boolean hasPermission(Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for storage access whether or not it is held: the answer, granted at once when it is,
     * always arrives in the activity's onRequestPermissionsResult with REQUEST_CODE_STORAGE.
     */
    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
    }

    /**
     * The context must be an Activity, or the casts below throw ClassCastException. Only
     * READ_EXTERNAL_STORAGE is checked. False means a request or rationale was just started, and
     * the answer comes later through the activity.
     */
    public static boolean checkStoragePermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The rationale comes first when the system says the user should see one, typically
            // after an earlier denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionRationale("External storage", context,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_STORAGE);
            }
            return false;
        } else {
            return true;
        }

    }

    /**
     * The permission is requested only if the user taps the positive button; cancelling the dialog
     * requests nothing. Any permission passed in is still requested under REQUEST_CODE_STORAGE.
     */
    public static void showPermissionRationale(String permissionName, Context context,
                                               String permission) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Permission necessary");
        builder.setMessage(permissionName + " permission is necessary");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission},
                        REQUEST_CODE_STORAGE);
            }
        });
        builder.create().show();
    }


}
