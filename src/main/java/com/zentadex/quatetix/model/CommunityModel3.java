package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.network.api.CommuntiyService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Observable;

public class CommunityModel3 extends BaseModel {


    /**
     * Passes communityId, replyId, floor and skip to getCommunityReplyMore unchanged. The result
     * goes through HttpResultMapper, then RxUtils.observableIoToMain is applied.
     */
    public Observable<CommunityDetailBean.ReplyBodyBean> loadCommunityReplyMore(String communityId, String replyId, String floor, int skip) {
        return createService(CommuntiyService.class)
                .getCommunityReplyMore(communityId, replyId, floor, skip)
                .map(new HttpResultMapper<CommunityDetailBean.ReplyBodyBean>())
                .compose(RxUtils::observableIoToMain);
    }


}
