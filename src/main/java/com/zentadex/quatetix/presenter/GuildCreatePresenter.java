package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.GuildModel;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IGuildCreate;
import com.zentadex.quatetix.utils.ToastUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for creating a guild. It submits the name and description, uploads a cover image and
 * creates the guild itself.
 */
public class GuildCreatePresenter extends BasePresenter<IGuildCreate> {

    private GuildModel mGuildModel;

    public GuildCreatePresenter(Context context) {
        super(context);
        mGuildModel = new GuildModel(context);
    }

    /**
     * 创建公会名称
     *
     * @param guildName
     * @param description
     */
    public void createGuildName(String guildName, String description) {
        // The name step and the final create both report createSuccess, so the view must track
        // which step it is in.
        mGuildModel.createGuildName(guildName, description, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().createSuccess();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * 上传公会封面
     *
     * @param file
     */
    public void uploadGuildCover(File file) {
        RequestBody requestFile = null;
        MultipartBody.Part body = null;
        File compressedImage = null;
        try {
            // If compression fails, the error is logged and shown as a toast. The upload is then
            // skipped.
            compressedImage = new Compressor(getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        }
        // Empty output counts as a failure. The form field is "uploadfile" and carries the
        // original file name.
        if (compressedImage != null && compressedImage.length() > 0) {
            // create RequestBody instance from file
            requestFile =
                    RequestBody.create(MediaType.parse("image/*"), compressedImage);

            // MultipartBody.Part is used to send also the actual file name
            body =
                    MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);
        }

        if (requestFile != null && body != null) {
            // The server reply is handed to the view as a raw map. Errors show a toast and tell the
            // view, so the upload can be tried again.
            mGuildModel.uploadGuildCover(body, requestFile, new OnHttpResultListener() {
                @Override
                public void onResult(Object object) {
                    Map<String, Object> serverData = (Map<String, Object>) object;
                    getView().uploadSuccess(serverData);
                }

                @Override
                public void onError(Throwable error) {
                    ToastUtils.showToast(error.getMessage());
                    getView().uploadFailure();
                }
            });
        } else {
            getView().uploadFailure();
        }
    }

    /**
     * 创建公会
     *
     * @param guildName
     * @param northStand
     * @param banner
     * @param category
     */
    public void createGuild(String guildName, String northStand, String banner, String category) {
        // banner is passed as given, with no check here that a cover upload happened first.
        mGuildModel.createGuild(guildName, northStand, banner, category, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().createSuccess();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }
}
