/*
 * Serves the main screen's startup and polling requests: ads, event activation, version, unread
 * counts, dialogs, visitor creation, domain config, login reward and read-time upload. Most
 * methods unwrap their response with HttpResultMapper, but getDomainConfig alone returns the whole
 * HttpResult. createVisitor reads its channel values from the UserSession singleton, so the
 * session must hold them before that method is called. Each chain ends with
 * RxUtils.singleIoToMain.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.ActivationEventBean;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BaseVisitorLoginBean;
import com.zentadex.quatetix.model.bean.DomainConfigBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.model.bean.VersionBean;
import com.zentadex.quatetix.network.api.IndexMainService;
import com.zentadex.quatetix.network.api.LoginService;
import com.zentadex.quatetix.utils.RxUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import app.session.UserSession;

public class IndexMainModel extends BaseModel {

    public Single<List<AdBean>> getInteractionAds() {
        return createService(IndexMainService.class).getInteractionAd()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /**
     * All six values, including the coordinates and epoch, are forwarded as strings without
     * parsing or validation.
     */
    public Single<ActivationEventBean> activateEvent(String devId, String buttonId, String buttonStatus, String longitude, String latitude, String epoch) {
        return createService(IndexMainService.class).activationEvent(devId, buttonId, buttonStatus, longitude, latitude, epoch)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<VersionBean> getVersion() {
        return createService(IndexMainService.class).getVersion()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<Long> getUnreadMessageCount(String userId) {
        return createService(IndexMainService.class).getUnreadMessageCount(userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<Object> getAppDialog() {
        return createService(IndexMainService.class).getAppDialog()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<Long> getMessageTime() {
        return createService(IndexMainService.class).getMessageTime()
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    public Single<BaseVisitorLoginBean> createVisitor() {
        // Both values are read when createVisitor is called, not when the Single is subscribed. A
        // session change after the call therefore does not reach this request.
        String channel = UserSession.getInstance().getSubChannel();
        String subChannel = UserSession.getInstance().getSubChannelType();
        return createService(LoginService.class).visitorNew(channel,subChannel)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /**
     * No HttpResultMapper is applied here. The caller receives the header too and must check its
     * result code itself, since a nonzero code does not become an error on this Single.
     */
    public Single<HttpResult<DomainConfigBean>> getDomainConfig(String userId, String token) {
        return createService(IndexMainService.class).getConnection(userId, token)
                .compose(RxUtils::singleIoToMain);
    }

    public Single<Object> getLoginReward(String userId) {
        return createService(IndexMainService.class).getLoginReward(userId)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }

    /**
     * 上传阅读时间
     */
    public Single<ReadTaskDetailBean> uploadReadTime(Map<String, Object> body) {
        // The body map is sent unchanged, and the server's reply comes back as a read task detail
        // bean.
        return createService(IndexMainService.class).uploadReadTime(body)
                .map(new HttpResultMapper<>()).compose(RxUtils::singleIoToMain);
    }
}
