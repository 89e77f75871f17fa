package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.network.api.CommuntiyService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

public class CommunityModel extends BaseModel{

    /**
     * This is an Observable, unlike the Single calls elsewhere. The service takes page before
     * channel, which is the reverse of this method's parameter order.
     */
    public Observable<CommunityBean> getCommunityIndexList(String channel,int page){
        return createService(CommuntiyService.class)
                .getIndexList(page,channel).map(new HttpResultMapper<>())
                .compose(RxUtils::observableIoToMain);
    }

    public Single<Object> markNotLookUser(Map<String,String> map){
        return createService(CommuntiyService.class)
                .notLookUser(map).map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }
}
