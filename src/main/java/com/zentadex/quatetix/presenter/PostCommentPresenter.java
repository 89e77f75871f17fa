/*
 * Builds and sends a book comment, with optional images, as a multipart form. postComment filters
 * the picked images and compresses each non-empty file on the calling thread, adding the
 * compressed files as image_N parts. It then always appends the book, content and auth_code fields
 * before calling addBookComment. Success calls postCommentSuccess; failure shows the exception
 * message and calls postCommentFailure.
 */
package com.zentadex.quatetix.presenter;

import app.contract.PostCommentView;

import android.content.Context;

import com.zentadex.quatetix.model.PostModel;
import com.zentadex.quatetix.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;

import app.session.UserSession;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布评论 Presenter。
 */
public class PostCommentPresenter extends BasePresenter<PostCommentView> {

    private PostModel postCommentModel = new PostModel();

    public PostCommentPresenter(Context context) {
        super(context);
    }

    /**
     * 通知发布成功。
     */
    private static void notifyPostSuccess(PostCommentView view) {
        view.postCommentSuccess();
    }

    /**
     * 处理 addBookComment 成功回调：通知发布成功。
     */
    private void handlePostResult(Object result) throws Exception {
        runOnView(PostCommentPresenter::notifyPostSuccess);
    }

    /**
     * 通知发布失败并透出异常信息。
     */
    private static void notifyPostFailure(Throwable e, PostCommentView view) {
        ToastUtils.show(e.getMessage());
        view.postCommentFailure();
    }

    /**
     * 处理 addBookComment 失败回调：提示异常并通知发布失败。
     */
    private void handlePostError(Throwable e) throws Exception {
        runOnView(view -> notifyPostFailure(e, view));
    }

    public void postComment(String bookId, String content, List<ImageItem> images) {
        String auth = UserSession.getInstance().getAuthCode();
        MultipartBody body;
        // This branch is also taken for a list that becomes empty after filtering; the body then
        // carries only the three text fields, as in the else branch.
        if (images != null && images.size() > 0) {
            Iterator<ImageItem> iterator = images.iterator();
            while (iterator.hasNext()) {
                ImageItem imageItem = iterator.next();
                int itemType = imageItem.getItemType();
                // Items of type 1 are removed through the iterator, which avoids a
                // ConcurrentModificationException; the removal changes the caller's own list, and
                // the caller sees the shortened list afterwards.
                if(itemType == 1) {
                    iterator.remove();
                }
            }
            MultipartBody.Builder builder = new MultipartBody.Builder();
            int imgIndex = 0;
            for(ImageItem item : images) {
                File file = new File(item.path);
                // A missing or zero-length file reports length 0 and is skipped without using up
                // an index.
                if(file.length() > 0) {
                    // The index advances before compression, so a file that fails to compress
                    // leaves a gap: with three files and the second failing, the parts are image_1
                    // and image_3.
                    imgIndex++;

                    try {
                        File comFile = new Compressor(getContext()).compressToFile(file);
                        if(comFile != null && comFile.length() > 0) {
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), comFile);
                            // The part takes the original file's name, while its content is the
                            // compressed file.
                            builder.addFormDataPart("image_" + imgIndex, file.getName(), fileBody);
                        }
                    } catch (IOException e) {
                        // An IOException drops only that image; the comment is still posted.
                        e.printStackTrace();
                    }
                }
            }
            body = builder
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("book", bookId)
                    .addFormDataPart("content", content)
                    .addFormDataPart("auth_code", auth)
                    .build();
        }else {
            body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("book", bookId)
                    .addFormDataPart("content", content)
                    .addFormDataPart("auth_code", auth)
                    .build();
        }

        addDisposable(
                postCommentModel.addBookComment(body)
                        .subscribe(o -> handlePostResult(o), e -> handlePostError(e))
        );
    }
}
