/*
 * Fetches one user's profile bean by id through HttpResultMapper, so a nonzero header result
 * reaches the subscriber as a ServerException rather than a value.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.ProfileInfoBean;
import com.zentadex.quatetix.network.api.ProfileInfoService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class ProfileInfoModel extends BaseModel {

    public Single<ProfileInfoBean> getProfileInfo(String userId) {
        return createService(ProfileInfoService.class).getProfileInfo(userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

}
