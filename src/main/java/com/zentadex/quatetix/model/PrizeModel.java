/*
 * Loads the prize list with no arguments and unwraps it through HttpResultMapper, so a nonzero
 * header result arrives as a ServerException error.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.MyPrizeBean;
import com.zentadex.quatetix.network.api.MyPrizeService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;

public class PrizeModel extends BaseModel {

    /**
     * 获取我的奖品列表
     */
    public Single<List<MyPrizeBean>> getMyPrizeList() {
        return createService(MyPrizeService.class).getMyPrizes()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }
}
