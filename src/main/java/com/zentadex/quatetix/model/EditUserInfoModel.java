/*
 * Submits profile edits and uploads a head image, checking the reply header inline instead of
 * using HttpResultMapper. commitUserInfo treats header result 0 as success, and the upload treats
 * 1 as success. A failure in either becomes a ServerException with the header code and message.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.network.api.EditUserInfoService;
import com.zentadex.quatetix.network.error.ServerException;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserInfoModel extends BaseModel{
    public Single<String> commitUserInfo(Map<String , String> parmas){
        return createService(EditUserInfoService.class)
                .commitUserInfo(parmas)
                .map(response ->{
                    // A result of 1 counts as a failure here, even though the upload below treats
                    // it as success.
                    if(response.getHeader().getResult() != 0)
                        throw new ServerException(response.getHeader().getResult() , response.getHeader().getMessage());
                    // On success the header message is emitted instead of any body, so callers get
                    // the server's text.
                    return response.getHeader().getMessage();
                })
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Here success is header result 1, unlike commitUserInfo. On success the body is emitted;
     * otherwise a ServerException with the header code and message.
     */
    public Single<Object> uploadUserHeadImage(MultipartBody.Part file , RequestBody parmas){
        return createService(EditUserInfoService.class)
                .uploadUserHeadImage(file,parmas)
                .map(response ->{
                    if(response.getHeader().getResult() != 1)
                        throw new ServerException(response.getHeader().getResult() , response.getHeader().getMessage());
                    return response.getBody();
                })
                .compose(RxUtils::singleIoToMain);
    }
}
