/*
 * Wraps WorkModel calls for a single work's settings: loading its detail, deleting it, uploading
 * or withdrawing a cover, and updating its title, description, class and labels. Each success is
 * reported to IWorkSettingView, except delete, which shows a toast and pops the activity stack
 * back to MyWorksActivity. Most failures are shown as a toast of the exception message. Cover
 * upload compresses the image synchronously on the calling thread before it builds the multipart
 * request.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.model.bean.WorkDetailBean;
import com.zentadex.quatetix.navigation.ActivityStackManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IWorkSettingView;
import com.zentadex.quatetix.ui.activity.author.MyWorksActivity;
import com.zentadex.quatetix.utils.MultipartUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkSettingPresenter extends BasePresenter<IWorkSettingView> {

    private WorkModel mWorkModel;

    public WorkSettingPresenter(Context context) {
        super(context);
        mWorkModel = new WorkModel(context);
    }

    public void getWorkDetail(String book) {
        mWorkModel.getWorkDetail(book, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                getView().getWorkDetailSuccess((WorkDetailBean) result);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void deleteWork(String id) {
        mWorkModel.deleteWork(id, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ToastUtils.showToast("删除成功！");
                // Deletion does not notify the view; it pops back to the MyWorksActivity instance
                // on the stack.
                ActivityStackManager.popToActivity(MyWorksActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * Uploads the compressed cover as multipart field "uploadfile", with the book id in field
     * "book". If compression throws, the error is toasted; if it throws or gives an empty file, no
     * request is sent and the view is not called.
     */
    public void uploadBookCover(String book, File file) {
        // Compress the cover first; nothing is uploaded if compression yields no data
        File compressedImage = null;
        try {
            // Compressor writes a smaller copy of the image. An IOException leaves compressedImage
            // null, and the checks below then return early.
            compressedImage = new Compressor(getContext())
                    .compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        }

        RequestBody requestFile = null;
        MultipartBody.Part body = null;
        // A zero-length result is treated like a failed compression, so an empty file is never
        // sent.
        if (compressedImage != null && compressedImage.length() > 0) {
            requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImage);
            // The part takes the name of the source file, not the compressed copy, so the request
            // carries the original file name.
            body = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);
        }
        // requestFile and body are set together or not at all, so this check matches the condition
        // above.
        if (requestFile == null || body == null) {
            return;
        }
        // MultipartUtils turns the id string into a RequestBody so it can go into the part map
        // next to the image part.
        RequestBody desB = MultipartUtils.toStringRequestBody(book);
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("book", desB);
        mWorkModel.uploadBookCover(params, body, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                // The toast says the upload succeeded and that the cover becomes visible after
                // review; the view callback follows it.
                ToastUtils.showToast("上传成功，审核通过后可见");
                getView().uploadBookCoverSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * Withdraws a cover application by its numeric cover id, not by the book id.
     */
    public void cancelApplyForCover(int bookWorkCoverId) {
        mWorkModel.cancelApplyForCover(bookWorkCoverId, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                getView().cancelApplyCoverSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public void updateWorkInfo(String book, String title, String descript, String className,
                               String labels) {
        // All five strings are forwarded unchanged to WorkModel; success reaches the view with no
        // payload.
        mWorkModel.updateWorkInfo(book, title, descript, className, labels,
                new OnHttpResultListener() {
                    @Override
                    public void onResult(Object result) {
                        getView().updateWorkInfoSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
