/*
 * Wraps remote calls about fan coils: the user's list, details, joining, ranking, donating, seal
 * settings, creation and avatar upload. Each method builds FanCoilService through createService
 * and calls one endpoint with its arguments unchanged. The reply is mapped with HttpResultMapper
 * and singleIoToMain is applied. The class declares no fields, so these calls share no state
 * within it.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilRankDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.model.bean.MyFanCoilBean;
import com.zentadex.quatetix.network.api.FanCoilService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FanCoilModel extends BaseModel{
    public Single<MyFanCoilBean> getMyFancoilList(){
        return createService(FanCoilService.class)
                .getMyFancoilList()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<FanCoilDetailBean> getFancoilDetail(String fanCoilId){
        return createService(FanCoilService.class)
                .getFancoilDetail(fanCoilId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * A join emits a FanCoilUserInfoBean instead of Object, so the caller gets a typed bean from
     * the reply.
     */
    public Single<FanCoilUserInfoBean> joinFancoil(String fancoilId){
        return createService(FanCoilService.class)
                .joinFancoil(fancoilId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<FanCoilRankDetailBean> getFancoilRanking(String fancoilId){
        return createService(FanCoilService.class)
                .getFancoilRanking(fancoilId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * coinCount is a String passed on unchanged. Nothing here parses it or checks its sign or
     * range, so a non-numeric or negative value reaches the endpoint.
     */
    public Single<Object> donateToFancoil(String fanCoilId , String coinCount){
        return createService(FanCoilService.class)
                .donateToFancoil(fanCoilId,coinCount)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The seal settings come back as a String-to-Integer map, and its keys are whatever the reply
     * contains.
     */
    public Single<Map<String , Integer>> getFancoilSealSet(String fanCoilId){
        return createService(FanCoilService.class)
                .getFancoilSealSet(fanCoilId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * This call and setFancoilSealOpen take only the fan-coil id. Their results are typed Object,
     * so callers react to success or error only.
     */
    public Single<Object> cancelFancoilSealOpen(String fanCoilId){
        return createService(FanCoilService.class)
                .cancelFancoilSealOpen(fanCoilId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> setFancoilSealOpen(String fancoilId){
        return createService(FanCoilService.class)
                .setFancoilSealOpen(fancoilId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The whole map is sent as the request fields, with nothing checked or added here.
     */
    public Single<Object> createFancoil(Map<String , String> parmas){
        return createService(FanCoilService.class)
                .createFancoil(parmas  )
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Sends the file part and the extra request body together in one upload. The result is typed
     * Object, so callers see only success or error.
     */
    public Single<Object> uploadAvatar(MultipartBody.Part file , RequestBody parmas){
        return createService(FanCoilService.class)
                .uploadAvatar(file,parmas)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

}
