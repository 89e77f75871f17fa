/*
 * Handles an author's work detail screen: it loads the detail and the sign status, applies for
 * signing, edits the work info, deletes the work, cancels a cover application and uploads a
 * compressed cover. Each action starts a WorkModel request, keeps its Disposable through
 * addDisposable, and reports through runOnView, a toast or, for deletion, the activity stack. The
 * sign status is requested on two paths: loadWorkDetail asks for it next to the detail, and
 * checkWorkInfo asks again after a successful sign application.
 */
package com.zentadex.quatetix.presenter;

import app.contract.WorkDetailView;

import android.content.Context;

import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.model.bean.WorkDetailBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.author.MyWorksActivity;
import com.zentadex.quatetix.utils.MultipartUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkPresenter extends BasePresenter<WorkDetailView> {

    private WorkModel workApi = new WorkModel();

    public WorkPresenter(Context context) {
        super(context);
    }

    /**
     * Applies for signing and, once the server accepts, requests the sign count again so the view
     * is rebound with the new value.
     */
    public void checkWorkInfo(final String workId) {
        Disposable disposable = workApi.setBookApplySign(workId)
                .subscribe(o -> onUpdateInfoSuccess(workId, o),
                        throwable -> onUpdateInfoError(throwable));

        addDisposable(disposable);
    }

    private void onUpdateInfoSuccess(String workId, Object o) throws Exception {
        runOnView(view -> reloadSignStatus(workId, view));
    }

    /**
     * The view argument is unused; only workId matters for the reload.
     */
    private void reloadSignStatus(String workId, WorkDetailView view) {
        loadSignStatus(workId);
    }

    private static void onUpdateInfoError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Starts the sign-status and detail requests as two separate subscriptions, so they can
     * complete in either order; a detail failure is dropped silently, while a sign-status failure
     * toasts.
     */
    public void loadWorkDetail(String workId) {
        loadSignStatus(workId);

        Disposable disposable = workApi.getWorkDetail(workId)
                .subscribe(this::onWorkDetailLoaded, throwable -> onWorkDetailError(throwable));

        addDisposable(disposable);
    }

    private void onWorkDetailLoaded(WorkDetailBean bean) throws Exception {
        runOnView(view -> notifyWorkDetail(bean, view));
    }

    private static void onWorkDetailError(Throwable throwable) throws Exception {

    }

    private static void notifyWorkDetail(WorkDetailBean bean, WorkDetailView view) {
        view.getWorkDetailSuccess(bean);
    }

    private void loadSignStatus(String workId) {
        Disposable disposable = workApi.getBookSignStatus(workId)
                .subscribe(this::onSignStatusLoaded, throwable -> onSignStatusError(throwable));

        addDisposable(disposable);
    }

    /**
     * The server's Integer is passed unchanged to bindBookSignStatus.
     */
    private void onSignStatusLoaded(Integer signedCount) throws Exception {
        runOnView(view -> notifySignStatus(signedCount, view));
    }

    private static void onSignStatusError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private static void notifySignStatus(Integer signedCount, WorkDetailView view) {
        view.bindBookSignStatus(signedCount);
    }

    public void deleteWork(String workId) {
        Disposable disposable = workApi.deleteWork(workId)
                .subscribe(o -> onDeleteWorkSuccess(o),
                        throwable -> onDeleteWorkError(throwable));

        addDisposable(disposable);
    }

    private void onDeleteWorkSuccess(Object o) throws Exception {
        runOnView(view -> notifyWorkDeleted(view));
    }

    private static void onDeleteWorkError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Success toasts a fixed message and calls ActivityStack.finishActivitiesAbove with
     * MyWorksActivity instead of notifying the view, which goes unused here.
     */
    private static void notifyWorkDeleted(WorkDetailView view) {
        ToastUtils.show("删除成功！");
        ActivityStack.finishActivitiesAbove(MyWorksActivity.class);
    }

    /**
     * 取消封面申请
     */
    public void cancelApply(int applyId) {
        Disposable disposable = workApi.cancelApplyForCover(applyId)
                .subscribe(o -> onCancelApplySuccess(o),
                        throwable -> onCancelApplyError(throwable));

        addDisposable(disposable);
    }

    private void onCancelApplySuccess(Object o) throws Exception {
        runOnView(view -> notifyCancelApplySuccess(view));
    }

    private static void onCancelApplyError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private static void notifyCancelApplySuccess(WorkDetailView view) {
        view.cancelApplyCoverSuccess();
    }

    /**
     * 修改作品信息
     */
    public void updateWorkInfo(String bookId, String book_name, String sex, String classid,
                               String stopreason, String book_long_desc, String collection,
                               String vip_signed, String apply2vip, String book_number) {
        // The ten fields are forwarded in their parameter order; the view only learns that the
        // update succeeded and receives no returned data.
        Disposable disposable = workApi.updateWorkInfo(bookId, book_name, sex, classid, stopreason,
                book_long_desc, collection, vip_signed, apply2vip, book_number)
                .subscribe(o -> onWorkInfoUpdated(o), throwable -> onWorkInfoError(throwable));

        addDisposable(disposable);
    }

    private void onWorkInfoUpdated(Object o) throws Exception {
        runOnView(view -> notifyWorkInfoUpdated(view));
    }

    private static void onWorkInfoError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private static void notifyWorkInfoUpdated(WorkDetailView view) {
        view.updateWorkInfoSuccess();
    }

    /**
     * 上传作品封面
     */
    public void uploadBookCover(String bookId, File file) {
        // Compression runs synchronously on the calling thread before any request. An IOException
        // toasts its message and leaves compressedFile null, which ends the method below without
        // sending anything.
        File compressedFile = null;
        try {
            compressedFile = new Compressor(getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(e.getMessage());
        }

        RequestBody fileBody = null;
        MultipartBody.Part part = null;

        if (null != compressedFile && compressedFile.length() > 0) {
            fileBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            part = MultipartBody.Part.createFormData("uploadfile", file.getName(), fileBody);
        }

        if (fileBody == null || part == null) {
            return;
        }

        // The book id travels as a separate text part under the key "book", next to the file part.
        RequestBody requestBodyFile = MultipartUtils.toStringRequestBody(bookId);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("book", requestBodyFile);

        Disposable disposable = this.workApi.uploadBookCover(requestBodyMap, part)
                .subscribe(o -> onCoverUploaded(o), t -> onCoverUploadError(t));

        addDisposable(disposable);
    }

    private void onCoverUploaded(Object o) throws Exception {
        runOnView(view -> notifyCoverUploaded(view));
    }

    private static void onCoverUploadError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * On success a fixed message is toasted before the view is told.
     */
    private static void notifyCoverUploaded(WorkDetailView view) {
        ToastUtils.show("上传成功，审核通过后可见");
        view.uploadBookCoverSuccess();
    }
}
