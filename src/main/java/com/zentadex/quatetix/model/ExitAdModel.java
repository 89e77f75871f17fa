/*
 * Loads the ads for the home exit dialog from homeExitAd with no arguments, mapping the reply
 * through HttpResultMapper and applying singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.network.api.ExitAppDialogService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

public class ExitAdModel extends BaseModel{
    public Single<List<AdBean>> getHomeExitAds(){
        return createService(ExitAppDialogService.class)
                .homeExitAd()
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
