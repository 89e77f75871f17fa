/*
 * Reads all read-preference options, reads the user's current preference and saves a new one, each
 * through ReadPreferenceService with HttpResultMapper and singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.ReadPreferenceBean;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;
import com.zentadex.quatetix.network.api.ReadPreferenceService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.Map;

public class ReadPreferenceModel extends BaseModel{
    public Single<ReadPreferenceBean> getAllReadPreferences(){
        return createService(ReadPreferenceService.class)
                .getAllUserFeatureParams()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<UserReadPreferenceBean> getUserReadPreference(){
        return createService(ReadPreferenceService.class)
                .getUserFeature()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Saving emits a ReadPreferenceBean, the same type as getAllReadPreferences and not
     * UserReadPreferenceBean. The map is sent as the request fields without checks.
     */
    public Single<ReadPreferenceBean> saveUserReadPreference(Map<String , String> parmas){
        return createService(ReadPreferenceService.class)
                .saveUserFeature(parmas)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
