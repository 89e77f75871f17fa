/*
 * Lets the user pick a picture from the device's images, grouped by folder, or take one with the
 * camera, and returns a file path to the caller. initData queries MediaStore newest first and
 * fills the grid list, which starts with a "camera" tile. It also builds one ImageFloder per
 * parent directory, plus an all-images entry at index 0. initContentView then wires the grid and
 * the album list to those lists. For SELECT_GUILD_IMAGE the chosen path comes back directly with
 * result code 1. Other types go through CopperImgActivity first and, on COPPER_DONE, return a
 * cache path under "head". Grid entries are joined onto mdirpath, which is empty in the all-images
 * view and is the chosen folder plus a slash otherwise.
 */
package com.zentadex.quatetix.ui.activity.image;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ImageFloder;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.adapter.ImageFolderAdapter;
import com.zentadex.quatetix.ui.adapter.SelectImageAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.FileUtils;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SelectImgActivity extends BaseActivity {
    @BindView(R.ViewIds.iv_back)
    ImageView mBackIv;
    @BindView(R.ViewIds.tv_choose_album)
    TextView mAlbumTv;
    @BindView(R.ViewIds.rl_album_bg)
    View mAlbumBg;
    @BindView(R.ViewIds.gv_img)
    GridView mImgGv;
    @BindView(R.ViewIds.lv_album)
    ListView mAlbumLv;

    /**
     * Request codes for the camera and crop screens; onActivityResult tells their results apart by
     * these values.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 302;
    private static final int COPPER_ACTION = 301;
    public static final int SELECT_HEAD = 200;
    public static final int SELECT_GUILD_IMAGE = 201;
    private int mType;
    /**
     * Result code that CopperImgActivity sets after a successful save.
     */
    public static final int COPPER_DONE = 300;
    /**
     * Set just before the camera launches and read when it returns; it is saved with the instance
     * state because the activity may be recreated while the camera is in front.
     */
    private Uri fileUri;
    private Cursor mCursor;
    /**
     * The list the grid shows. It aliases mAllImgs in the all-images view and is replaced by a
     * fixed-size list of file names when a folder is chosen.
     */
    List<String> mImages = new ArrayList<>();
    List<String> mAllImgs = new ArrayList<>();
    private SelectImageAdapter mAdapter;
    /**
     * Prefix joined onto each grid entry to form the path passed on.
     */
    private String mdirpath = "";
    private List<ImageFloder> mImageFloders = new ArrayList<>();
    /**
     * Directories already turned into an album entry, so each folder is scanned once.
     */
    private HashSet<String> mDirPaths = new HashSet<>();

    /**
     * Create a file Uri for saving a camera image
     */
    private static Uri getOutputMediaFileUri() {
        File file = getOutputMediaFile();
        // A null file, meaning the Camera folder could not be created, is passed through as a null
        // Uri.
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * Create a File for saving a camera image
     */
    private static File getOutputMediaFile() {
        File mediaStorageDir = null;
        try {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                // Returns null when the DCIM/Camera folder is missing and cannot be made.
                return null;
            }
        }

        // Create a media file name
        String timeStamp = DateUtils.getCurrentTime("yyyyMMdd_HHmmss");
        File mediaFile;

        mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "IMG_" + timeStamp + ".jpg");

        return mediaFile;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_image;
    }

    @Override
    protected String getPageName() {
        return "选择图片";
    }

    @Override
    public void initContentView() {
        // Splits the screen width into three columns after taking 6dp off the total. For example,
        // at 1080 px with dpToPx(6) = 18, each cell is (1080-18)/3 = 354 px.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(6)) / 3;

        mAdapter = new SelectImageAdapter(this, width, mImages);
        mImgGv.setAdapter(mAdapter);
        mImgGv.setOnItemClickListener((parent, view, position, id) -> {
            // The camera tile is found by its literal marker string, which only the all-images
            // list contains.
            if ("camera".equals(mImages.get(position))) {
                if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // The Uri is stored before launch because the photo is later read back from
                    // it.
                    fileUri = getOutputMediaFileUri();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    // start the image capture Intent
                    ActivityNavigator.startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                } else {
                    // Request code 2 is matched in onRequestPermissionsResult. A grant does
                    // nothing there, so the camera opens only on the user's next tap.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                }
            } else {
                if (mType == SELECT_GUILD_IMAGE) {
                    Intent intent = new Intent();
                    // Guild images skip cropping and return the joined path at once.
                    intent.putExtra("uri", mdirpath + mImages.get(position));
                    setResult(1, intent);
                    ActivityNavigator.finishCurrentActivity();
                } else {
                    Intent intent = new Intent(SelectImgActivity.this, CopperImgActivity.class);
                    intent.putExtra("uri", mdirpath + mImages.get(position));
                    intent.putExtra("type", mType);
                    // Other types are cropped first; the outcome arrives in onActivityResult under
                    // COPPER_ACTION.
                    ActivityNavigator.startActivityForResult(intent, COPPER_ACTION);
                }
            }
        });
        ImageFolderAdapter adapter = new ImageFolderAdapter(this, mImageFloders);
        mAlbumLv.setAdapter(adapter);
        mAlbumLv.setOnItemClickListener((parent, view, position, id) -> {
            mAlbumTv.setText(mImageFloders.get(position).getName().replace("/", ""));
            // Position 0 is the all-images entry that initData inserts at the front of
            // mImageFloders.
            if (position == 0) {
                // Reuses the full list including the camera tile; mdirpath is cleared because
                // those entries are used whole.
                mImages = mAllImgs;
                mdirpath = "";

            } else {
                File f = new File(mImageFloders.get(position).getDir());
                mdirpath = mImageFloders.get(position).getDir() + "/";
                // Only names with the four lowercase extensions are kept. File.list gives no
                // guaranteed order, and this list has no camera tile.
                mImages = Arrays.asList(f.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        if (filename.endsWith(".jpg")
                                || filename.endsWith(".png")
                                ||filename.endsWith(".jpeg")
                                || filename.endsWith(".bmp"))
                            return true;
                        return false;
                    }
                }));
            }
            // Base path and data are both handed to the adapter so it can rebuild each full path
            // the same way.
            mAdapter.setBasePath(mdirpath);
            mAdapter.setData(mImages);
            // Picking an album also closes the album list and its backdrop.
            mAlbumLv.setVisibility(View.GONE);
            mAlbumBg.setVisibility(View.GONE);
            mAlbumTv.setSelected(false);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The type comes from "img_type"; it is forwarded to the crop screen under "type".
        mType = getIntent().getIntExtra("img_type", SELECT_HEAD);
        // A null projection returns all columns, and date_added desc puts the newest images first;
        // the cursor is closed at the end of this method.
        mCursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                " date_added desc");
        // The camera tile goes first so it is always the first grid cell in the all-images view.
        mImages.add("camera");
        String firstImage = null;
        while (mCursor.moveToNext()) {
            //获取图片的路径
            if (mCursor.getFloat(2) > 0) {
                mImages.add(mCursor.getString(1));
            }
            String path = mCursor.getString(mCursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
            // Images whose file is gone are left out of the folder list, though the earlier step
            // may already have added them to mImages.
            if (!new File(path).exists()) {
                continue;
            }
            // Because of the sort order, this ends up as the newest image that exists on disk.
            if (firstImage == null) {
                firstImage = path;
            }
            //获取该图片的父路径名
            File parentFile = new File(path).getParentFile();
            if (parentFile == null) {
                continue;
            }
            String dirPath = parentFile.getAbsolutePath();
            //利用一个HashSet防止多次扫描同一个文件夹
            if (mDirPaths.contains(dirPath)) {
                continue;
            }
            mDirPaths.add(dirPath);
            //初始化imageFloder
            ImageFloder imageFloder = new ImageFloder();
            imageFloder.setDir(dirPath);
            imageFloder.setFirstImagePath(path);
            // An unreadable folder gets no entry, but its path stays in mDirPaths, so it is not
            // tried again.
            if (parentFile.list() == null) {
                continue;
            }
            // endsWith is case-sensitive, so names such as ".JPG" are not counted.
            int picSize = parentFile.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    if (filename.endsWith(".jpg")
                            || filename.endsWith(".png")
                            || filename.endsWith(".jpeg")
                            || filename.endsWith(".bmp"))
                        return true;
                    return false;
                }
            }).length;
            imageFloder.setCount(picSize);
            mImageFloders.add(imageFloder);
        }
        // Copied after the loop so the all-images list keeps the camera tile and every added
        // entry.
        mAllImgs.addAll(mImages);
        ImageFloder imageFloder = new ImageFloder();
        // The cover is the newest image; the count leaves out the camera tile.
        imageFloder.setFirstImagePath(firstImage);
        imageFloder.setCount(mAllImgs.size() - 1);
        imageFloder.setDir("/相机胶卷");
        // Inserted at index 0 so the album click handler can treat position 0 as the all-images
        // view.
        mImageFloders.add(0, imageFloder);
        mCursor.close();
    }

    @Override
    public void initNavigation() {
        mBackIv.setVisibility(View.VISIBLE);
        mAlbumTv.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target Uri across recreation; onRestoreInstanceState reads it back
        // under the same key.
        outState.putParcelable("fileUri", fileUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fileUri = savedInstanceState.getParcelable("fileUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and crop checks are separate ifs, but their request codes differ, so at most
        // one runs.
        if (CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            if (data == null) {
                // Handled only when the camera returns no data intent; the photo is read from
                // fileUri, which was set before launch. SELECT_GUILD_IMAGE returns that path
                // directly, and other types go to cropping.
                if (mType == SELECT_GUILD_IMAGE) {
                    Intent intent = new Intent();
                    intent.putExtra("uri", "" + fileUri.getPath());
                    setResult(1, intent);
                    ActivityNavigator.finishCurrentActivity();
                } else {
                    // 自定义的启动截图
                    Intent i = new Intent(SelectImgActivity.this, CopperImgActivity.class);
                    i.putExtra("uri", "" + fileUri.getPath());
                    i.putExtra("type", mType);
                    ActivityNavigator.startActivityForResult(i, COPPER_ACTION);
                }
            }
        }
        // The crop screen signals success only through the result code, so the returned path is
        // built here from the cache directory; for SELECT_HEAD it is the compress.jpg that
        // CopperImgActivity writes.
        if (COPPER_ACTION == requestCode && COPPER_DONE == resultCode) {
            if (mType == SELECT_HEAD) {
                Intent intent = new Intent();
                intent.putExtra("head", FileUtils.getCacheDirPath() + "/compress.jpg");
                setResult(1, intent);
                ActivityNavigator.finishCurrentActivity();

            } else {
                Intent intent = new Intent();
                intent.putExtra("head", FileUtils.getCacheDirPath() + "/compressbg.jpg");
                setResult(1, intent);
                ActivityNavigator.finishCurrentActivity();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the camera permission request made from the grid's camera tile.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                ToastUtils.showToast("权限被禁止，无法打开相机");
            }
        }
    }

    @OnClick({R.ViewIds.rl_album_bg, R.ViewIds.iv_back, R.ViewIds.tv_choose_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.ViewIds.iv_back:
                ActivityNavigator.finishCurrentActivity();
                break;
            case R.ViewIds.rl_album_bg:
            case R.ViewIds.tv_choose_album:
                // The backdrop's visibility holds the open state, so tapping the title or the
                // backdrop toggles the backdrop, the list and the title's selected state together.
                if (mAlbumBg.isShown()) {

                    mAlbumBg.setVisibility(View.GONE);
                    mAlbumTv.setSelected(false);
                    mAlbumLv.setVisibility(View.GONE);
                } else {
                    mAlbumBg.setVisibility(View.VISIBLE);

                    mAlbumTv.setSelected(true);
                    mAlbumLv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Move direction
     */
    public enum Direction {
        /**
         * Each constant records whether it moves horizontally; NONE counts as horizontal.
         */
        NONE(true), NEXT(true), PRE(true), UP(false), DOWN(false);

        public final boolean isHorizontal;

        Direction(boolean isHorizontal) {
            this.isHorizontal = isHorizontal;
        }
    }


}
