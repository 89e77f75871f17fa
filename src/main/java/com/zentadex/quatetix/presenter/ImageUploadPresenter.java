package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.contract.EditUserInfoView;

import com.zentadex.quatetix.model.EditUserInfoModel;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Commits edited user info and uploads a compressed head image.
 */
public class ImageUploadPresenter extends BasePresenter<EditUserInfoView> {

    private final EditUserInfoModel uploadRepository = new EditUserInfoModel();

    public ImageUploadPresenter(Context context) {
        super(context);
    }

    public void submitUpload(Map<String, String> params) {
        addDisposable(uploadRepository.commitUserInfo(params)
                .subscribe(message -> ifViewAttached(view -> {
                    // Only a non-empty message is toasted. The view itself is not called.
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.show(message);
                    }
                }), throwable -> ToastUtils.show(throwable.getMessage())));
    }

    public void uploadImage(File imageFile) {
        MultipartBody.Part imagePart = null;
        RequestBody fileRequest = null;
        File compressedFile = null;
        try {
            // If compression throws, the trace is printed, the view is told of the failure and
            // compressedFile stays null, which skips the upload.
            compressedFile = new Compressor(getContext()).compressToFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            ifViewAttached(EditUserInfoView::uploadFailure);
        }
        // Only upload when compression produced a non-empty file
        if (compressedFile != null && compressedFile.length() > 0) {
            fileRequest = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            // The form field is named "uploadfile" and carries the original file's name, but the
            // bytes come from the compressed copy.
            imagePart = MultipartBody.Part.createFormData("uploadfile", imageFile.getName(), fileRequest);
        }
        // Both are set together, so this fails only when compression failed or produced an empty
        // file. In that case nothing is uploaded; only a compression error is reported to the view.
        if (fileRequest != null && imagePart != null) {
            addDisposable(uploadRepository.uploadUserHeadImage(imagePart, fileRequest)
                    .subscribe(result -> ifViewAttached(EditUserInfoView::uploadSuccess), throwable -> ifViewAttached(view -> {
                        ToastUtils.show(throwable.getMessage());
                        view.uploadFailure();
                    })));
        }
    }

}
