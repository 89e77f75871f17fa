/*
 * Lets an author request a cover for a book. The user fills in two text fields and picks one local
 * image, and the title bar's commit action uploads all of it as a multipart form. onViewClicked
 * makes sure storage permission is granted before it opens the image picker under
 * SELECT_COVER_REQUEST. onActivityResult decodes the chosen file and keeps its path in mFileUri
 * only when it is 600 by 800, then shows it as a preview. commit reads mFileUri, the text fields
 * and the book id from the launching intent, sends them through WorkModel, and uses mCommitting to
 * stop overlapping submissions.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.zentadex.quatetix.utils.SnackbarHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lzy.imagepicker.ImagePicker;

public class ApplyCoverActivity extends BaseActivity {

    /**
     * Request code for the picker launch; onActivityResult only takes picker results tagged with
     * it.
     */
    public static final int SELECT_COVER_REQUEST = 1001;
    public static final int APPLY_COVER = 105;
    @BindView(R.id.et_class)
    EditText mClassEt;
    @BindView(R.id.et_style)
    EditText mStyleEt;
    @BindView(R.id.iv_bookcover)
    ImageView mBookcoverIv;
    @BindView(R.id.tv_upload)
    TextView mUploadTv;
    /**
     * Path of the last accepted cover image. It stays null until an image passes the size check,
     * and until then commit sends the form without a file part.
     */
    private String mFileUri;
    private String mBookId;
    private WorkModel mWorkModel;
    /**
     * Set when a commit starts and reset only when it fails; on success the activity finishes, so
     * the flag is never cleared there. While it is set, further commit calls return early.
     */
    private boolean mCommitting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cover;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.cover_requirements_title);
    }

    @Override
    public void initContentView() {
    }

    @Override
    public void initData() {
        super.initData();
        // Read once here and sent as book_id by every commit.
        mBookId = getIntent().getStringExtra("book");
        mWorkModel = new WorkModel();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.commit))
                .setRightClickListener(view -> {
                    // Only the two text fields are required; the cover image is optional because
                    // commit builds a form without it when no file was chosen.
                    if (StringUtils.isEmpty(mClassEt.getText().toString())) {
                        ToastUtils.show(getString(R.string.toast_work_types_cannot_be_empty));
                        return;
                    }
                    if (StringUtils.isEmpty(mStyleEt.getText().toString())) {
                        ToastUtils.show(getString(R.string.toast_work_style_cannot_be_empty));
                        return;
                    }

                    commit();
                })
                .setTitle(getString(R.string.cover_requirements_title))
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A picker result with no data or with a different request code shows the no-data
            // toast instead.
            if (data != null && requestCode == SELECT_COVER_REQUEST) {
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    return;
                }
                // An empty selection leaves the current preview and mFileUri as they are.
                if (images.size() == 0) {
                    return;
                }

                final String path = images.get(0).path;

                // decodeFile returns null for a file it cannot decode as an image, and that
                // selection is dropped without a message.
                final Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    return;
                }

                // The cover must be exactly 600x800
                if (bitmap.getWidth() != 600 || bitmap.getHeight() != 800) {
                    ToastUtils.show(getString(R.string.toast_select_image));
                    return;
                }

                // mFileUri is assigned only here, after the size check, so commit never uploads an
                // image of other dimensions.
                mFileUri = path;
                mBookcoverIv.setImageBitmap(bitmap);
            } else {
                ToastUtils.show(getString(R.string.toast_no_data));
            }
        }
    }

    @OnClick(R.id.tv_upload)
    public void onViewClicked() {
        // Only write permission is checked; when it is missing, write and read are requested
        // together.
        final boolean hasStoragePermission = PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!hasStoragePermission) {
            // The snackbar stays at the top while the system dialog is open and is dismissed in
            // the callback, whichever way the user answers.
            SnackbarHelper.INSTANCE.show(this, Gravity.TOP);
            addDisposable(new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                SnackbarHelper.INSTANCE.dismiss();
                if (granted) {
                    // ImagePicker is a shared instance, so it is configured before every launch:
                    // one image, no camera and no crop, which keeps the returned file at its
                    // original size for the size check.
                    ImagePicker.getInstance().setSelectLimit(1);
                    ImagePicker.getInstance().setShowCamera(false);
                    ImagePicker.getInstance().setCrop(false);
                    Intent intent = new Intent(ApplyCoverActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, SELECT_COVER_REQUEST);
                }
                else {
                    ToastUtils.show(getString(R.string.toast_permissions_forbidden));
                }
            }));
        }
        else {
            // Same picker setup as the granted branch above; a change must be made in both places.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setShowCamera(false);
            ImagePicker.getInstance().setCrop(false);
            Intent intent = new Intent(ApplyCoverActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, SELECT_COVER_REQUEST);
        }
    }

    private void commit() {
        File file = null;
        if (!StringUtils.isEmpty(mFileUri)) {
            file = new File(mFileUri);
        }

        // A call while a request is still in flight returns here without building a second form.
        if (mCommitting) {
            return;
        }
        mCommitting = true;
        // The upload button stays disabled while the request runs, so no new image can be picked
        // mid-upload; only the failure path enables it again.
        findViewById(R.id.tv_upload).setClickable(false);

        MultipartBody multipartBody;
        // File.length is 0 for a missing or empty file, so both cases fall back to the form
        // without the image part.
        if (file != null && file.length() > 0) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

            // The class field goes out as the style part and the style field as the description
            // part.
            multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("book_id", mBookId)
                    .addFormDataPart("style", mClassEt.getText()
                            .toString())
                    .addFormDataPart("description", mStyleEt.getText()
                            .toString())
                    .addFormDataPart("uploadfile", file.getName(), requestBody)
                    .build();
        }
        else {
            multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("book_id", mBookId)
                    .addFormDataPart("style", mClassEt.getText()
                            .toString())
                    .addFormDataPart("description", mStyleEt.getText()
                            .toString())
                    .build();
        }

        // On success: toast, RESULT_OK for the caller, then finish. On failure: the guard and the
        // button are reset so the user can try again, and the error message is shown.
        addDisposable(mWorkModel.applyBookCover(multipartBody)
                .subscribe(getObject -> {
                    ToastUtils.show(getString(R.string.toast_commit_success));
                    setResult(RESULT_OK, null);
                    ActivityNavigator.finishCurrentActivity();
                }, throwable -> {
                    mCommitting = false;
                    findViewById(R.id.tv_upload).setClickable(true);
                    ToastUtils.show(throwable.getMessage());
                }));
    }
}
