/*
 * Uploads a new head image and submits edited profile fields for the current user, passing each
 * request to EditUserInfoModel with a callback. The image is compressed first and sent as a
 * multipart part, and the view learns the outcome through uploadSuccess or uploadFailure. Profile
 * submission reports only through toasts, showing either a non-empty server reply or the error
 * message.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.EditUserInfoModel;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IEditUserInfoView;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserInfoPresenter extends BasePresenter<IEditUserInfoView> {

    private EditUserInfoModel mEditUserInfoModel;

    public EditUserInfoPresenter(Context context) {
        super(context);
        mEditUserInfoModel = new EditUserInfoModel(context);
    }

    /**
     * 上传头像
     *
     * @param file
     */
    public void uploadUserHeadImage(File file) {
        RequestBody requestFile = null;
        MultipartBody.Part body = null;
        File compressedImage = null;
        // If compression fails, the error is logged, the view gets uploadFailure and the upload
        // is skipped.
        try {
            compressedImage = new Compressor(getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            getView().uploadFailure();// 上传头像失败
            return;
        }
        // Only a non-null, non-empty compressed file becomes a request. Otherwise both parts stay
        // null, no request is sent and the view is not called. The part is named uploadfile and
        // carries the original file's name, not the compressed copy's.
        if (compressedImage != null && compressedImage.length() > 0) {
            // create RequestBody instance from file
            requestFile =
                    RequestBody.create(MediaType.parse("image/*"), compressedImage);

            // MultipartBody.Part is used to send also the actual file name
            body =
                    MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);
        }

        if (requestFile != null && body != null) {
            // Both the part and its body go to the model. On error the message is toasted before
            // the view is told the upload failed.
            mEditUserInfoModel.uploadUserHeadImage(body, requestFile, new OnHttpResultListener() {
                @Override
                public void onResult(Object object) {
                    getView().uploadSuccess();// 上传头像成功
                }

                @Override
                public void onError(Throwable error) {
                    ToastUtils.showToast(error.getMessage());
                    getView().uploadFailure();// 上传头像失败
                }
            });
        }
    }

    /**
     * 提交用户信息
     *
     * @param userInfo
     */
    public void commitUserInfo(Map<String, String> userInfo) {
        mEditUserInfoModel.commitUserInfo(userInfo, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // The result is cast to String, and a blank reply shows no toast.
                String response = (String) object;
                if (!StringUtils.isEmpty(response))
                    ToastUtils.showToast(response);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }
}
