/*
 * Membership view. It binds MemberBean and BannerBean lists separately and receives a created
 * order as a JsonObject.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BannerBean;
import com.zentadex.quatetix.model.bean.MemberBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.google.gson.JsonObject;

import java.util.List;

public interface IMemberView extends MvpView {
    void bindMemberData(List<MemberBean> data);

    void bindBannerData(List<BannerBean> data);

    void onGetOrderSuccess(JsonObject orderBean);
}
