/*
 * Handles two separate requests for a CreateUploadView. submitCreate posts form parameters through
 * createFancoil; on success the view gets createSuccess, and on error a toast. uploadFile
 * compresses an image file with Compressor, wraps it as the multipart part "uploadfile" and
 * uploads it. The response is cast to a Map for uploadSuccess, and failures reach uploadFailure.
 */
package com.zentadex.quatetix.presenter;

import app.contract.CreateUploadView;

import android.content.Context;

import com.zentadex.quatetix.model.FanCoilModel;
import com.zentadex.quatetix.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import id.zelory.compressor.Compressor;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends WeakContextPresenter<CreateUploadView> {

    private FanCoilModel uploadModel = new FanCoilModel();

    public UploadPresenter(Context context) {
        super(context);
    }

    public void submitCreate(Map<String, String> params) {
        Disposable disposable = uploadModel.createFancoil(params)
                .subscribe(this::onCreateResponse, UploadPresenter::showUploadError);
        addDisposable(disposable);
    }

    public void uploadFile(File file) {
        File compressed = null;
        try {
            // Without a context the method returns before compressing, and the view gets no
            // callback.
            if (getContext() == null) {
                return;
            }
            compressed = new Compressor(getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            // Execution continues after the catch, and the null check below stops the upload.
            withView(view -> notifyUploadFailure(e, view));
        }

        RequestBody requestBody = null;
        MultipartBody.Part part = null;

        // If compression threw, compressed is still null and the view got uploadFailure. An empty
        // output file is also skipped, with no callback. In both cases nothing is uploaded.
        if (compressed != null && compressed.length() > 0) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), compressed);
            // The part carries the original file's name, not the compressed file's name.
            part = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestBody);
        }

        if (requestBody == null || part == null) {
            return;
        }

        Disposable disposable = uploadModel.uploadAvatar(part, requestBody)
                .subscribe(this::onUploadResponse, this::onUploadFailure);
        addDisposable(disposable);
    }

    private static void notifyCreateSuccess(CreateUploadView view) {
        view.createSuccess();
    }

    private void onCreateResponse(Object o) throws Exception {
        withView(UploadPresenter::notifyCreateSuccess);
    }

    private static void showUploadError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    private static void notifyUploadSuccess(Object o, CreateUploadView view) {
        // The response is cast to a raw Map; a response of any other type throws
        // ClassCastException here.
        view.uploadSuccess((Map) o);
    }

    private void onUploadResponse(Object o) throws Exception {
        withView(view -> notifyUploadSuccess(o, view));

    }

    private static void notifyUploadFailure(Throwable e, CreateUploadView view) {
        view.uploadFailure(e);
    }

    /**
     * Server-side upload errors reach the view the same way as compression errors, through
     * uploadFailure.
     */
    private void onUploadFailure(Throwable e) throws Exception {
        withView(view -> notifyUploadFailure(e, view));
    }
}
