/*
 * Loads launch-time configuration, splash and ad data as Observables instead of Singles. Each
 * response is unwrapped with HttpResultMapper and composed with RxUtils.observableIoToMain. The
 * four requests are independent and may be made in any order.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.AdConfigBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.SplashBean;
import com.zentadex.quatetix.network.api.LaunchService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Observable;

import java.util.List;

public class LaunchModel extends BaseModel {

    /**
     * Each Observable here emits the mapped body, or ends with a ServerException error when the
     * header result is nonzero.
     */
    public Observable<AdConfigBean> getAdConfig() {
        return createService(LaunchService.class).getAdConfig()
                .map(new HttpResultMapper<>()).compose(RxUtils::observableIoToMain);
    }

    public Observable<SplashBean> getSplash() {
        return createService(LaunchService.class).getSplash()
                .map(new HttpResultMapper<>()).compose(RxUtils::observableIoToMain);
    }

    public Observable<List<AdBean>> getScreenVideoAds() {
        return createService(LaunchService.class).getScreenVideoAd()
                .map(new HttpResultMapper<>()).compose(RxUtils::observableIoToMain);
    }

    public Observable<ConfigInfoBean> getGlobalConfig() {
        return createService(LaunchService.class).getGlobleConfig()
                .map(new HttpResultMapper<>()).compose(RxUtils::observableIoToMain);
    }

}
