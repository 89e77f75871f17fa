/*
 * Groups the community feed, post detail and reply calls of CommuntiyService. The three paged
 * reads (index list, detail and more replies) return Observables composed with
 * RxUtils.observableIoToMain. Every other action returns a Single composed with
 * RxUtils.singleIoToMain. Every call gets the service through createService and maps the response
 * through HttpResultMapper, and no state is kept between calls.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.network.api.CommuntiyService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

public class CommunityModel extends BaseModel{

    /**
     * The service takes page first and channel second, which is the reverse of this method's
     * parameters.
     */
    public Observable<CommunityBean> getCommunityIndexList(String channel,int page){
        return createService(CommuntiyService.class)
                .getIndexList(page,channel).map(new HttpResultMapper<>())
                .compose(RxUtils::observableIoToMain);
    }

    /**
     * The caller builds the parameter map, and it is handed to notLookUser without being changed
     * here.
     */
    public Single<Object> markNotLookUser(Map<String,String> map){
        return createService(CommuntiyService.class)
                .notLookUser(map).map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The service receives workId before userId, the reverse of this method's own parameter order.
     * Callers should pass the values by this method's names and leave the reordering to this call.
     */
    public Observable<CommunityDetailBean> getCommunityDetail(String sort , String token , String userId, String workId , int page){
        return createService(CommuntiyService.class)
                .getCommunityDetail(sort,token,workId,userId,page)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::observableIoToMain);
    }

    /**
     * The created reply comes back as a CommunityDetailBean.ReplyBean, and the caller supplies the
     * map of reply fields.
     */
    public Single<CommunityDetailBean.ReplyBean> addReply(Map<String , String> parmas){
        return createService(CommuntiyService.class)
                .addReply(parmas)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> blockUser(String type , String communityId){
        return createService(CommuntiyService.class)
                .blockUser(type,communityId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> deleteCommunity(String type , String communityId){
        return createService(CommuntiyService.class)
                .deleteCommunity(type,communityId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> deleteReply(Map<String , String> parmas){
        return createService(CommuntiyService.class)
                .deleteReply(parmas)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * deleteReview is a separate endpoint from deleteCommunity, although both take the same type
     * and community id.
     */
    public Single<Object> deleteReview(String type , String communityId){
        return createService(CommuntiyService.class)
                .deleteReview(type,communityId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Forwards type, userId and communityId in the same order to the service's addlike.
     */
    public Single<Object> addLike(String type , String userId , String communityId){
        return createService(CommuntiyService.class)
                .addlike(type,userId,communityId)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> stickTopCommunity(String type , String communityId , String token){
        return createService(CommuntiyService.class)
                .stickTopCommunity(type,communityId,token)
                .map(new HttpResultMapper<>())
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * The explicit type argument on HttpResultMapper pins the mapped value to ReplyBodyBean.
     * communityId, replyId, floor and the skip offset are forwarded in order.
     */
    public Observable<CommunityDetailBean.ReplyBodyBean> loadCommunityReplyMore(String communityId, String replyId, String floor, int skip) {
        return createService(CommuntiyService.class)
                .getCommunityReplyMore(communityId, replyId, floor, skip)
                .map(new HttpResultMapper<CommunityDetailBean.ReplyBodyBean>())
                .compose(RxUtils::observableIoToMain);
    }
}
