/*
 * Builds multipart forms for community posts and replies and sends them through PostModel. Both
 * publish methods follow the same steps: drop type-1 images from the caller's list, compress each
 * non-empty image file into an image_N part, join the book ids into one books part, add the text
 * fields, then send. Success passes the result to releaseSuccess as a Boolean. Failure shows a
 * toast and calls releaseFailure. Both go through ifViewAttached.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.contract.ReleaseView;
import app.session.UserSession;
import com.zentadex.quatetix.model.PostModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostPresenter extends BasePresenter<ReleaseView> {
    private PostModel postModel = new PostModel();

    public PostPresenter(Context context) {
        super(context);
    }

    public void publishPost(String title, String content, List<BookBean> list, List<ImageItem> imageList) {
        String authCode = UserSession.getInstance().getAuthCode();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (imageList != null && imageList.size() > 0) {
            // Removing through the iterator avoids a ConcurrentModificationException; the caller's
            // list loses these items too.
            for (Iterator<ImageItem> iterator = imageList.iterator(); iterator.hasNext(); ) {
                ImageItem image = iterator.next();
                // item type 1 is dropped before upload
                if (image.getItemType() == 1) {
                    iterator.remove();
                }
            }

            int index = 0;
            for (ImageItem image : imageList) {
                File f = new File(image.path);
                // File.length returns 0 for missing or empty files, so those are skipped and use
                // no number.
                if (f.length() > 0) {
                    // The number rises before compression, so a failed or empty result leaves a
                    // gap. With three images where the second fails, the parts are image_1 and
                    // image_3.
                    index++;
                    try {
                        // Compression and file reads run on the calling thread, before the request
                        // is built.
                        File outFile = new Compressor(getContext()).compressToFile(f);
                        if (outFile != null && outFile.length() > 0) {
                            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), outFile);
                            builder.addFormDataPart("image_" + index, f.getName(), imageBody);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (list != null && list.size() > 0) {
            String idList = null;
            for (BookBean b : list) {
                // Joins ids with commas and no spaces, so books "7" and "9" give "7,9".
                if (idList == null) {
                    idList = b.getBook();
                } else {
                    idList = idList + "," + b.getBook();
                }
            }
            // With no books, the books part is left out entirely.
            builder.addFormDataPart("books", idList);
        }

        // setType(FORM) makes the body multipart/form-data; the text parts come after any image
        // and books parts, in the order added.
        MultipartBody requestBody = builder.setType(MultipartBody.FORM)
                .addFormDataPart("auth_code", authCode)
                .addFormDataPart("title", title)
                .addFormDataPart("content", content)
                .build();

        addDisposable(postModel.addCommunityPost(requestBody)
                .subscribe(this::notifyReleaseSuccess, this::notifyReleaseFailure));
    }

    private void notifyReleaseSuccess(Object result) throws Exception {
        // The model result must be a Boolean; any other type fails this cast.
        ifViewAttached(mvpView -> mvpView.releaseSuccess((Boolean) result));
    }

    private void notifyReleaseFailure(Throwable throwable) throws Exception {
        ifViewAttached(mvpView -> {
            ToastUtils.show(throwable.getMessage());
            mvpView.releaseFailure();
        });
    }

    /**
     * Builds the same form as publishPost, with review in place of title, and sends it through
     * addPostReply. It also removes type-1 items from the caller's images list.
     */
    public void publishReview(String review, String content, ArrayList<BookBean> books, ArrayList<ImageItem> images) {
        String authCode = UserSession.getInstance().getAuthCode();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (images != null && images.size() > 0) {
            for (Iterator<ImageItem> iterator = images.iterator(); iterator.hasNext(); ) {
                ImageItem image = iterator.next();
                // item type 1 is dropped before upload
                if (image.getItemType() == 1) {
                    iterator.remove();
                }
            }

            int index = 0;
            for (ImageItem image : images) {
                File f = new File(image.path);
                if (f.length() > 0) {
                    index++;
                    try {
                        File outFile = new Compressor(getContext()).compressToFile(f);
                        if (outFile != null && outFile.length() > 0) {
                            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), outFile);
                            builder.addFormDataPart("image_" + index, f.getName(), imageBody);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (books != null && books.size() > 0) {
            String idList = null;
            for (BookBean b : books) {
                if (idList == null) {
                    idList = b.getBook();
                } else {
                    idList = idList + "," + b.getBook();
                }
            }
            builder.addFormDataPart("books", idList);
        }


        MultipartBody requestBody = builder.setType(MultipartBody.FORM)
                .addFormDataPart("review", review)
                .addFormDataPart("auth_code", authCode)
                .addFormDataPart("content", content)
                .build();

        addDisposable(postModel.addPostReply(requestBody)
                .subscribe(this::notifyReviewSuccess, this::notifyReviewFailure));
    }

    /**
     * Same handling as notifyReleaseSuccess, applied to results of addPostReply.
     */
    private void notifyReviewSuccess(Object result) throws Exception {
        ifViewAttached(mvpView -> mvpView.releaseSuccess((Boolean) result));
    }

    private void notifyReviewFailure(Throwable throwable) throws Exception {
        ifViewAttached(mvpView -> {
            ToastUtils.show(throwable.getMessage());
            mvpView.releaseFailure();
        });
    }
}
