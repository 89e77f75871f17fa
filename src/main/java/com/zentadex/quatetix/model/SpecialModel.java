/*
 * Fetches one page of books for a special list, passing the id, the charge type and the page
 * number unchanged to SpecialService. The reply goes through HttpResultMapper and singleIoToMain
 * and is emitted as a SpecialListBean.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.SpecialListBean;
import com.zentadex.quatetix.network.api.SpecialService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

public class SpecialModel extends BaseModel {

    public Single<SpecialListBean> getSpecialBookList(String specialId,String chargeType,int page){
        return createService(SpecialService.class)
                .getBookList(specialId,chargeType,page)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
