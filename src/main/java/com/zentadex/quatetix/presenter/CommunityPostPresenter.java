/*
 * Builds multipart form requests for a new community post and for a reply to a post. Each request
 * carries text fields, an optional comma-joined list of book ids and optional compressed images.
 * Both methods build the body synchronously, compressing each image on the calling thread. They
 * then pass the model's request to the base presenter's request() with a listener that reports
 * success or failure to the ICommunityPostView.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.PostModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.ICommunityPostView;
import com.zentadex.quatetix.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommunityPostPresenter extends BasePresenter<ICommunityPostView> {
    private PostModel mPostModel;

    public CommunityPostPresenter(Context context) {
        super(context);
        mPostModel = new PostModel();
    }

    /**
     * 发送post请求
     *
     * @param title
     * @param content
     * @param listBook
     */
    public void addCommunityPost(String title, String content, List<BookBean> listBook, List<ImageItem> listImage) {
        String auth_code = LoginManager.sharedInstance().getAuthCode();
        //利用MultipartBody 上传文字+多张图片
        MultipartBody.Builder multipartBodybuidler = new MultipartBody.Builder();
        // A null or empty image list adds no image parts.
        if (listImage != null && listImage.size() > 0) {
            int index = 0;
            for (ImageItem item : listImage) {
                //这里是使用Compressor进行图片的压缩处理
                File sourceFile = new File(item.path);
                // A missing or empty source file reports length 0 and is skipped before the index
                // advances.
                if (sourceFile == null || sourceFile.length() <= 0) {
                    continue;
                }
                // The index advances before compression, so a source that fails to compress still
                // uses up a number. With three readable images where the second fails, the parts
                // are named image_1 and image_3, with no image_2.
                index += 1;
                try {
                    // Compression runs synchronously here. An IOException only prints a stack
                    // trace; that image is left out while the rest are still sent.
                    File toFile = new Compressor(getContext()).compressToFile(sourceFile);
                    if (toFile == null || toFile.length() <= 0) {
                        continue;
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), toFile);
                    // The part carries the original file's name, but its body is the compressed
                    // file.
                    multipartBodybuidler.addFormDataPart("image_" + index, sourceFile.getName(), requestBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //books参数的拼装为book的id按照,进行绑定
        if (listBook != null && listBook.size() > 0) {
            // Ids are joined with commas and no trailing separator: books "a", "b", "c" give
            // "a,b,c". An empty or null list adds no books part at all.
            String books = null;
            for (BookBean book : listBook) {
                if (books == null) {
                    books = book.getBook();
                } else {
                    books += "," + book.getBook();
                }
            }
            multipartBodybuidler.addFormDataPart("books", books);
        }

        //拼装blog内容
        MultipartBody multipartBody = multipartBodybuidler.setType(MultipartBody.FORM)
                .addFormDataPart("auth_code", auth_code)
                .addFormDataPart("title", title)
                .addFormDataPart("content", content)
                .build();
        // The model only supplies the request for this body; it goes to the base presenter's
        // request() together with the listener.
        request(mPostModel.addCommunityPost(
                multipartBody),
                new OnHttpResultListener() {
                    @Override
                    public void onResult(Object o) {
                        // The result must be a Boolean, which is passed on as the success flag. A
                        // failure both toasts the message and calls releaseFailure, so the view
                        // learns of it as well as the user.
                        getView().releaseSuccess((boolean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        getView().releaseFailure();
                    }
                }
        );
    }

    /**
     * 回复帖子
     */
    public void addPostReply(String review, String content, ArrayList<BookBean> bookBeans, ArrayList<ImageItem> imageBeans) {
        // Assembles the body the same way as addCommunityPost, but sends the review id in place of
        // a title.
        String auth_code = LoginManager.sharedInstance().getAuthCode();
        //利用MultipartBody 上传文字+多张图片
        MultipartBody.Builder multipartBodybuidler = new MultipartBody.Builder();
        if (imageBeans != null && imageBeans.size() > 0) {
            int index = 0;
            for (ImageItem item : imageBeans) {
                //这里是使用Compressor进行图片的压缩处理
                File sourceFile = new File(item.path);
                if (sourceFile == null || sourceFile.length() <= 0) {
                    continue;
                }
                // As with posts, a source that fails to compress still uses up an image_ number.
                index += 1;
                try {
                    File toFile = new Compressor(getContext()).compressToFile(sourceFile);
                    if (toFile == null || toFile.length() <= 0) {
                        continue;
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), toFile);
                    multipartBodybuidler.addFormDataPart("image_" + index, sourceFile.getName(), requestBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //books参数的拼装为book的id按照,进行绑定
        if (bookBeans != null && bookBeans.size() > 0) {
            String books = null;
            for (BookBean book : bookBeans) {
                if (books == null) {
                    books = book.getBook();
                } else {
                    books += "," + book.getBook();
                }
            }
            multipartBodybuidler.addFormDataPart("books", books);
        }

        //封装Parts
        MultipartBody multipartBody = multipartBodybuidler.setType(MultipartBody.FORM)
                .addFormDataPart("review", review)
                .addFormDataPart("auth_code", auth_code)
                .addFormDataPart("content", content)
                .build();
        request(mPostModel.addPostReply(multipartBody), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // As with a new post, the Boolean result goes to releaseSuccess, while a failure
                // toasts and calls releaseFailure.
                getView().releaseSuccess((boolean) o);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
                getView().releaseFailure();
            }
        });
    }
}
